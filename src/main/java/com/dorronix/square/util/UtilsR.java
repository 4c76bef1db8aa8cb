/*
 * Holds integer constants named after the game's message, menu and help strings. They are fixed
 * literals, so they keep their written values even if the R.string ids used elsewhere differ.
 */
package com.dorronix.square.util;

public class UtilsR {
	public static final int msj_new_level = 2131034152;
    public static final int msj_dead = 2131034153;
    public static final int msj_points = 2131034154;
    public static final int msj_record = 2131034155;
    
    public static final int start = 2131034156;
    public static final int hiscore = 2131034157;
    public static final int tutorial = 2131034158;
    
    // Help
    public static final int help_0 = 2131034159;
    public static final int help_1 = 2131034160;
    public static final int help_2 = 2131034161;
    public static final int help_3 = 2131034162;
    public static final int help_4 = 2131034163;
    public static final int help_5 = 2131034164;
}
