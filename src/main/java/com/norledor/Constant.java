/*
 * Separator strings shared by the send, receive and parsing code.
 */
package com.norledor;

public class Constant {
	/**
	 * ~ 				指令内分割符
	 * | 				指令包之间的分割符
	 * \0				插入mem时key的组合符
	 */
	public static final String PARAM_SEP = "~";
	public static final String PARAM_SEP_UN = "~";
	public static final String PACKAGE_SEP = "|";
	/**
	 * Backslash-escaped because split would read a bare "|" as regex alternation.
	 */
	public static final String PACKAGE_SEP_UN = "\\|";
	public static final String SENDKEY_SEP	 ="\0";
}
