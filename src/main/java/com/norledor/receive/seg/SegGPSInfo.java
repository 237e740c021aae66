/*
 * Parses one "~"-separated GPS package into the inherited fields by position, reading 26 values in
 * a fixed order.
 */
package com.norledor.receive.seg;

import com.norledor.Constant;
import com.norledor.base.ReceiveInf;
import com.norledor.base.seg.SegBaseGPSInfo;

import java.sql.Timestamp;

public class SegGPSInfo extends SegBaseGPSInfo implements ReceiveInf {

	@Override
	public void init(String pkg) {
		// Limit -1 keeps trailing empty fields, so an empty last temperature still yields index
		// 25; fewer than 26 fields throws ArrayIndexOutOfBoundsException, and extra fields are
		// ignored.
		String[] params = pkg.split(Constant.PARAM_SEP_UN, -1);
		int index = 0;
		sn = params[index++];
		adminer = params[index++];
		// Numeric fields have no blank handling: an empty or non-numeric value throws
		// NumberFormatException, and fields assigned before it keep their new values.
		unitId = Long.parseLong(params[index++]);
		callLetter = params[index++];
		numberPlate = params[index++];
		lon = Double.parseDouble(params[index++]);
		lat = Double.parseDouble(params[index++]);
		course = Integer.parseInt(params[index++]);
		speed = Double.parseDouble(params[index++]);
		diff = Integer.parseInt(params[index++]);
		locStatus = Integer.parseInt(params[index++]);
		responseId = Integer.parseInt(params[index++]);
		state = params[index++];
		// Text not in JDBC timestamp form makes Timestamp.valueOf throw IllegalArgumentException.
		gpsTime = Timestamp.valueOf(params[index++]);
		isAlarm = Integer.parseInt(params[index++]);
		referencePosition = params[index++];
		content = params[index++];
		vehicleKindId = Integer.parseInt(params[index++]);
		alarmType = Integer.parseInt(params[index++]);
		bHistoryRecord = Integer.parseInt(params[index++]);
		adminerId = Long.parseLong(params[index++]);
		roadType = Integer.parseInt(params[index++]);
		lon1 = Double.parseDouble(params[index++]);
		lat1 = Double.parseDouble(params[index++]);
		totalDistance = Double.parseDouble(params[index++]);
		temperature = params[index++];
	}
}
