/*
 * Static getters and setters over the preferences object returned by App.getInstance(). Each
 * setter opens an editor, writes one key and calls commit, which writes synchronously on the
 * calling thread. Each getter supplies a default for a key that was never written. The key strings
 * are the names stored on disk, so renaming one loses the saved value.
 */
package com.sydanex.antivirus.util;

import android.content.SharedPreferences;

import com.sydanex.antivirus.App;

public class AppPrefs {
    private static String lastCoolTimeKey = "last_cool_time";
    private static String lastTempValueKey = "last_temp_value";
    private static String detectAdsKey = "detect_ads";
    private static String permissionKey = "permission";
    private static String detectSystemKey = "detect_system";
    private static String deepScanKey = "deep_scan";
    private static String coolTempValueKey = "cool_temp_value";

    /**
     * Time of the last cool-down, 0 if none was stored.
     */
    public static long getLastCoolTime() {
        return App.getInstance().getPreferences().getLong(lastCoolTimeKey, 0);
    }

    /**
     * Stores the time of the last cool-down.
     */
    public static void setLastCoolTime(long time) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putLong(lastCoolTimeKey, time);
        // commit blocks until the write completes; its boolean result is not checked here.
        editor.commit();
    }

    /**
     * Returns 0 when no temperature has been stored.
     */
    public static float getLastTempValue() {
        return App.getInstance().getPreferences().getFloat(lastTempValueKey, 0);
    }

    /**
     * Set detect ads or not
     */
    public static void setDetectAds(boolean detect) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putBoolean(detectAdsKey, detect);
        editor.commit();
    }

    /**
     * Check the state of detect ads
     */
    public static boolean isDetectAds() {
        // Defaults to true, so ads are detected until the user turns it off.
        return App.getInstance().getPreferences().getBoolean(detectAdsKey, true);
    }

    /**
     * Same commit pattern as the other setters; isPermission reads the value back.
     */
    public static void setPermission(boolean permission) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putBoolean(permissionKey, permission);
        editor.commit();
    }

    public static boolean isPermission() {
        // Defaults to true when never set.
        return App.getInstance().getPreferences().getBoolean(permissionKey, true);
    }

    /**
     * detect system apps or not
     */
    public static void setDetectSystem(boolean detect) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putBoolean(detectSystemKey, detect);
        editor.commit();
    }

    /**
     * check detect system apps
     */
    public static boolean isDetectSystem() {
        // Defaults to false, so system apps are left out until enabled.
        return App.getInstance().getPreferences().getBoolean(detectSystemKey, false);
    }

    /**
     * to perform deep scan
     */
    public static void setDeepScan(boolean boolValue) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putBoolean(deepScanKey, boolValue);
        editor.commit();
    }

    /**
     * check deep scan
     */
    public static boolean isDeepScan() {
        // Defaults to false when never set.
        return App.getInstance().getPreferences().getBoolean(deepScanKey, false);
    }
}
