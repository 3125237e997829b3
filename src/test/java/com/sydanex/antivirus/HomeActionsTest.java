/*
 * Drives the main activity through its home buttons and back key, then checks which fragment sits
 * in the main container after each step. The @Before method launches a fresh activity for every
 * test. The helpers look the current screen up again on each call, because a click can replace the
 * fragment. The settings test checks the switches, the stored preferences, and then a real scan
 * whose empty result shows the switched-off checks took effect.
 */
package com.sydanex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import com.sydanex.antivirus.databinding.FragmentVirusResultBinding;
import com.sydanex.antivirus.databinding.HomeBinding;
import com.sydanex.antivirus.databinding.SettingsBinding;
import com.sydanex.antivirus.util.AppPrefs;
import com.sydanex.antivirus.util.SystemUtils;
import com.sydanex.antivirus.views.activity.MainActivity;
import com.sydanex.antivirus.views.fragments.HomeFragment;
import com.sydanex.antivirus.views.fragments.SettingsFragment;
import com.sydanex.antivirus.views.fragments.VirusResultFragment;
import com.valnerio.mvvmframework.ui.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 6 to 8: settings from the cleanup button, more apps from the junk button, and leaving with
 * back.
 */
public class HomeActionsTest extends AppTestBase {

    /**
     * Set again before each test, and every helper reaches the fragments through it, so no state
     * carries over between tests.
     */
    private MainActivity main;

    @Before
    public void startApp() {
        main = launch(MainActivity.class).get();
    }

    /**
     * Returns whatever fragment occupies the main container. Callers cast its binding to the type
     * they expect, so an unexpected screen fails with a ClassCastException rather than an
     * assertion.
     */
    private BaseFragment screen() {
        return (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_body);
    }

    private HomeBinding home() {
        return (HomeBinding) screen().binding;
    }

    /**
     * Must be called while home is showing, because it reads the home binding first. It clicks
     * cleanup, runs idle(0), and only then reads the new screen's binding.
     */
    private SettingsBinding openSettings() {
        home().fabCleanup.performClick();
        idle(0);
        return (SettingsBinding) screen().binding;
    }

    /**
     * Calls onBackPressed directly instead of sending a key event, then idles so a fragment pop or
     * a toast has happened before the caller checks.
     */
    private void back() {
        main.onBackPressed();
        idle(0);
    }

    @Test
    public void settingsShowAndSaveTheSwitchesAndTheNextScanFollowsThem() throws Exception {
        // The own package is signed and listed as a good app with its real signature hash, so the
        // only app a scan could list is the one installed below.
        signOwnPackage();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        addRow("good_apps", own, SystemUtils.getSignatureHash(RuntimeEnvironment.getApplication(), own));
        // This app would be flagged both for its contacts permission and for its ad activity. Once
        // both checks are switched off, the scan must list nothing.
        PackageInfo app = install("com.google.reader", "Reader", "android.permission.READ_CONTACTS");
        ActivityInfo ad = new ActivityInfo();
        ad.packageName = app.packageName;
        ad.applicationInfo = app.applicationInfo;
        ad.name = "com.startapp.android.AdActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(ad);

        SettingsBinding settings = openSettings();
        assertEquals("Settings", main.getToolbar().getTitle().toString());
        assertTrue(settings.advertisingSwitch.isChecked());
        assertTrue(settings.permissionSwitch.isChecked());
        assertFalse(settings.systemSwitch.isChecked());
        assertFalse(settings.deepScanSwitch.isChecked());
        // Each click flips one switch, and the next three assertions read the stored preferences
        // before leaving the screen, so the value is saved on the click itself.
        settings.advertisingSwitch.performClick();
        settings.permissionSwitch.performClick();
        settings.deepScanSwitch.performClick();
        assertFalse(AppPrefs.isDetectAds());
        assertFalse(AppPrefs.isPermission());
        assertTrue(AppPrefs.isDeepScan());
        // Leaving settings must restore the home title on the toolbar.
        back();
        assertEquals("Sydanex Antivirus", main.getToolbar().getTitle().toString());

        // waitUntil polls until the result screen has replaced the scanning screen, and idle(0)
        // runs again before the list count is read.
        home().fabAntivirus.performClick();
        idle(0);
        waitUntil(() -> screen() instanceof VirusResultFragment);
        idle(0);
        assertEquals(0, ((FragmentVirusResultBinding) screen().binding).resultList.getAdapter().getItemCount());
    }

    @Test
    public void savedSettingsShowOnTheSwitches() {
        // These are set after the activity started but before settings opens, so the switches must
        // read the stored values when the settings screen is built.
        AppPrefs.setDetectAds(false);
        AppPrefs.setDetectSystem(true);

        SettingsBinding settings = openSettings();

        assertFalse(settings.advertisingSwitch.isChecked());
        assertTrue(settings.systemSwitch.isChecked());
    }

    @Test
    public void moreAppsOpensTheMarketSearch() {
        home().fabJunk.performClick();

        // The intent is read without idling, so the click must start it at once;
        // getNextStartedActivity takes it from the shadow's record.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Example+Studio", intent.getDataString());
    }

    @Test
    public void moreAppsWithNoMarketAppKeepsTheHomeScreen() {
        // With activity checking on, a start with no matching activity throws. The click must
        // survive the unresolved market intent and leave home in place.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home().fabJunk.performClick();

        assertTrue(screen() instanceof HomeFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void secondBackWithinThreeSecondsLeaves() {
        // The first back on home shows a toast instead of finishing.
        back();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2900 ms is still inside the three-second window, so this second back finishes the
        // activity.
        idle(2900);
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterThreeSecondsWarnsAgain() {
        back();
        // Exactly 3000 ms later counts as outside the window, so the second back warns again: two
        // toasts and no finish.
        idle(3000);
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backWithAScreenOnTheStackReturnsToHome() {
        // With settings on the back stack, back pops it and shows no exit toast.
        openSettings();
        assertTrue(screen() instanceof SettingsFragment);

        back();

        assertTrue(screen() instanceof HomeFragment);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
