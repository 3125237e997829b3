package com.sydanex.antivirus.model;

/**
 * One row of the threat details: a title, the threat's name and what it means.
 */
public class ThreatItem {
	private String title;
	private String subTitle;
	private String detail;
	private int level;

	/**
	 * Fixed at construction; the class has no setters.
	 */
	public ThreatItem(String title, String subTitle, String detail, int level) {
		this.title = title;
		this.subTitle = subTitle;
		this.detail = detail;
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getDetail() {
		return detail;
	}
}
