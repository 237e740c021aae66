/*
 * Static helpers: a synchronized generator of command serials built from a second-resolution
 * timestamp and a per-second counter, zero-padding, and checks that reject null, blank or zero
 * values.
 */
package com.norledor;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class Util {
	/**
	 * Counter ceiling that fits the six padded digits.
	 */
	private static final int MAX_INDEX = 999999;
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
	private static long lastTime = System.currentTimeMillis();
	private static int lastIndex = 0;

	public synchronized static String getCommandSn() {
		long now = System.currentTimeMillis();
		// String comparison at second resolution: a call in the same second, or after the clock
		// moved back, continues the counter, and a later second restarts it at 1.
		if (DATE_FORMAT.format(new Date(now)).compareTo(DATE_FORMAT.format(new Date(lastTime))) <= 0) {
			lastIndex++;
			if (lastIndex > MAX_INDEX) {
				try {
					// After 999999 serials in one second, waits a second and retries; the else
					// branch resets the counter once the second has changed.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return getCommandSn();
			}
		} else {
			lastIndex = 1;
		}
		lastTime = now;
		StringBuilder sb = new StringBuilder();
		// Result is "01", the 14-digit time and a 6-digit counter, 22 characters; counter 7
		// becomes "000007".
		sb.append("01").append(DATE_FORMAT.format(new Date(now))).append(formatIndex(6, lastIndex, '0'));
		return sb.toString();
	}

	public static String formatIndex(int toLen, int val, char fillChar) {
		// Values already toLen or longer come back unpadded, e.g. (6, 1234567, '0') gives
		// "1234567".
		int len = (val + "").length();
		if (len >= toLen) {
			return val + "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < toLen - len; i++) {
			sb.append(fillChar);
		}
		sb.append(val);
		return sb.toString();
	}

	public static String handleEmpty(String s) {
		if (s == null || s.trim().length() == 0) {
			return "";
		}
		return s;
	}

	// empty checkers
	public static String filterEmpty(String s) {
		if (s == null || s.trim().length() == 0) {
			throw new RuntimeException("empty String");
		}
		return s;
	}

	/**
	 * The numeric overloads treat zero as empty.
	 */
	public static int filterEmpty(int k) {
		if (k == 0) {
			throw new RuntimeException("empty int");
		}
		return k;
	}

	public static long filterEmpty(long k) {
		if (k == 0) {
			throw new RuntimeException("empty long");
		}
		return k;
	}

	public static double filterEmpty(double k) {
		if (k == 0) {
			throw new RuntimeException("empty double");
		}
		return k;
	}

}
