/*
 * Sorts ScanResult values by descending status plus threatCount: status 3 with 2 threats (5) comes
 * before status 2 with 1 threat (3).
 */
package com.sydanex.antivirus.model;

import java.util.Comparator;

class ScanResultComparator implements Comparator {
	
	final ScanTask owner;

	ScanResultComparator(ScanTask task) {
		owner = task;
	}

	public int compareByRisk(ScanResult o1, ScanResult o2) {
		int risk1 = o1.status + o1.threatCount;
		int risk2 = o2.status + o2.threatCount;
		return risk1 < risk2 ? 1 : (risk1 > risk2 ? -1 : 0);

	}

	@Override
	public int compare(Object a, Object b) {
		return compareByRisk((ScanResult) a, (ScanResult) b);
	}
}
