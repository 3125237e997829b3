package com.valnerio.mvvmframework.adapter;

import android.view.View;

/**
 * Receives a tap on an adapter row together with the item bound to that row.
 */
public interface AdapterListener {
    /**
     * The object is the item bound to the tapped row; its type depends on the adapter.
     */
    void onItemClick(View view, Object object);
}
