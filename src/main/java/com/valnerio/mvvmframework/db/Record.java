/*
 * Key and value pair tied to a DataStore. The store is fixed at construction, while the key and
 * value may be set later or stay null when the one-argument constructor is used.
 */
package com.valnerio.mvvmframework.db;

public class Record {
    final DataStore store;
    private String key;
    private String value;

    public Record(DataStore store) {
        this.store = store;
    }

    public Record(DataStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
