/*
 * Main screen laid out from activity_main. It injects its members, runs the base setup, and then
 * sets an icon on the toolbar taken from the generated binding.
 */
package com.sydanex.antivirus.views.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valnerio.mvvmframework.ui.base.BaseActivity;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {

    @Override
    public Toolbar getToolbar() {
        // The cast holds only while getLayoutId returns activity_main, whose binding class is
        // ActivityMainBinding; another layout makes this throw ClassCastException.
        return ((ActivityMainBinding)binding).toolbar;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the toolbar is read from the inherited binding,
        // which this class never assigns itself.
        setToolbarNavigationIcon(R.drawable.icon_appvr);
    }
}
