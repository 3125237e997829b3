package com.sydanex.antivirus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for scan results returned by {@link ScanTask}.
 *
 */
public class ScanReport {
	
	/**
	 * Apps flagged by the scan.
	 */
	public List items = new ArrayList();
}
