/*
 * Base activity that inflates its layout through data binding, binds the presenter to
 * getVariableId, and sets up an optional toolbar. Lifecycle callbacks are forwarded to the
 * presenter when one exists. The presenter field must be assigned before onCreate runs, otherwise
 * the layout is bound to null.
 */
package com.valnerio.mvvmframework.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public abstract class BaseActivity extends AppCompatActivity {
    public Presenter presenter;
    protected ViewDataBinding binding;

    private void setupBinding(int layoutId, int variableId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setVariable(variableId, presenter);
    }

    public void navigateTo(Class newActivity) {
        Intent intent = new Intent(this, newActivity);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the superclass stores it, so resource lookups through
        // this activity go through the wrapper.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    public void setToolbarNavigationIcon(int resource) {
        if (getToolbar() != null)
            getToolbar().setNavigationIcon(resource);
    }

    public abstract Toolbar getToolbar();

    protected abstract int getVariableId();

    protected abstract int getLayoutId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back handling belongs to the presenter; its default pops a
        // fragment or finishes the activity. With no presenter, back does nothing.
        if (presenter != null)
            presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the content view exists, so the presenter's onCreate cannot reach the
        // binding.
        if (presenter != null)
            presenter.onCreate();

        setupBinding(getLayoutId(), getVariableId());

        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
            // Shows the up arrow; setTitle below clears the title the toolbar would otherwise
            // show.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (presenter != null)
            presenter.onPause();
        // Tells the shared ActivityHost that this activity is pausing, after the presenter's own
        // onPause.
        ActivityHost.getInstance().onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (presenter != null)
            presenter.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Here super runs first, whereas pause, resume, stop and destroy notify the presenter
        // before super.
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    protected void onStop() {
        if (presenter != null)
            presenter.onStop();
        super.onStop();
    }
}
