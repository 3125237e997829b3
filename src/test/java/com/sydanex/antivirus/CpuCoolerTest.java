/*
 * Drives the CPU cooler end to end under Robolectric: it launches the app, taps the home screen's
 * boost button, waits for the CPU scan to hand over to the running-app list, and checks what the
 * list, the cool-down screen and the stored last-cool time show. Before each test,
 * phoneIsRunningApps sets up three apps plus this one as running services with fixed memory
 * figures and whitelists one of them. The nested shadow supplies those memory figures, and the
 * helpers read views straight from the fragments' bindings, so the tests depend on those bindings'
 * view fields.
 */
package com.sydanex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Debug;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.sydanex.antivirus.databinding.FragmentCoolDownBinding;
import com.sydanex.antivirus.databinding.HomeBinding;
import com.sydanex.antivirus.databinding.RunningListBinding;
import com.sydanex.antivirus.databinding.RunningRowBinding;
import com.sydanex.antivirus.util.AppPrefs;
import com.sydanex.antivirus.views.activity.CpuCoolerActivity;
import com.sydanex.antivirus.views.activity.MainActivity;
import com.sydanex.antivirus.views.fragments.CoolDownFragment;
import com.sydanex.antivirus.views.fragments.CpuScanFragment;
import com.sydanex.antivirus.views.fragments.HomeFragment;
import com.sydanex.antivirus.views.fragments.RunningListFragment;
import com.valnerio.mvvmframework.ui.base.BaseFragment;
import com.valnerio.mvvmframework.viewholder.BindingViewHolder;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 5: the CPU cooler from the home screen's boost button.
 */
@Config(shadows = CpuCoolerTest.ShadowMemoryActivityManager.class)
public class CpuCoolerTest extends AppTestBase {

    /**
     * The phone's memory figures of its running processes, by pid, which Robolectric leaves out.
     */
    @Implements(ActivityManager.class)
    public static class ShadowMemoryActivityManager extends ShadowActivityManager {
        /**
         * Kilobytes per pid; the map is static, so values put by one test stay for the next unless
         * overwritten.
         */
        static final Map<Integer, Integer> pss = new HashMap<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // A pid with no entry reports 0, as this app's own pid 104 does.
                infos[i].otherPss = pss.getOrDefault(pids[i], 0);
            }
            return infos;
        }
    }

    private ActivityController<CpuCoolerActivity> coolerController;
    private CpuCoolerActivity cooler;

    @Before
    public void phoneIsRunningApps() {
        // Every sound source gets a 500 ms duration and no preparation delay, so the shadow player
        // can play the cooler's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        int pid = 100;
        // Pids are handed out in order: music 101, chat 102, keep 103 and this app 104.
        for (String packageName : new String[]{"com.example.music", "com.example.chat", "com.example.keep", "com.sydanex.antivirus"}) {
            if (!packageName.equals("com.sydanex.antivirus"))
                install(packageName, packageName.substring(12));
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.process = packageName;
            service.service = new ComponentName(packageName, packageName + ".Service");
            service.pid = ++pid;
            services.add(service);
        }
        signOwnPackage();
        // 1024, 3072 and 2048 KB, that is 1, 3 and 2 MB for music, chat and keep.
        ShadowMemoryActivityManager.pss.put(101, 1024);
        ShadowMemoryActivityManager.pss.put(102, 3072);
        ShadowMemoryActivityManager.pss.put(103, 2048);
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setServices(services);
        // keep is whitelisted with no signature, so of the four running packages only chat and
        // music are expected in the list.
        addRow("whitelist", "com.example.keep", null);
    }

    /**
     * The extra is in tenths of a degree, so 315 means 31.5; idle(0) lets the registered receiver
     * handle the sticky broadcast before the caller reads the text.
     */
    private static void batteryAt(int tenthsOfDegree) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
        idle(0);
    }

    private BaseFragment screen() {
        // The cooler shows one screen at a time in this container, so this returns the current
        // one: scan, list or cool-down.
        return (BaseFragment) cooler.getSupportFragmentManager().findFragmentById(R.id.main_cpu_cooler);
    }

    private void openCooler() {
        MainActivity main = launch(MainActivity.class).get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container_body);
        ((HomeBinding) ((HomeFragment) home).binding).fabBoost.performClick();
        // The boost tap starts CpuCoolerActivity, which is built from the intent the main activity
        // fired.
        coolerController = startedBy(main, CpuCoolerActivity.class);
        cooler = coolerController.get();
        idle(0);
        assertTrue(screen() instanceof CpuScanFragment);
    }

    private RunningListBinding openList() throws InterruptedException {
        openCooler();
        // The scan runs in the background, so the looper is pumped until the scan has been
        // replaced by the list.
        waitUntil(() -> screen() instanceof RunningListFragment);
        idle(0);
        return (RunningListBinding) screen().binding;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the
        // named field must be declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static RunningRowBinding row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be read this way.
        return (RunningRowBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void coolerListsRunningAppsAndCoolsTheCheckedOnes() throws Exception {
        RunningListBinding list = openList();

        assertEquals(View.VISIBLE, list.listLayout.getVisibility());
        // Two rows, chat and music: keep is whitelisted and this app is left out; chat comes first
        // with the larger 3072 KB, shown as 3 MB.
        assertEquals(2, list.runningRecycler.getAdapter().getItemCount());
        assertEquals("chat", row(list.runningRecycler, 0).titleText.getText().toString());
        assertEquals("3 MB", row(list.runningRecycler, 0).subtitleText.getText().toString());
        assertTrue(row(list.runningRecycler, 0).checkBox.isChecked());
        assertEquals("music", row(list.runningRecycler, 1).titleText.getText().toString());
        assertTrue(list.iconOne.getDrawable() != null && list.iconTwo.getDrawable() != null);
        batteryAt(315);
        assertEquals("31.5", list.tempText.getText().toString());
        // With no stored cool time, the description says Never.
        assertEquals("Last cooled: Never", list.lastCoolDescText.getText().toString());

        // Tapping the music row unchecks it, so only chat is stopped below.
        row(list.runningRecycler, 1).getRoot().performClick();
        idle(0);
        assertFalse(row(list.runningRecycler, 1).checkBox.isChecked());
        list.primaryButton.performClick();
        // One second lets the list hand over to the cool-down screen.
        idle(1000);

        assertTrue(screen() instanceof CoolDownFragment);
        // No battery receiver is left registered once the list is gone.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
        FragmentCoolDownBinding coolDown = (FragmentCoolDownBinding) screen().binding;
        // One app and 3072 KB, shown as 3 MB; the activity manager's last stopped background
        // package is chat.
        assertEquals("Stopped 1 apps, freed 3 MB", coolDown.killProcessText.getText().toString());
        assertEquals("com.example.chat", shadowOf((ActivityManager) cooler.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        idle(3000);
        assertEquals(View.VISIBLE, coolDown.killProcessText.getVisibility());
        // After 3 s of animation the result text stays visible and a last cool time has been
        // stored.
        assertTrue(AppPrefs.getLastCoolTime() > 0);
    }

    @Test
    public void eachScanSoundIsLetGoWhenTheScanResumesAndWhenItEnds() throws Exception {
        openCooler();
        // Each scan screen holds its own MediaPlayer in a field named scanSound.
        MediaPlayer first = field(screen(), "scanSound");
        idle(600);

        // A pause and resume must release the first player, which is then in state END, and the
        // resumed scan takes a new one, which must be released again when the scan ends.
        coolerController.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = field(screen(), "scanSound");
        idle(600);
        waitUntil(() -> screen() instanceof RunningListFragment);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void withinTwoMinutesOfCoolingTheListSaysAlreadyCoolAndScanAgainScans() throws Exception {
        // 60 s ago is within two minutes, so the list is expected to open on the already-cool
        // layout.
        AppPrefs.setLastCoolTime(System.currentTimeMillis() - 60_000);
        RunningListBinding list = openList();

        assertEquals(View.VISIBLE, list.alreadyCoolLayout.getVisibility());
        assertEquals(View.GONE, list.listLayout.getVisibility());
        // The scan-again button is taken as the fourth child of that layout, so this breaks if its
        // children are reordered.
        Button scanAgain = (Button) list.alreadyCoolLayout.getChildAt(3);
        scanAgain.performClick();
        idle(0);
        assertTrue(screen() instanceof CpuScanFragment);
        waitUntil(() -> screen() instanceof RunningListFragment);
    }

    @Test
    public void afterTwoMinutesTheListShowsWhenItWasLastCooled() throws Exception {
        // 121 s is just past two minutes, so the full list shows with the time.
        long lastCool = System.currentTimeMillis() - 121_000;
        AppPrefs.setLastCoolTime(lastCool);
        RunningListBinding list = openList();

        assertEquals(View.VISIBLE, list.listLayout.getVisibility());
        // The expected text is built with the same pattern in the default locale and time zone, so
        // it matches wherever the test runs.
        assertEquals("Last cooled: " + new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss aa").format(new Date(lastCool)),
                list.lastCoolDescText.getText().toString());
    }

    @Test
    public void temperatureShowsColdReadingsAsPositiveAndReplacesImplausibleOnes() throws Exception {
        RunningListBinding list = openList();

        // A reading of -5.0 must show as 5.0, its absolute value.
        batteryAt(-50);
        assertEquals("5.0", list.tempText.getText().toString());
        // 15.0 must not show as is; whatever replaces it has to lie between 29 and 33.
        batteryAt(150);
        float replaced = Float.parseFloat(list.tempText.getText().toString());
        assertTrue(replaced >= 29 && replaced <= 33);
        batteryAt(200);
        // 20.0 must show unchanged.
        assertEquals("20.0", list.tempText.getText().toString());
    }
}
