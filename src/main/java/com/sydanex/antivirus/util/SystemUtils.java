/*
 * Static helpers for the scan. They look a package name up in a list of InstalledAppItem and fill
 * the shared installedApps list from PackageManager. They also hash an app's signing certificates,
 * turn threat flags into a text label, format a size given in KB and fetch the audio service.
 * matchPackage and searchPackage both write the same static matchState and matchIndex fields, so
 * each call overwrites what the previous one recorded.
 */
package com.sydanex.antivirus.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;

import com.valnerio.mvvmframework.util.HexUtils;
import com.sydanex.antivirus.model.InstalledAppItem;
import com.sydanex.antivirus.model.Threats;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SystemUtils {

    /**
     * Shared static list; loadInstalledApps adds to it on every call without clearing it first.
     */
    public static ArrayList installedApps = new ArrayList();
    public static int pendingCount = 0;
    /**
     * Written by matchPackage on a hit and by searchPackage on each miss; left as it was
     * otherwise.
     */
    private static int matchIndex;
    private static int matchState;

    /**
     * Returns 1 and records the index if the package is in the list, else 2.
     */
    public static int matchPackage(ArrayList installedAppItems, String packageName) {
        // An empty list skips the loop, so this alone sets the result to 2.
        if (installedAppItems.size() == 0) {
            matchState = 2;
        }

        // Compares case-insensitively and stops at the first hit. For example, with entries a and
        // B, searching for b misses at 0 (state 2), then hits at 1, returning 1 with matchIndex 1.
        for (int i = 0; i < installedAppItems.size(); i++) {
            if (((InstalledAppItem) installedAppItems.get(i)).getPackageName().
                    equalsIgnoreCase(packageName)) {
                matchState = 1;
                matchIndex = i;
                break;
            } else {
                matchState = 2;
            }
        }
        return matchState;
    }

    public static void loadInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packList = pm.getInstalledPackages(0);

        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            InstalledAppItem installedAppItem = new InstalledAppItem();
            installedAppItem.setPackageName(packInfo.packageName);
            installedApps.add(installedAppItem);
        }
    }

    public static String getSignatureHash(Context context, String packageName) {
        String signatureHash = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName
                            , PackageManager.GET_SIGNATURES);
            // Each signature is hashed separately with SHA-256 over the bytes of its hex char
            // string in the platform charset. The hex digests are concatenated in the order the
            // platform lists them.
            List<Signature> signatures = Arrays.asList(packageInfo.signatures);
            for (Signature signature : signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toCharsString().getBytes());
                signatureHash += HexUtils.toHex(md.digest());
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // If the package is unknown or SHA-256 is unavailable, the trace is printed and whatever
        // was built before the failure is returned.
        return signatureHash;
    }

    /**
     * Labels are added in a fixed order, each followed by a comma and space, and FLAG_ADS is never
     * described. A trailing separator is cut only when FLAG_BAD_APP is absent, since that label
     * comes last without one. For example, 24 gives Thr.Per.Account, Thr.Per.Location and 129
     * gives Thr.Per.SmsPhoneCall, Thr.App.Badapp.
     */
    public static String describeThreats(int runningFlags) {
        String desc = "";

        if ((runningFlags & Threats.FLAG_ACCOUNT) != 0) {
            desc += "Thr.Per.Account" + ", ";
        }
        if ((runningFlags & Threats.FLAG_MAIL_SMS) != 0) {
            desc += "Thr.Per.MailSms" + ", ";
        }
        if ((runningFlags & Threats.FLAG_SPYWARE) != 0) {
            desc += "Thr.Spyware.Account" + ", ";
        }
        if ((runningFlags & Threats.FLAG_CONTACT) != 0) {
            desc += "Thr.Per.Contact" + ", ";
        }
        if ((runningFlags & Threats.FLAG_SMS_PHONE_CALL) != 0) {
            desc += "Thr.Per.SmsPhoneCall" + ", ";
        }

        if ((runningFlags & Threats.FLAG_HISTORY) != 0) {
            desc += "Thr.Per.History" + ", ";
        }
        if ((runningFlags & Threats.FLAG_LOCATION) != 0) {
            desc += "Thr.Per.Location" + ", ";
        }
        if ((runningFlags & Threats.FLAG_BAD_APP) != 0) {
            desc += "Thr.App.Badapp";
        } else {
            if (desc.length() > 2) {
                desc = desc.substring(0, desc.length() - 2);
            }
        }

        return desc;
    }

    /**
     * Returns 2 if the package is in the list, else 1, recording the last non-matching index.
     */
    public static int searchPackage(ArrayList installedAppItems, String packageName) {
        if (installedAppItems.size() == 0) {
            matchState = 1;
        }

        // For example, with entries a, b and c, searching for c records matchIndex 1 and returns
        // 2; a hit at index 0 leaves matchIndex untouched.
        for (int i = 0; i < installedAppItems.size(); i++) {
            if (((InstalledAppItem) installedAppItems.get(i)).getPackageName().
                    equalsIgnoreCase(packageName)) {
                matchState = 2;
                break;
            } else {
                matchState = 1;
                matchIndex = i;
            }
        }
        return matchState;
    }

    /**
     * Treats the input as kilobytes, steps up at most twice and truncates toward zero: 1536 gives
     * 1 MB and 3145728 gives 3 GB.
     */
    public static String formatSize(float size) {
        String suffix = "KB";

        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US,"%d %s", (int)size, suffix);
    }

    public static AudioManager getAudioManager(Context mContext) {

        return (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
    }
}
