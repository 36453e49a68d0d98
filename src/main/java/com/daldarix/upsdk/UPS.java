package com.daldarix.upsdk;

/**
 * Entry of the task-centre SDK: the host app's listener and the exit check of the home screen.
 */
public class UPS {
	private static UPS instance;
	private static ExitChecker exitChecker = new ExitChecker();
	private UPSListener listener;

	public static synchronized UPS getInstance() {
		if (instance == null) {
			instance = new UPS();
		}
		return instance;
	}

	public UPSListener getListener() {
		return listener;
	}

	public static ExitChecker getUpsExitListener() {
		return exitChecker;
	}
}
