/*
 * Screen with no toolbar, laid out from activity_cpu_cooler, that gets its members injected from
 * the app component before the base activity sets itself up.
 */
package com.sydanex.antivirus.views.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valnerio.mvvmframework.ui.base.BaseActivity;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;

public class CpuCoolerActivity extends BaseActivity {
    @Override
    public Toolbar getToolbar() {
        // Null tells the base class that this screen has no toolbar.
        return null;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so the presenter field is already assigned when the inherited
        // onCreate runs.
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
