/*
 * Tests the scan model one level below the screens. Permission flags are read from packages
 * installed into the shadow package manager, and ad detection runs on hand-built component lists.
 * A full ScanTask run is checked for its ordering and exclusions. The summary and colour tests set
 * ScanResult fields directly, so they need no installed package.
 */
package com.sydanex.antivirus.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.graphics.Color;

import com.sydanex.antivirus.AppTestBase;
import com.sydanex.antivirus.util.SystemUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules a quick scan rests on: permission flags, ad frameworks, the status, counts and order
 * of results, and how a result reads.
 */
public class ScanRulesTest extends AppTestBase {

    /**
     * Every call installs the same package name with new permissions, so each assertion relies on
     * the newest install replacing the previous probe.
     */
    private static int flags(String... permissions) {
        install("com.example.probe", "Probe", permissions);
        return PackageAnalyzer.getPermissionFlags(RuntimeEnvironment.getApplication(), "com.example.probe");
    }

    private static PackageItemInfo component(String name) {
        PackageItemInfo info = new PackageItemInfo();
        info.name = name;
        return info;
    }

    private static void addActivity(PackageInfo app, String name) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app.applicationInfo;
        info.name = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    }

    /**
     * Builds bare components that carry only a name and runs ad detection on them as activities.
     * It returns the network names, each followed by a comma and a space, or null when none
     * matched.
     */
    private static String adNames(String... componentNames) {
        PackageItemInfo[] items = new PackageItemInfo[componentNames.length];
        for (int i = 0; i < items.length; i++)
            items[i] = component(componentNames[i]);
        ScanResult result = PackageAnalyzer.detectAdFrameworks(new PackageInfo(), items, "ACTIVITY", null);
        return result == null ? null : result.adNetworks;
    }

    @Test
    public void permissionFlagsNeedEveryPartOfACombination() {
        // A combination needs every one of its permissions: GET_ACCOUNTS with INTERNET gives the
        // account flag, and adding RECORD_AUDIO adds spyware on top. Fine location alone gives
        // nothing, while coarse location with INTERNET gives the location flag.
        assertEquals(Threats.FLAG_ACCOUNT, flags("android.permission.GET_ACCOUNTS", "android.permission.INTERNET"));
        assertEquals(Threats.FLAG_ACCOUNT | Threats.FLAG_SPYWARE,
                flags("android.permission.GET_ACCOUNTS", "android.permission.INTERNET", "android.permission.RECORD_AUDIO"));
        assertEquals(0, flags("android.permission.ACCESS_FINE_LOCATION"));
        assertEquals(Threats.FLAG_LOCATION, flags("android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET"));
        // RECEIVE_MMS alone gives nothing, but with READ_SMS it gives the mail and SMS flag. Flags
        // from separate rules combine with OR, as the last case shows.
        assertEquals(0, flags("android.permission.RECEIVE_MMS"));
        assertEquals(Threats.FLAG_MAIL_SMS, flags("android.permission.RECEIVE_MMS", "android.permission.READ_SMS"));
        assertEquals(Threats.FLAG_SMS_PHONE_CALL | Threats.FLAG_CONTACT | Threats.FLAG_HISTORY,
                flags("android.permission.CALL_PHONE", "android.permission.WRITE_CONTACTS",
                        "com.android.browser.permission.READ_HISTORY_BOOKMARKS"));
    }

    @Test
    public void unknownOrPermissionlessPackagesHaveNoFlags() {
        assertEquals(0, flags());
        // A package that is not installed yields 0 instead of an error.
        assertEquals(0, PackageAnalyzer.getPermissionFlags(RuntimeEnvironment.getApplication(), "com.example.missing"));
    }

    @Test
    public void adFrameworksAreFoundByPrefixAnyCaseAndByPattern() {
        // The first name matches by package prefix. The second matches a pattern instead, and with
        // one digit fewer in its middle segment it no longer matches.
        assertEquals("LeadBolt, ", adNames("com.leadbolt.AdActivity"));
        assertEquals("Airpush, ", adNames("com.abcdefgh.abcdefgh123456.PushService"));
        assertNull(adNames("com.abcdefgh.abcdefgh12345.PushService"));
        assertNull(adNames("org.example.MainActivity"));
        // A null component array gives a null result, just as a list with no match does.
        assertNull(PackageAnalyzer.detectAdFrameworks(new PackageInfo(), null, "ACTIVITY", null));
    }

    @Test
    public void eachAdFrameworkIsNamedOnce() {
        // The repeated network is named only once, and names keep first-seen order.
        assertEquals("Startapp, Vungle, ",
                adNames("com.startapp.android.AdActivity", "com.vungle.Player", "com.startapp.android.Receiver"));
    }

    @Test
    public void scanCountsAndRanksFlaggedAppsAndLeavesOutSystemApps() {
        signOwnPackage();
        String own = RuntimeEnvironment.getApplication().getPackageName();
        addRow("good_apps", own, SystemUtils.getSignatureHash(RuntimeEnvironment.getApplication(), own));
        // Two ad activities are added to this package through the shadow package manager, so the
        // scan finds two ad components and no permission.
        PackageInfo adOnly = install("com.google.adapp", "Ad app");
        addActivity(adOnly, "com.startapp.android.AdActivity");
        addActivity(adOnly, "com.tapjoy.Offers");
        install("com.example.reader", "Reader", "android.permission.READ_CONTACTS");
        install("com.example.spy", "Spy", "android.permission.GET_ACCOUNTS", "android.permission.INTERNET", "android.permission.RECORD_AUDIO");
        // FLAG_SYSTEM marks this package as a system app, which the scan leaves out. With the own
        // good app also absent, four installs give three results.
        install("com.example.system", "System", "android.permission.SEND_SMS").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        // Both checks are switched on directly on the task, and scanApps runs synchronously here
        // with no screen involved.
        ScanTask task = new ScanTask(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager(), null);
        task.checkAdFrameworks = true;
        task.checkPermissions = true;

        ScanReport report = task.scanApps();

        // Results are ordered by risk: Spy with status 3 and three threats, then Reader with two
        // threats, then the ad-only app with status 1, two ads and no threats.
        assertEquals(3, report.items.size());
        ScanResult spy = (ScanResult) report.items.get(0);
        assertEquals("Spy", spy.getLabel());
        assertEquals(3, spy.status);
        assertEquals(3, spy.threatCount);
        ScanResult reader = (ScanResult) report.items.get(1);
        assertEquals(2, reader.threatCount);
        ScanResult ads = (ScanResult) report.items.get(2);
        assertEquals("com.google.adapp", ads.getPackageName());
        assertEquals(1, ads.status);
        assertEquals(2, ads.adCount);
        assertEquals(0, ads.threatCount);
    }

    @Test
    public void summaryNamesAdsFirstThenThreats() {
        ScanResult result = new ScanResult();
        result.adCount = 2;
        result.adNetworks = "Startapp, Vungle, ";
        result.threatCount = 1;
        result.threatFlags = Threats.FLAG_BAD_APP;
        // Ads come first whenever adCount is above 0, and the list's trailing comma and space are
        // dropped.
        assertEquals("Ads network (2): Startapp, Vungle", result.getSummary().toString());
        result.adCount = 0;
        // With no ads the threat names show. A count of 1 reads Threat and more reads Threats, and
        // the contact name comes before the bad-app name.
        assertEquals("Threat (1): Thr.App.Badapp", result.getSummary().toString());
        result.threatCount = 2;
        result.threatFlags |= Threats.FLAG_CONTACT;
        assertEquals("Threats (2): Thr.Per.Contact, Thr.App.Badapp", result.getSummary().toString());
    }

    @Test
    public void riskColourFollowsCountAndSevereFlags() {
        ScanResult result = new ScanResult();
        // No threats gives the first colour, and two mild flags give the middle one.
        assertEquals(Color.parseColor("#4CD964"), result.getRiskColor());
        result.threatCount = 2;
        result.threatFlags = Threats.FLAG_CONTACT | Threats.FLAG_LOCATION;
        assertEquals(Color.parseColor("#ff943e"), result.getRiskColor());
        result.threatCount = 1;
        result.threatFlags = Threats.FLAG_SMS_PHONE_CALL;
        // A single SMS or phone flag is enough for red, and so are three threats even when none of
        // them is severe.
        assertEquals(Color.RED, result.getRiskColor());
        result.threatCount = 3;
        result.threatFlags = Threats.FLAG_CONTACT | Threats.FLAG_LOCATION | Threats.FLAG_HISTORY;
        assertEquals(Color.RED, result.getRiskColor());
    }
}
