/*
 * Builds each activity's and fragment's presenter and passes it to that class's members injector,
 * with one overload per screen class. Each presenter is made inside a supplier lambda, so it is
 * created only when the injector asks for it, and each gets its own navigator. All navigators wrap
 * the one ActivityHost that App registers for lifecycle callbacks, so navigation acts on whichever
 * activity is in front when it runs, not the one being injected. Callers pick the overload by the
 * static type they pass, and the last three are named injectMembers rather than inject.
 */
package com.sydanex.antivirus;

import com.valnerio.mvvmframework.ui.base.ActivityHost;
import com.valnerio.mvvmframework.ui.navigation.DefaultNavigator;
import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.screens.AboutScreen;
import com.sydanex.antivirus.screens.CoolerScreen;
import com.sydanex.antivirus.screens.DetailScreen;
import com.sydanex.antivirus.screens.ExitConfirmScreen;
import com.sydanex.antivirus.screens.FeedbackScreen;
import com.sydanex.antivirus.screens.HomeScreen;
import com.sydanex.antivirus.screens.InstalledAppsScreen;
import com.sydanex.antivirus.screens.MenuScreen;
import com.sydanex.antivirus.screens.ResultScreen;
import com.sydanex.antivirus.screens.RunningProcessesScreen;
import com.sydanex.antivirus.screens.ThreatScreen;
import com.sydanex.antivirus.views.activity.CpuCoolerActivity;
import com.sydanex.antivirus.views.activity.CpuCoolerActivityMembersInjector;
import com.sydanex.antivirus.views.activity.MainActivity;
import com.sydanex.antivirus.views.activity.MainActivityMembersInjector;
import com.sydanex.antivirus.views.activity.SplashActivity;
import com.sydanex.antivirus.views.activity.SplashActivityMembersInjector;
import com.sydanex.antivirus.views.fragments.CoolDownFragment;
import com.sydanex.antivirus.views.fragments.CoolDownFragmentInjector;
import com.sydanex.antivirus.views.fragments.CpuScanFragment;
import com.sydanex.antivirus.views.fragments.CpuScanFragmentMembersInjector;
import com.sydanex.antivirus.views.fragments.HomeFragment;
import com.sydanex.antivirus.views.fragments.HomeFragmentInjector;
import com.sydanex.antivirus.views.fragments.QuickScanFragment;
import com.sydanex.antivirus.views.fragments.QuickScanFragmentInjector;
import com.sydanex.antivirus.views.fragments.RunningListFragment;
import com.sydanex.antivirus.views.fragments.RunningListFragmentMembersInjector;
import com.sydanex.antivirus.views.fragments.SettingsFragment;
import com.sydanex.antivirus.views.fragments.SettingsFragmentMembersInjector;
import com.sydanex.antivirus.views.fragments.ThreatFragment;
import com.sydanex.antivirus.views.fragments.ThreatFragmentInjector;
import com.sydanex.antivirus.views.fragments.VirusResultFragment;
import com.sydanex.antivirus.views.fragments.VirusResultFragmentInjector;

/**
 * Gives each screen a new presenter whose navigator acts on the activity in front.
 */
public class AppComponent {

    /**
     * Makes a new DefaultNavigator on each call, but every one wraps the same host singleton;
     * nothing here caches a navigator, so no two presenters built here get the same navigator
     * object.
     */
    private Navigator navigator() {
        return new DefaultNavigator(ActivityHost.getInstance());
    }

    public void inject(MainActivity activity) {
        // The pairing of screen class to presenter class is fixed here, and the names need not
        // match: MainActivity gets an ExitConfirmScreen, so check this list before assuming which
        // presenter a view holds.
        MainActivityMembersInjector.create(() -> new ExitConfirmScreen(navigator())).injectMembers(activity);
    }

    public void inject(SplashActivity activity) {
        SplashActivityMembersInjector.create(() -> new AboutScreen(navigator())).injectMembers(activity);
    }

    public void inject(CpuCoolerActivity activity) {
        CpuCoolerActivityMembersInjector.create(() -> new CoolerScreen(navigator())).injectMembers(activity);
    }

    public void inject(HomeFragment fragment) {
        // HomeFragment is given a MenuScreen, and CoolDownFragment below is given a HomeScreen; a
        // change to either presenter reaches the fragment paired with it here.
        HomeFragmentInjector.create(() -> new MenuScreen(navigator())).injectMembers(fragment);
    }

    public void inject(CoolDownFragment fragment) {
        CoolDownFragmentInjector.create(() -> new HomeScreen(navigator())).injectMembers(fragment);
    }

    public void inject(QuickScanFragment fragment) {
        QuickScanFragmentInjector.create(() -> new DetailScreen(navigator())).injectMembers(fragment);
    }

    public void inject(ThreatFragment fragment) {
        ThreatFragmentInjector.create(() -> new ThreatScreen(navigator())).injectMembers(fragment);
    }

    public void inject(VirusResultFragment fragment) {
        VirusResultFragmentInjector.create(() -> new InstalledAppsScreen(navigator())).injectMembers(fragment);
    }

    /**
     * The overloads for these three fragment types are named injectMembers, not inject, so their
     * callers must use that name.
     */
    public void injectMembers(CpuScanFragment fragment) {
        CpuScanFragmentMembersInjector.create(() -> new ResultScreen(navigator())).injectMembers(fragment);
    }

    public void injectMembers(RunningListFragment fragment) {
        RunningListFragmentMembersInjector.create(() -> new RunningProcessesScreen(navigator())).injectMembers(fragment);
    }

    public void injectMembers(SettingsFragment fragment) {
        SettingsFragmentMembersInjector.create(() -> new FeedbackScreen(navigator())).injectMembers(fragment);
    }
}
