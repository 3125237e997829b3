/*
 * Describes one scanned app: its ad networks, threat flags and counts, a status and display data.
 * It renders them as an HTML summary and as a risk color.
 */
package com.sydanex.antivirus.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.sydanex.antivirus.util.SystemUtils;

public class ScanResult {	
	
	public PackageInfo packageInfo;
	
	public ApplicationInfo applicationInfo;
	
	private Drawable icon;
	
	private String label;
	
	private String packageName;
	
	public String adNetworks;
	
	public int threatFlags = 0;
	
	public int threatCount = 0;
	
	public int adCount = 0;
	
	/**
	 * Defaults to 1. ScanTask sets it to 2 or 3 for flagged non-system apps, and
	 * ScanResultComparator adds it to threatCount for ordering.
	 */
	public int status = 1;

	public ScanResult() {
	}

	public ScanResult(PackageInfo packageInfo, String names) {
		this.packageInfo = packageInfo;
		this.adNetworks = names;
	}
	
	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public Spanned getSummary(){
		Spanned summary;
		
		// Ads take precedence, so an app with both ad networks and threats shows only the ad line.
		if (this.adCount > 0) {
			String temp = this.adNetworks;
			if (temp.length() > 2) {
				// drop the trailing ", "
				temp = temp.substring(0, temp.length() - 2);
			}
			summary = Html.fromHtml("<font color=\"#23a052\">Ads network (" + this.adCount + "): </font> <font color=\"#f17100\">" + temp + "</font>");
		} else if (this.threatCount > 0) {
			// Only the label differs between one threat and several; both show describeThreats of
			// the full flag set.
			if (this.threatCount == 1) {
				summary = Html.fromHtml("<font color=\"#53a5de\">Threat (" + this.threatCount + "): </font> <font color=\"red\">" + SystemUtils.describeThreats(this.threatFlags) + "</font>");
			} else {
				summary = Html.fromHtml("<font color=\"#53a5de\">Threats (" + this.threatCount + "): </font> <font color=\"red\">" + SystemUtils.describeThreats(this.threatFlags) + "</font>");
			}
		} else {
			summary = Html.fromHtml("");
		}
		
		return summary;
	}
	
	public int getRiskColor() {
		int color;
		// Follows the same rule as ScanTask's status. Three or more threats, or a spyware,
		// SMS/phone-call or bad-app flag, give the high color; one or two other threats give the
		// middle color; zero threats give the low color. Example: contact plus location, with
		// threatCount 2, gives the middle color.
		if ((threatCount < 3
				&& ((threatFlags & Threats.FLAG_SPYWARE) == 0)
				&& ((threatFlags & Threats.FLAG_SMS_PHONE_CALL) == 0)
				&& ((threatFlags & Threats.FLAG_BAD_APP) == 0))) {
			if (threatCount == 0) {
				color = Color.parseColor("#4CD964");
			} else {
				color = Color.parseColor("#ff943e");
			}
		} else {
			color = Color.parseColor("#FF0000");

		}
		return color;
	}

}
