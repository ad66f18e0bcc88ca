package com.ixderix.BattleDota.uc;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
