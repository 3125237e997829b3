package com.sydanex.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.sydanex.antivirus.analytics.AnalyticsTrackers;
import com.sydanex.antivirus.db.ScanVirusDbHelper;
import com.sydanex.antivirus.util.SystemUtils;
import com.sydanex.antivirus.views.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from its launcher activity as the phone does, and clears the process-wide
 * singletons after each test, since a phone starts each run of the app in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void endProcess() throws Exception {
        // Closing drops the kept database before the instance is cleared, so the next test builds
        // a new helper instead of reusing this one's open database.
        ScanVirusDbHelper.getInstance(App.getInstance()).close();
        // Nulls the static fields by reflection, so the next call to each getInstance builds a new
        // object as in a new process.
        clearStatic(ScanVirusDbHelper.class, "instance");
        clearStatic(AnalyticsTrackers.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
        // A shared static list; left filled, the next test would see this test's apps.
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
     * Runs the main looper until the condition holds, while background work goes on, for at most
     * ten seconds.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. Between rounds the main looper runs whatever
        // the background threads posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the last round, so a condition met in that round still passes.
        if (!condition.getAsBoolean())
            throw new AssertionError("condition not reached in time");
    }

    /**
     * Builds the activity that the given one started last, with the intent it was started with.
     */
    protected static <T extends Activity> ActivityController<T> startedBy(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The launcher's start: the splash, its 1.2 s, then the main activity it opens.
     */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> mainType) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock runs exactly the splash's delay, so its start of the main activity has
        // happened before the intent is read.
        idle(1200);
        ActivityController<T> main = startedBy(splash, mainType);
        // Runs the posts the main activity left while starting.
        idle(0);
        return main;
    }

    /**
     * Installs an app, signed and with an icon, requesting the given permissions, and gives the
     * package manager's own record of it.
     */
    protected static PackageInfo install(String packageName, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = permissions;
        // The signature is the package name's bytes, so each test app has a fixed signature of its
        // own.
        info.signatures = new Signature[]{new Signature(packageName.getBytes())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
        // Gives the package manager's own record rather than the info built above, so later
        // changes to it are what the app sees.
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(packageName);
    }

    /**
     * Signs this app's own package and gives it an icon, as every installed package has on a phone.
     */
    protected static void signOwnPackage() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).signatures = new Signature[]{new Signature("own".getBytes())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    /**
     * Puts a row in one of the scan database's tables.
     */
    protected static void addRow(String table, String packageName, String signatureHash) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        // A null hash leaves the column out, as for whitelist rows.
        if (signatureHash != null)
            values.put("signature_hash", signatureHash);
        ScanVirusDbHelper.getInstance(App.getInstance()).getDatabase().insert(table, null, values);
    }
}
