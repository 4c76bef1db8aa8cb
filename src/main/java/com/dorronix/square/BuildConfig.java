package com.dorronix.square;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
