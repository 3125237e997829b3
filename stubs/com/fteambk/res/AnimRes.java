package com.fteambk.res;

import com.sydanex.antivirus.R;

/**
 * Stand-in for the maker's resource library, which is served nowhere: its slide animations are
 * the app's own anim resources.
 */
public class AnimRes {
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_out_left = R.anim.slide_out_left;
    public static final int slide_in_left = R.anim.slide_in_left;
    public static final int slide_out_right = R.anim.slide_out_right;
}
