/*
 * Parses a five-field "~"-separated response package and exposes its parts read-only, keeping the
 * raw text for getPkg.
 */
package com.norledor.receive.seg;

import com.norledor.Constant;
import com.norledor.base.ReceiveInf;

public class SegOperateResponse implements ReceiveInf {

	public static final String COMMAND_KEY = "Response";
	private String pkg;
	private String sn;
	private String callLetter;
	private long commandId;
	private int result;
	private String value;

	public String getSn() {
		return sn;
	}

	public String getCallLetter() {
		return callLetter;
	}

	public long getCommandId() {
		return commandId;
	}

	public int getResult() {
		return result;
	}

	public String getValue() {
		return value;
	}

	public void init(String pkg) {
		// Stored before parsing, so getPkg returns the input even if a parse below throws.
		this.pkg=pkg;
		// Limit -1 keeps an empty final value; fields 2 and 3 must be numeric, and fewer than five
		// fields throws ArrayIndexOutOfBoundsException.
		String[] params = pkg.split(Constant.PARAM_SEP_UN, -1);
		sn = params[0];
		callLetter = params[1];
		commandId = Long.parseLong(params[2]);
		result = Integer.parseInt(params[3]);
		value = params[4];
	}
	public String getPkg() {
		return pkg;
	}
}
