package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Play services' banner view, which is not served: an empty area where the
 * banner would be. With no ad network here no ad loads.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real view fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
