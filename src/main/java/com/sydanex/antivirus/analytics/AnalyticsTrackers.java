/*
 * Keeps one process-wide holder that lazily creates and caches one analytics tracker per target.
 * initialize must run once before getInstance; a second initialize, or getInstance before
 * initialize, throws IllegalStateException.
 */
package com.sydanex.antivirus.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sydanex.antivirus.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazily built holder of analytics trackers, one per target; initialize must run exactly once
 * before getInstance.
 */
public final class AnalyticsTrackers {
	private static AnalyticsTrackers instance;

	public static synchronized AnalyticsTrackers getInstance(){
		if (instance == null){
			throw new IllegalStateException("Call initialize() before getInstance()");
		}
		
		return instance;
	}

	public static synchronized void initialize(Context context){
		
		if (instance != null){
			throw new IllegalStateException("Extra call to initialize analytics trackers");
		}
		
		instance = new AnalyticsTrackers(context);
	}

	private final Map<AnalyticsTarget, Tracker> trackers = new HashMap<>();
	private final Context context;

	private AnalyticsTrackers(Context context){
		// Keeps the application context, so the holder does not keep a shorter-lived context that
		// was passed in, such as an activity, alive.
		this.context = context.getApplicationContext();
	}

	/**
	 * Synchronized so that two callers cannot build two trackers for one target; later calls
	 * return the cached tracker.
	 */
	public synchronized Tracker getTracker(AnalyticsTarget target){
		if (!trackers.containsKey(target)){
			Tracker tracker;
			switch (target) {
			case APP: 
				tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
				break;
			// Reached only by a target that is added to the enum without a case here.
			default:
				throw new IllegalArgumentException("Unhandled analytics target "+target);
			}
			
			trackers.put(target, tracker);
		}
		
		return trackers.get(target);
	}
}
