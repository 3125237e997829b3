package com.sydanex.antivirus.model;

/**
 * Both callbacks arrive on the main thread through AsyncTask.
 */
public interface ScanListener {
	
	/**
	 * Called with the final ScanReport
	 * when a scan finishes.
	 */
	void onScanComplete(ScanReport report);
	
	/**
	 * Called after each app is scanned.
	 *
	 * @param current index of the app just scanned
	 * @param total number of installed apps
	 * @param threatFlags bit field indicating the threats found
	 */
	void onProgress(int current, int total, int threatFlags);
}
