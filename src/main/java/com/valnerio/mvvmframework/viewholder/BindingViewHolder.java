package com.valnerio.mvvmframework.viewholder;

import android.a.f;
import android.a.p;
import android.support.v7.widget.er;
import android.view.View;

/**
 * Holder whose binding is made from its item view when it is created.
 */
public class BindingViewHolder extends er {

    private p binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        binding = f.a(itemView);
    }

    public p getBinding() {
        return binding;
    }
}
