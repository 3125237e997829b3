/*
 * Turns a threat bit mask into a list of ThreatItem rows. While resumed, the screen is registered
 * with EventBus, and a sticky Integer of Threats flags arrives in onEvent. buildThreatList expands
 * each set bit into an item built from three string resources, and the items are appended to
 * threatItems for threatAdapter to show. ThreatSelectListener stores the clicked row in
 * selectedThreat.
 */
package com.sydanex.antivirus.screens;

import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.AdapterListener;
import com.valnerio.mvvmframework.adapter.HeaderFooterAdapter;
import com.valnerio.mvvmframework.ui.navigation.Navigator;
import com.sydanex.antivirus.R;
import com.sydanex.antivirus.model.ThreatItem;
import com.sydanex.antivirus.model.Threats;
import com.sydanex.antivirus.screens.base.AdInterstitialBase;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreatScreen extends AdInterstitialBase {
    /**
     * Set by ThreatSelectListener on each row click; null until the first click.
     */
    ThreatItem selectedThreat;
    private AdapterListener threatListener = new ThreatSelectListener(this);
    private LinearLayoutManager layoutManager;
    /**
     * Package-private so ThreatAdapter can read it; created in onCreate and only ever appended to.
     */
    ArrayList threatItems;
    public final HeaderFooterAdapter threatAdapter = new ThreatAdapter(this);

    public ThreatScreen(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        threatAdapter.setListener(threatListener);
        threatItems = new ArrayList();
    }


    /**
     * Checks all nine flags in a fixed order, account first and ads last, regardless of bit
     * position. For example, 289 (bits 0, 5 and 8) yields message, cost and ads items in that
     * order; 0 yields an empty list, and bits above 8 are ignored.
     */
    private ArrayList buildThreatList(int sysThreats) {
        ArrayList list = new ArrayList();
        if ((sysThreats & Threats.FLAG_ACCOUNT) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_ACCOUNT1),
                    getContext().getResources().getString(R.string.THREAT_ACCOUNT),
                    getContext().getResources().getString(R.string.THREAT_ACCOUNT2), 1));
        if ((sysThreats & Threats.FLAG_MAIL_SMS) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_MESSAGE1),
                    getContext().getResources().getString(R.string.THREAT_MESSAGE),
                    getContext().getResources().getString(R.string.THREAT_MESSAGE2), 1));
        if ((sysThreats & Threats.FLAG_SPYWARE) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_SPY1),
                    getContext().getResources().getString(R.string.THREAT_SPY),
                    getContext().getResources().getString(R.string.THREAT_SPY2), 1));
        if ((sysThreats & Threats.FLAG_CONTACT) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_CONTACT1),
                    getContext().getResources().getString(R.string.THREAT_CONTACT),
                    getContext().getResources().getString(R.string.THREAT_CONTACT2), 1));
        if ((sysThreats & Threats.FLAG_SMS_PHONE_CALL) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_COST1),
                    getContext().getResources().getString(R.string.THREAT_COST),
                    getContext().getResources().getString(R.string.THREAT_COST2), 1));
        if ((sysThreats & Threats.FLAG_HISTORY) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_BROWSING1),
                    getContext().getResources().getString(R.string.THREAT_BROWSING),
                    getContext().getResources().getString(R.string.THREAT_BROWSING2), 1));
        if ((sysThreats & Threats.FLAG_LOCATION) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_LOCATION1),
                    getContext().getResources().getString(R.string.THREAT_LOCATION),
                    getContext().getResources().getString(R.string.THREAT_LOCATION2), 1));
        if ((sysThreats & Threats.FLAG_BAD_APP) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_BADAPPS1),
                    getContext().getResources().getString(R.string.THREAT_BADAPPS),
                    getContext().getResources().getString(R.string.THREAT_BADAPPS2), 1));
        if ((sysThreats & Threats.FLAG_ADS) != 0)
            list.add(new ThreatItem(getContext().getResources().getString(R.string.THREAT_ADS1),
                    getContext().getResources().getString(R.string.THREAT_ADS),
                    getContext().getResources().getString(R.string.THREAT_ADS2), 1));
        return list;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means masks posted while paused wait as sticky events until the
        // next resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration replays a sticky mask posted before this screen resumed.
        EventBus.getDefault().register(this);
    }

    public LinearLayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return layoutManager;
    }

    /**
     * Any sticky Integer posted to EventBus reaches this method while the screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(Integer threatFlags) {

        // Removing the sticky event keeps it from being replayed on the next onResume.
        EventBus.getDefault().removeStickyEvent(threatFlags);
        // Appends, so a second mask adds its items after those already shown instead of replacing
        // them.
        threatItems.addAll(buildThreatList(threatFlags.intValue()));

        threatAdapter.notifyDataSetChanged();

    }
}
