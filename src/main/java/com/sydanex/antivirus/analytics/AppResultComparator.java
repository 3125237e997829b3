/*
 * Orders InstalledAppItem values by descending score, so scores 5 and 3 compare as -1 and 5 comes
 * first; any other element type fails the cast.
 */
package com.sydanex.antivirus.analytics;

import com.sydanex.antivirus.model.InstalledAppItem;

import java.util.Comparator;

public class AppResultComparator implements Comparator {
	public int compareByScore(InstalledAppItem o1, InstalledAppItem o2) {
		if (o1.getScore() > o2.getScore()) {
			return -1;
		} else if (o1.getScore() < o2.getScore()) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object a, Object b) {
		return compareByScore((InstalledAppItem) a, (InstalledAppItem) b);
	}

}
