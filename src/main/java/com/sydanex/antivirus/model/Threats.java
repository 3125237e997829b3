/*
 * Groups the constants the threat scan shares. Nine one-bit flags are OR-ed into a single int to
 * report which kinds of threat were found. There is also a list of package-name prefixes and an
 * array of named ad SDK filters. ThreatScreen.buildThreatList and SystemUtils.describeThreats read
 * a flag back with (flags & FLAG_X) != 0, so each flag must keep a bit of its own.
 */
package com.sydanex.antivirus.model;

/**
 * Threat flag bits, known ad SDK package filters and safe package prefixes.
 */
public class Threats {

    /**
     * Not final, so the flags below are computed from it once, when the class initialises;
     * changing it later does not move them.
     */
    static int BASE_VAL = 1;
    /**
     * Bits 0 through 8 give values 1, 2, 4 and so on up to 256; for example a mask of 289 is
     * FLAG_SMS_PHONE_CALL, FLAG_MAIL_SMS and FLAG_ADS together.
     */
    public static final int FLAG_SMS_PHONE_CALL = BASE_VAL << 0;
    public static final int FLAG_CONTACT = BASE_VAL << 1;
    public static final int FLAG_HISTORY = BASE_VAL << 2;
    public static final int FLAG_ACCOUNT = BASE_VAL << 3;
    public static final int FLAG_LOCATION = BASE_VAL << 4;
    public static final int FLAG_MAIL_SMS = BASE_VAL << 5;
    public static final int FLAG_SPYWARE = BASE_VAL << 6;
    public static final int FLAG_BAD_APP = BASE_VAL << 7;
    public static final int FLAG_ADS = BASE_VAL << 8;

    public static final String[] SAFE_PACKAGE_PREFIXES = {
            "alias.",
            "com.actionbarsherlock.",
            "com.amazon.",
            "com.android.",
            "com.clockworkmod.",
            "com.cooliris.",
            "com.crittercism",
            "com.facebook.",
            "com.google.",
            "com.moolahmedia.",
            "com.openfeint.",
            "com.paypal.",
            "com.phonegap.",
            "com.soundhound.",
            "org.acra.",
            "org.openintents.",
            "com.mobileapp.virus",

    };

    /**
     * The RegexPackageFilter entry sits in this array, so it is a PackagePrefixFilter. Its pattern
     * matches names such as com.abcdefgh.abcdefghi123456.x: eight or nine letters, then eight or
     * nine letters and six or seven digits, then a dot and anything.
     */
    public static final PackagePrefixFilter[] AD_SDKS = {
            new PackagePrefixFilter("Startapp", "com.startapp."),
            new PackagePrefixFilter("Vungle", "com.vungle."),
            new PackagePrefixFilter("AirPush", "com.airpush."),
            new RegexPackageFilter("Airpush", "com\\.[a-zA-Z]{8,9}\\.[a-zA-Z]{8,9}[\\d]{6,7}\\..*"),
            new PackagePrefixFilter("LeadBolt", "com.LeadBolt."),
            new PackagePrefixFilter("Appenda", "com.appenda."),
            new PackagePrefixFilter("IAC", "com.iac.notification."),
            new PackagePrefixFilter("TapIt", "com.tapit.adview.notif."),
            new PackagePrefixFilter("MoolahMedia", "com.adnotify."),
            new PackagePrefixFilter("SendDroid", "com.senddroid."),
            new PackagePrefixFilter("AppBucks", "com.appbucks.sdk."),
            new PackagePrefixFilter("Kuguo", "cn.kuguo."),
            new PackagePrefixFilter("Applogin", "com.applovin."),
            new PackagePrefixFilter("Admob", "com.google.android.gms.ads"),
            new PackagePrefixFilter("Adcolony", "com.jirbo.adcolony."),
            new PackagePrefixFilter("Chartboost", "com.chartboost.sdk."),
            new PackagePrefixFilter("FacebookAds", "com.facebook.ads."),
            new PackagePrefixFilter("Flurry", "com.flurry.android.ads"),
            new PackagePrefixFilter("Inmobi", "com.inmobi.monetization"),
            new PackagePrefixFilter("Mopub", "com.mopub.mobileads."),
            new PackagePrefixFilter("Adfalcon", "com.noqoush.adfalcon.android."),
            new PackagePrefixFilter("TapJoy", "com.tapjoy."),
    };
}
