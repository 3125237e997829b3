package com.sydanex.antivirus.analytics;

/**
 * Add a case in AnalyticsTrackers.getTracker for each new constant.
 */
public enum AnalyticsTarget {
	
	/**
	 * Tracker for app.
	 *
	 */
	APP;
}
