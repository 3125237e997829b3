package com.sydanex.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sydanex.antivirus.analytics.AnalyticsTrackers;
import com.sydanex.antivirus.db.ScanVirusDbHelper;
import com.sydanex.antivirus.util.SystemUtils;
import com.sydanex.antivirus.views.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity as the phone does, and clears the process-wide
 * singletons after each test, since a phone starts each run of the app in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void endProcess() throws Exception {
        ScanVirusDbHelper.getInstance(App.getInstance()).close();
        clearStatic(ScanVirusDbHelper.class, "instance");
        clearStatic(AnalyticsTrackers.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
        SystemUtils.installedApps.clear();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Lets the main looper's clock run on, so posts due within that time run.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds the activity that the given one started last, with the intent it was started with.
     */
    protected static <T extends Activity> T startedBy(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The launcher's start: the splash, its 1.2 s, then the main activity it opens.
     */
    protected static <T extends Activity> T launch(Class<T> mainType) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1200);
        T main = startedBy(splash, mainType);
        idle(0);
        return main;
    }
}
