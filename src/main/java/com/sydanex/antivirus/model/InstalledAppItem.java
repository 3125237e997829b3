/*
 * Holds one installed app's icon, package name, label, level, score and checked state for data
 * binding. Only setChecked notifies observers, so bound views are told only about changes to the
 * checked state.
 */
package com.sydanex.antivirus.model;

import android.graphics.drawable.Drawable;

import com.sydanex.antivirus.util.SystemUtils;

public class InstalledAppItem extends android.databinding.BaseObservable {

	private Drawable icon;
	private String packageName;
	private CharSequence label;
	private int level;
	private int score;
	private boolean checked;

	public CharSequence getLabel() {
		return this.label;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(CharSequence label) {
		this.label = label;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// Called after the field changes so that notifyPropertyChanged(2) sees the new checked value.
		notifyPropertyChanged(2);
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * Score is also the input to getSizeLabel, so setting it changes the size label too.
	 */
	public void setScore(int score) {
		this.score = score;

	}

	public int getScore() {
		return this.score;
	}

	/**
	 * Formats score through SystemUtils.formatSize; level plays no part in it.
	 */
	public String getSizeLabel() {
		return (SystemUtils.formatSize(this.score));
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean isChecked() {
		return this.checked;
	}

}
