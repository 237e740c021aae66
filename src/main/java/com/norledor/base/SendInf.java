/*
 * Supplies the command text MemClient appends to the cache under a key.
 */
package com.norledor.base;

public interface SendInf {
	public String getCommandString();
}
