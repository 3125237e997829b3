/*
 * Splash screen with no toolbar. After injection and base setup it posts a SplashTimeoutTask to a
 * Handler with a delay. onDestroy withdraws that task, so the move to MainActivity happens only
 * while this splash still exists.
 */
package com.sydanex.antivirus.views.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.valnerio.mvvmframework.ui.base.BaseActivity;
import com.sydanex.antivirus.App;
import com.sydanex.antivirus.R;

public class SplashActivity extends BaseActivity {

    /**
     * A Handler built without arguments uses the looper of the thread that creates it, the main
     * thread for an activity, so the task runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Runnable timeoutTask = new SplashTimeoutTask(this);

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getVariableId() {
        // binding variable id
        return 7;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // After 1200 ms the splash hands off to the main screen, unless it is destroyed first.
        handler.postDelayed(timeoutTask, 1200L);
    }

    @Override
    protected void onDestroy() {
        // Without this, a splash destroyed early would still open MainActivity and call finish on
        // itself when the delay ends.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
