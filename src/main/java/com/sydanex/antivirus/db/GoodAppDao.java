package com.sydanex.antivirus.db;

import android.content.Context;

import com.sydanex.antivirus.model.Threats;

/**
 * Tells whether an app is known to be good: a safe package prefix, or a row with its package and
 * signature in the good-app table.
 */
public class GoodAppDao {
    private final Context context;

    public GoodAppDao(Context context) {
        this.context = context;
    }

    public boolean isGoodApp(String packageName, String signatureHash) {
        // A package matching any safe prefix counts as good without a database lookup, whatever
        // its signature. The package name must not be null.
        for (String prefix : Threats.SAFE_PACKAGE_PREFIXES) {
            if (packageName.startsWith(prefix))
                return true;
        }
        return ScanVirusDbHelper.getInstance(context).hasSignedRow("good_apps", packageName, signatureHash);
    }
}
