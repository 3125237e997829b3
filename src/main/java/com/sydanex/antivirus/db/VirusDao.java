package com.sydanex.antivirus.db;

import android.content.Context;
import android.database.Cursor;

/**
 * Tells whether an app is a known virus: a row with its package and signature in the virus table.
 */
public class VirusDao {
    private final Context context;

    public VirusDao(Context context) {
        this.context = context;
    }

    public boolean isVirus(String packageName, String signatureHash) {
        Cursor cursor = ScanVirusDbHelper.getInstance(context).getDatabase().rawQuery(
                "SELECT 1 FROM viruses WHERE package_name = ? AND signature_hash = ?",
                new String[]{packageName, signatureHash});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }
}
