/*
 * Names the whitelist table of the scan database for the DataStore base class and reads its
 * package names back as InstalledAppItem objects. Reads go through the ScanVirusDbHelper
 * singleton, so they see the database it copies from the asset on first use.
 */
package com.sydanex.antivirus.db;

import android.content.Context;
import android.database.Cursor;

import com.valnerio.mvvmframework.db.DataStore;
import com.valnerio.mvvmframework.db.Record;
import com.sydanex.antivirus.model.InstalledAppItem;

import java.util.ArrayList;

/**
 * The packages the cooler leaves alone.
 */
public class WhitelistStore extends DataStore {

    public WhitelistStore(Context context) {
        super(context);
    }

    @Override
    protected String getTableName() {
        // The tests insert rows into this same table with addRow.
        return "whitelist";
    }

    @Override
    protected Record createRecord() {
        return new Record(this);
    }

    @Override
    protected ArrayList createItems() {
        return new ArrayList();
    }

    /**
     * One item per whitelisted package, with only its package name set.
     */
    public ArrayList getWhitelist() {
        ArrayList whitelist = new ArrayList();
        // Reads all rows with no filter or order, so the list follows the table's row order and an
        // empty table gives an empty list.
        Cursor cursor = ScanVirusDbHelper.getInstance(context).getDatabase()
                .query(tableName, new String[]{"package_name"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            InstalledAppItem item = new InstalledAppItem();
            // Only the package name is copied; the item's other fields keep their defaults.
            item.setPackageName(cursor.getString(0));
            whitelist.add(item);
        }
        cursor.close();
        return whitelist;
    }
}
