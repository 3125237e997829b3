/*
 * Matches a component when its whole, case-sensitive name fits a compiled regular expression, in
 * place of the parent's lowercased prefix test.
 */
package com.sydanex.antivirus.model;

import android.content.pm.PackageItemInfo;

import java.util.regex.Pattern;

class RegexPackageFilter extends PackagePrefixFilter {
	private Pattern pattern;

	public RegexPackageFilter(String frameworkName, String pattern) {
		super(frameworkName, "");
		this.pattern = Pattern.compile(pattern);
	}

	@Override
	public boolean matches(PackageItemInfo pii) {
		return pattern.matcher(pii.name).matches();
	}
}
