package com.sydanex.antivirus.db;

import android.content.Context;
import android.database.Cursor;

import com.valnerio.mvvmframework.db.DatabaseHelper;

import java.io.IOException;

/**
 * The scan database, with the good-app, virus and whitelist tables, copied from the asset of the
 * same name on first use.
 */
public class ScanVirusDbHelper extends DatabaseHelper {
    public static final String DATABASE_NAME = "scan_virus.db";
    private static ScanVirusDbHelper instance;

    private ScanVirusDbHelper(Context context) {
        super(context, DATABASE_NAME, 1);
    }

    public static synchronized ScanVirusDbHelper getInstance(Context context) {
        if (instance == null) {
            // The singleton holds the application context, not the one passed in, so it keeps no
            // activity alive.
            instance = new ScanVirusDbHelper(context.getApplicationContext());
            try {
                instance.copyDatabaseIfMissing();
            } catch (IOException e) {
                // A failed copy is only printed, and the instance is still kept. Later calls find
                // it set and never try the copy again.
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Whether the table has a row with this package and signature.
     */
    boolean hasSignedRow(String table, String packageName, String signatureHash) {
        // The table name is joined into the SQL text, so only fixed names may be passed. Package
        // and signature go in as bound arguments.
        Cursor cursor = getDatabase().rawQuery(
                "SELECT 1 FROM " + table + " WHERE package_name = ? AND signature_hash = ?",
                new String[]{packageName, signatureHash});
        // True if at least one row matches; duplicate rows change nothing.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /**
     * Also drops the kept database, so the next query opens it again.
     */
    @Override
    public synchronized void close() {
        closeDatabase();
        super.close();
    }
}
