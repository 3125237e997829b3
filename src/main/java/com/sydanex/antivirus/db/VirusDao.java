package com.sydanex.antivirus.db;

import android.content.Context;

/**
 * Tells whether an app is a known virus: a row with its package and signature in the virus table.
 */
public class VirusDao {
    private final Context context;

    public VirusDao(Context context) {
        this.context = context;
    }

    public boolean isVirus(String packageName, String signatureHash) {
        // Both package and signature must match one row. A listed package with another signature
        // does not count.
        return ScanVirusDbHelper.getInstance(context).hasSignedRow("viruses", packageName, signatureHash);
    }
}
