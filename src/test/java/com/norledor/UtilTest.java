/*
 * Checks that Util.getCommandSn gives 22-digit serials starting with 01, and that two calls in a
 * row differ.
 */
package com.norledor;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void commandSnIsTimeAndIndex() {
		String first = Util.getCommandSn();
		String second = Util.getCommandSn();
		assertTrue(first, first.matches("01\\d{14}\\d{6}"));
		assertNotEquals(first, second);
	}
}
