/*
 * Base for a table-backed store: the constructor asks the subclass for its table name, a record
 * and its item list. These hooks run before the subclass's own field initializers, so they cannot
 * rely on its instance fields.
 */
package com.valnerio.mvvmframework.db;

import android.content.Context;

import java.util.ArrayList;

public abstract class DataStore {
    protected Context context;
    protected String tableName;
    private Record record;
    private ArrayList items;

    public DataStore(Context context) {
        this.context = context;
        this.tableName = getTableName();
        this.record = createRecord();
        this.items = createItems();
    }

    abstract protected String getTableName();

    abstract protected Record createRecord();

    abstract protected ArrayList createItems();
}
