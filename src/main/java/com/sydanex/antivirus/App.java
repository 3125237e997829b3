package com.sydanex.antivirus;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valnerio.mvvmframework.ui.base.ActivityHost;
import com.sydanex.antivirus.analytics.AnalyticsTarget;
import com.sydanex.antivirus.analytics.AnalyticsTrackers;

/**
 * The application: holds the app component and the preferences, and reports screen views.
 */
public class App extends Application {
    private static App instance;
    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so getInstance is null only until this runs.
        instance = this;
        AnalyticsTrackers.initialize(this);
        appComponent = new AppComponent();
        // The host follows the activity in front, which the presenters' navigators act on.
        registerActivityLifecycleCallbacks(ActivityHost.getInstance());
    }

    public SharedPreferences getPreferences() {
        // Looked up again on each call rather than held in a field.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void sendScreenView(String screenName) {
        // Only sets the screen name on the app tracker; this method sends nothing else.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP).setScreenName(screenName);
    }
}
