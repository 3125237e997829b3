package com.sydanex.antivirus.model;

import android.content.pm.PackageItemInfo;

import java.util.Locale;

/**
 * Matches a package item by case-insensitive name prefix, both sides lowercased with Locale.US.
 */
public class PackagePrefixFilter {
	public String frameworkName;
	public String prefix;

	public PackagePrefixFilter(String frameworkName, String packageNamePrefix){
		this.frameworkName = frameworkName;
		// Lowercased once here so matches only lowercases the item name.
		this.prefix = packageNamePrefix.toLowerCase(Locale.US);
	}

	public boolean matches(PackageItemInfo pii){
		return pii.name.toLowerCase(Locale.US).startsWith(prefix);
	}
}
