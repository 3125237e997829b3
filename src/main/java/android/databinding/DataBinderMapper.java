/*
 * Picks the binding class for an inflated layout by comparing its layout id against each of the
 * app's layouts in turn, and turns a root view's layout tag back into that id. Only a single root
 * view can bind; arrays of roots and variable-id names always give null. Each binding's own bind
 * method checks the root's tag again, so a view inflated from another layout throws there rather
 * than binding the wrong fields.
 */
package android.databinding;

import android.view.View;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.ActivityCpuCoolerBinding;
import com.sydanex.antivirus.databinding.ActivityMainBinding;
import com.sydanex.antivirus.databinding.ActivitySplashBinding;
import com.sydanex.antivirus.databinding.FragmentCoolDownBinding;
import com.sydanex.antivirus.databinding.FragmentVirusResultBinding;
import com.sydanex.antivirus.databinding.HomeBinding;
import com.sydanex.antivirus.databinding.QuickScanBinding;
import com.sydanex.antivirus.databinding.RunningListBinding;
import com.sydanex.antivirus.databinding.RunningRowBinding;
import com.sydanex.antivirus.databinding.ScanCpuBinding;
import com.sydanex.antivirus.databinding.SettingsBinding;
import com.sydanex.antivirus.databinding.ThreatBinding;
import com.sydanex.antivirus.databinding.ThreatRowBinding;
import com.sydanex.antivirus.databinding.VirusResultRowBinding;

/**
 * Maps each layout of the app to its binding class; a layout without one gives null.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * An id missing from this chain returns null even when a binding class exists for it, so a new
     * layout needs its own line here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return ActivityMainBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.activity_splash) return ActivitySplashBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.activity_cpu_cooler) return ActivityCpuCoolerBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_home) return HomeBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_quick_scan) return QuickScanBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_virus_result) return FragmentVirusResultBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_threat) return ThreatBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_scan_cpu) return ScanCpuBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_running_list) return RunningListBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_cool_down) return FragmentCoolDownBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.fragment_settings) return SettingsBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.running_row) return RunningRowBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.virus_result_row) return VirusResultRowBinding.bind(view, bindingComponent);
        if (layoutId == R.layout.threat_row) return ThreatRowBinding.bind(view, bindingComponent);
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of the app has merge roots, so several root views never bind.
        return null;
    }

    /**
     * Turns a root tag such as "layout/fragment_home_0" into the id of that layout, or 0.
     */
    int getLayoutId(String tag) {
        // A null tag, or one outside the layout namespace, maps to 0, which here stands for no
        // layout.
        if (tag == null || !tag.startsWith("layout/"))
            return 0;
        // Cuts off the prefix and the last underscore with what follows it, so
        // "layout/fragment_home_0" gives "fragment_home"; underscores inside the name stay, since
        // only the last one is cut.
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        try {
            // Reads the static int field of that name on R.layout by reflection, so the result is
            // whatever id the resource class holds for the name.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching field also yields 0.
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        // The bindings use plain numeric variable ids, so there are no names to give.
        return null;
    }
}
