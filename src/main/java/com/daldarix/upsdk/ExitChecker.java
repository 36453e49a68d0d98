package com.daldarix.upsdk;

/**
 * Back twice within two seconds leaves the home screen.
 */
public class ExitChecker {
	private long lastPress;

	public boolean canExit() {
		long now = System.currentTimeMillis();
		boolean exit = now - lastPress < 2000;
		lastPress = now;
		return exit;
	}
}
