/*
 * Contract for received packages: init fills the object from one "~"-separated package.
 */
package com.norledor.base;

public interface ReceiveInf {
	public void init(String pkg);
}
