/*
 * Holds an app's icon, package name and label, each written through its own setter.
 */
package com.sydanex.antivirus.model;

import android.graphics.drawable.Drawable;

public class AppDetails {
	private Drawable icon;
	private String packageName;
	private String label;

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
