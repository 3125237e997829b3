/*
 * Scans every installed app on a background thread and reports the flagged ones. For each app it
 * can look for ad frameworks, then checks the signature against the good-app and virus databases,
 * and can also score requested permissions. It then drops system apps, adds each other app that
 * has any flag to the report, and sorts the report by risk. Progress after each app and the final
 * report reach the ScanListener on the main thread. Set checkAdFrameworks and checkPermissions
 * before execute, because doInBackground reads them.
 */
package com.sydanex.antivirus.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.sydanex.antivirus.db.GoodAppDao;
import com.sydanex.antivirus.db.VirusDao;
import com.sydanex.antivirus.util.SystemUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ScanTask extends AsyncTask<Void, Integer, ScanReport> {
	
	/**
	 * Used to get the list of installed {@link ApplicationInfo
	 * <code>ApplicationInfos</code>} and look up each one to load information
	 * about them on the phone.
	 */
	private final PackageManager packageManager;

	
	/**
	 * Since {@link #onPostExecute(ScanReport)} is run on the main thread we can
	 * report back to the {@link ScanListener} directly as long as it, and any
	 * views it strives to update, are on the main thread.
	 */
	private final ScanListener listener;

	/**
	 * Whether to look for known ad frameworks in each app's components.
	 */
	public boolean checkAdFrameworks;

	/**
	 * Whether to check each app's requested permissions.
	 */
	public boolean checkPermissions;
	
	private Context context;
	
	/**
	 * Create a ScanTask instance that scans all the installed applications
	 * and reports to the given listener.
	 */
	public ScanTask(Context context, PackageManager packages, ScanListener listener) {
		this.packageManager = packages;
		this.listener = listener;
		this.context = context;
	}
	
	protected ScanReport scanApps(Void... params) {
		ScanReport report = new ScanReport();
		List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);
		final int total = applications.size();
		for (int current = 0; current < total; current++) {
			// On cancel the partial report is discarded; AsyncTask then calls onCancelled instead
			// of onPostExecute, so the listener gets no completion call.
			if (isCancelled()) {
				report = null;
				return report;
			}
			ApplicationInfo applicationInfo = applications.get(current);
			ScanResult anItem = new ScanResult();
			if (checkAdFrameworks) {
				HashSet classes = new HashSet();
				try {
					PackageInfo pi = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_ACTIVITIES);
					Log.v("AirPushDetector", "Scanning package " + pi.packageName);
					// Activities are searched first, then receivers, then services, stopping at
					// the first kind with a match, so adNetworks names only the frameworks found
					// in that kind.
					ScanResult result = PackageAnalyzer.detectAdFrameworks(pi, pi.activities, "ACTIVITY", classes);
					pi = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_RECEIVERS);
					if (result == null) {
						result = PackageAnalyzer.detectAdFrameworks(pi, pi.receivers, "RECEIVER", classes);
					}
					pi = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SERVICES);
					if (result == null) {
						result = PackageAnalyzer.detectAdFrameworks(pi, pi.services, "SERVICE", classes);
					}
					if (result != null) {
						anItem.threatFlags |= Threats.FLAG_ADS;
						// Counts commas: each framework name was appended with ", ", so "A, B, "
						// gives 2.
						int count = 0;
						int length = result.adNetworks.length();
						for (int i = 0; i < length; i++) {
							char character = result.adNetworks.charAt(i);
							if (character == ',') {
								count++;
							}
						}
						anItem.adCount = count;
						anItem.adNetworks = result.adNetworks;
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e("AirPushDetector", "Managed to not find a package we know about");
				}
			}
			// Flag the app if it is not on the good list or is a known virus
			String signSha1 = SystemUtils.getSignatureHash(context, applicationInfo.packageName);
			VirusDao virusDao = new VirusDao(context);
			GoodAppDao goodAppDao = new GoodAppDao(context);
			if (!goodAppDao.isGoodApp(applicationInfo.packageName,
					signSha1) || virusDao.isVirus(applicationInfo.packageName,
					signSha1)) {
				anItem.threatFlags |= Threats.FLAG_BAD_APP;
				anItem.threatCount++;
			}
			if (checkPermissions) {
				// Each of the seven permission flags adds one threat. FLAG_ADS is not counted, so
				// an ads-only app keeps threatCount 0.
				anItem.threatFlags |= PackageAnalyzer.getPermissionFlags(context, applicationInfo.packageName);
				if ((anItem.threatFlags & Threats.FLAG_ACCOUNT) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_MAIL_SMS) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_SPYWARE) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_CONTACT) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_SMS_PHONE_CALL) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_HISTORY) != 0) {
					anItem.threatCount++;
				}
				if ((anItem.threatFlags & Threats.FLAG_LOCATION) != 0) {
					anItem.threatCount++;
				}
			}
			if (anItem.threatFlags != 0) {
				if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					// System apps have their flags cleared, so they are left out of the report and
					// their progress reports 0 flags.
					anItem.threatFlags = 0;
				} else {
					anItem.applicationInfo = applicationInfo;
					// Status is 2 by default. Three threats, or a spyware, SMS/phone-call or
					// bad-app flag, raise it to 3, and an ads-only app with no threats drops to 1.
					// Example: contact plus location gives threatCount 2 and status 2.
					anItem.status = 2;
					
					if ((anItem.threatCount >= 3
							|| (anItem.threatFlags & Threats.FLAG_SPYWARE) != 0
							|| (anItem.threatFlags & Threats.FLAG_SMS_PHONE_CALL) != 0
							|| (anItem.threatFlags & Threats.FLAG_BAD_APP) != 0)) {

						anItem.status = 3;
					}
					if (anItem.threatCount == 0) {
						anItem.status = 1;
					}
					
					// If the package can no longer be found, the exception skips the add and the
					// app is left out of the report.
					try {
						anItem.setIcon(context.getPackageManager().getApplicationIcon(applicationInfo.packageName));
						anItem.setLabel(applicationInfo.loadLabel(context.getPackageManager()) + "");
						anItem.setPackageName(applicationInfo.packageName);
						report.items.add(anItem);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
			
			try {
			    // Pauses 40 ms per app, so a phone with 200 apps takes at least 8 seconds.
			    Thread.sleep(40);
			} catch(InterruptedException ex) {
			    ex.printStackTrace();
			}
			// current is the zero-based index, so the last app reports total - 1.
			publishProgress(current, total, anItem.threatFlags);
		}
		
		// Highest status plus threatCount comes first; see ScanResultComparator.
		Collections.sort(report.items, new ScanResultComparator(this));
		return report;
	}
	
	protected void reportResults(ScanReport result) {
		listener.onScanComplete(result);
	}
	
	protected void reportProgress(Integer... values) {
		// Values arrive in publishProgress order: index, total, threat flags.
		listener.onProgress(values[0], values[1], values[2]);
	}
	
	@Override
	protected ScanReport doInBackground(Void... params) {
		return scanApps(params);
	}

	@Override
	protected void onPostExecute(ScanReport result) {
		reportResults(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}
}
