/*
 * Row callback contract that adds an uninstall action to the framework's adapter listener events.
 */
package com.sydanex.antivirus.screens;

import android.view.View;

import com.valnerio.mvvmframework.adapter.AdapterListener;

public interface ThreatActionListener extends AdapterListener {
    void onUninstall(View view, Object object);
}
