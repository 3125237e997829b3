/*
 * Handles taps on threat rows for the installed-apps screen. A row click swaps a ThreatFragment
 * into the main container and hands it the tapped result's threat flags. The uninstall action
 * records the row as the presenter's selected app and asks the system to uninstall that package.
 */
package com.sydanex.antivirus.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sydanex.antivirus.R;
import com.sydanex.antivirus.model.ScanResult;
import com.sydanex.antivirus.views.fragments.ThreatFragment;

class ThreatItemActions implements ThreatActionListener {
    final InstalledAppsScreen presenter;

    ThreatItemActions(InstalledAppsScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, Object object) {
        // Rows hold ScanResult items, so the bound object is cast directly.
        ScanResult selected = (ScanResult) object;
        presenter.navigator.replaceFragment(ThreatFragment.newInstance(), R.id.main_container_body, true, false).
                setData(selected.threatFlags);
    }

    @Override
    public void onUninstall(View view, Object object) {
        // Kept on the presenter so it still knows which result the uninstall request was started
        // for.
        presenter.selectedApp = (ScanResult) object;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_DELETE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // ACTION_DELETE picks the app to remove from a URI of the form package:<name>.
        intent.setData(Uri.parse("package:"+presenter.selectedApp.applicationInfo.packageName));
        presenter.getContext().startActivity(intent);
    }
}
