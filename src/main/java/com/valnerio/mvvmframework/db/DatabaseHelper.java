/*
 * Database helper whose content comes from a bundled asset rather than from onCreate or onUpgrade,
 * which do nothing. getDatabase lazily opens and caches one writable handle, and closeDatabase
 * drops it. copyDatabaseIfMissing copies the asset that has the same name as the database over the
 * database file, but only while that file does not exist yet.
 */
package com.valnerio.mvvmframework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private Context context;

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Synchronized so that two threads calling at once still share a single opened handle.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null)
            database = getWritableDatabase();
        return database;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            // Clearing the field makes the next getDatabase call reopen the file.
            database = null;
        }
    }

    public void copyDatabaseIfMissing() throws IOException {
        if (!context.getDatabasePath(getDatabaseName()).exists()) {
            // Opening first makes the helper create the database file at that path, and the asset
            // copy then overwrites it.
            getDatabase();

            // get copy and targetDb streams
            String databasePath = context.getDatabasePath(getDatabaseName()).getPath();
            // Both streams are closed when the block ends, also when the copy fails.
            try (InputStream copy = context.getAssets().open(getDatabaseName());
                 OutputStream targetDb = new FileOutputStream(databasePath)) {

                // copy file
                byte buffer[] = new byte[1024];
                int length;
                // read returns -1 at the end of the asset, which ends the loop; each pass writes
                // only the bytes actually read.
                while ((length = copy.read(buffer)) > 0) {
                    targetDb.write(buffer, 0, length);
                }

                targetDb.flush();
            }

            // close database
            closeDatabase();
        }
    }
}
