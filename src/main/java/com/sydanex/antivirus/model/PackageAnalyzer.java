/*
 * Derives threat bit flags from an installed package's requested permissions, and finds known ad
 * frameworks among a package's components. getPermissionFlags tests fixed permission combinations
 * and ORs in one Threats flag for each rule that holds. detectAdFrameworks checks every component
 * name against each filter in Threats.AD_SDKS and returns a ScanResult that names the frameworks
 * found, or null.
 */
package com.sydanex.antivirus.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PackageAnalyzer {
	
	/**
	 * Search permissions for things we care about.
	 */
	public static int getPermissionFlags(Context context, String packageName) {
		// Stays 0 when the lookup fails, including when the package is gone or requests no
		// permissions: requestedPermissions is then null, Arrays.asList throws, and the catch
		// absorbs it.
		int flags = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
			String[] rp = pi.requestedPermissions;
			List requestedPlist = Arrays.asList(rp);

			// All three permissions are needed: an app with only INTERNET and RECORD_AUDIO is not
			// flagged as spyware.
			boolean spyware =
					requestedPlist.contains("android.permission.GET_ACCOUNTS")
					&& requestedPlist.contains("android.permission.INTERNET")
					&& (requestedPlist.contains("android.permission.RECORD_AUDIO"));

			boolean contact_stealer = (requestedPlist.contains("android.permission.READ_CONTACTS") || requestedPlist.contains("android.permission.WRITE_CONTACTS"));

			boolean sms_phone_call_stealer =
					requestedPlist.contains("android.permission.SEND_SMS")
					|| requestedPlist.contains("android.permission.CALL_PHONE");

			/*
			 * Access to mail, chat and SMS data.
			 */
			boolean mail_sms_stealer =
					requestedPlist.contains("com.google.android.gm.permission.WRITE_GMAIL")
					|| requestedPlist.contains("com.google.android.gtalkservice.permission.GTALK_SERVICE")
					|| requestedPlist.contains("com.google.android.providers.talk.permission.READ_ONLY")
					|| requestedPlist.contains("com.google.android.providers.talk.permission.WRITE_ONLY")
					|| requestedPlist.contains("android.permission.RECEIVE_SMS")
					|| requestedPlist.contains("android.permission.WRITE_SMS")
					|| (requestedPlist.contains("android.permission.RECEIVE_MMS")
							&& (requestedPlist.contains("android.permission.READ_SMS")
							|| requestedPlist.contains("com.google.android.gm.permission.READ_GMAIL") || requestedPlist
							.contains("com.android.email.permission.READ_ATTACHMENT")));

			boolean history_bookmarks_stealer =
					requestedPlist.contains("com.android.browser.permission.WRITE_HISTORY_BOOKMARKS")
					|| requestedPlist.contains("com.android.browser.permission.READ_HISTORY_BOOKMARKS");

			// Location alone is not enough; it is flagged only together with INTERNET.
			boolean location_stealer =
					(requestedPlist.contains("android.permission.ACCESS_COARSE_LOCATION") || requestedPlist.contains("android.permission.ACCESS_FINE_LOCATION"))
					&& requestedPlist.contains("android.permission.INTERNET");

			// GET_ACCOUNTS also feeds the spyware rule, so one permission can set two flags and
			// add two to ScanTask's threat count.
			boolean account_stealer =
					(requestedPlist.contains("com.google.android.googleapps.permission.GOOGLE_AUTH")
							|| requestedPlist.contains("android.permission.GET_ACCOUNTS")
							|| requestedPlist.contains("android.permission.MANAGE_ACCOUNTS") || requestedPlist
							.contains("android.permission.USE_CREDENTIALS"));

			// Each rule sets its own bit, so the result can carry several flags at once; for
			// example, CALL_PHONE plus READ_CONTACTS yields FLAG_SMS_PHONE_CALL | FLAG_CONTACT.
			if (spyware) {
				flags = flags | Threats.FLAG_SPYWARE;
			}
			if (contact_stealer) {
				flags = flags | Threats.FLAG_CONTACT;
			}
			if (sms_phone_call_stealer) {
				flags = flags | Threats.FLAG_SMS_PHONE_CALL;
			}
			if (mail_sms_stealer) {
				flags = flags | Threats.FLAG_MAIL_SMS;
			}
			if (history_bookmarks_stealer) {
				flags = flags | Threats.FLAG_HISTORY;
			}
			if (location_stealer) {
				flags = flags | Threats.FLAG_LOCATION;
			}
			if (account_stealer) {
				flags = flags | Threats.FLAG_ACCOUNT;
			}
		} catch (Exception e) {
			// ignore
		}

		return flags;
	}
	
	public static ScanResult detectAdFrameworks(PackageInfo packageInfo, PackageItemInfo[] packageItems, String type, Set classes) {
		// A package with no components of the requested kind gives null, the same as a package
		// with no matches.
		if (packageItems == null) {
			return null;
		}

		StringBuffer frameworkNames = new StringBuffer("");
		boolean found = false;

		// Null entries are skipped, and each remaining item is tested against every filter, so one
		// item that matches two filters records both frameworks.
		for (PackageItemInfo packageItem : packageItems) {
			if (packageItem == null)
				continue;
			for (PackagePrefixFilter filter : Threats.AD_SDKS) {
				if (filter.matches(packageItem)) {
					Log.i("AirPushDetector", "Detected ad framework " + filter.frameworkName + " in package " +
							packageInfo.packageName + " as " + type + " " + packageItem.name);
					found = true;
					// Each new name gets a trailing ", ", which ScanTask counts to get the number
					// of frameworks and getSummary trims for display.
					if (!frameworkNames.toString().contains(filter.frameworkName))
						frameworkNames.append(filter.frameworkName + ", ");
				}
			}
		}

		if (found) {
			return new ScanResult(packageInfo, frameworkNames.toString());
		} else {
			return null;
		}
	}

}
