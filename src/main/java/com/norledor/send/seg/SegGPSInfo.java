/*
 * Turns one GPS record, whose fields are inherited from SegBaseGPSInfo, into a single delimited
 * text package, and can load part of that record from a Properties object. init fills only the
 * keys it reads, so fields such as sn, lon, lat, speed and gpsTime have to be set elsewhere before
 * getCommandString runs. The package holds 26 positional fields joined by Constant.PARAM_SEP and
 * closed by Constant.PACKAGE_SEP.
 */
package com.norledor.send.seg;

import com.norledor.Constant;
import com.norledor.Util;
import com.norledor.base.SendInf;
import com.norledor.base.seg.SegBaseGPSInfo;

import java.text.SimpleDateFormat;
import java.util.Properties;

public class SegGPSInfo extends SegBaseGPSInfo implements SendInf {

	/**
	 * Each append below follows the position list in the format block, from 0 for sn to 25 for
	 * temperature. Moving or inserting a field shifts every later position.
	 */
	public String getCommandString() {
		
		/*
		 * 
		格式定义：gpsinfo.sn+ ‘~’
			+ gpsinfo.adminer+ ‘~’
			+ gpsinfo.unitId+ ‘~’
			+ gpsinfo.callLetter+ ‘~’
			+ gpsinfo.numberPlate+ ‘~’
			+ Gpsinfo.lon+ ‘~’
			+ Gpsinfo.lat+ ‘~’
			+ Gpsinfo.course+ ‘~’
			+ gpsinfo.speed+ ’~’
			+ gpsinfo.diff+ ’~’
			+ gpsinfo.locStatus+ ’~’
			//响应消息ID
			+ gpsinfo.responseId + ’~’
			+ gpsinfo.state + ’~’
			+ gpsinfo.GPSTime + ’~’
			+ gpsinfo.isAlarm
			+ ‘~’ + gpsinfo.referencePosition
			+ ‘~’ + gpsinfo.content
			+ ‘~’ + Gpsinfo.vehicleKindId
			+ ‘~’ + thirddata.alarmType
			+ ‘~’ + thirddata. bHistoryRecord
			+ ‘~’ + adminer.Id
			+ ‘~’ + gpsinfo.roadType
			+ ‘~’ + gpsinfo.lon1
			+ ‘~’ + gpsinfo.lat1
			+ ‘~’ + gpsinfo.totalDistance
			+ ‘~’ + giinfo.temperature
			+ ‘|’
			
			
			0+	 Gpsinfo.sn+‘~’
			1+	gpsinfo.adminer+‘~’
			2+	gpsinfo.unitId+‘~’
			3+	gpsinfo.callLetter+‘~’
			4+	gpsinfo.numberPlate+‘~’
			5+	Gpsinfo.lon+‘~’
			6+	Gpsinfo.lat+‘~’
			7+	 Gpsinfo.course+‘~’
			8+	gpsinfo.speed+’~’
			9+	gpsinfo.diff+’~’
			10+	gpsinfo.locStatus+’~’
			//响应消息ID
	　　			11+	gpsinfo.responseId + ’~’
			12+	gpsinfo.state + ’~’
			13+	gpsinfo.GPSTime + ’~’
			14+	gpsinfo.isAlarm + ‘~’
			15+	gpsinfo.referencePosition + ‘~’
			16+	gpsinfo.content + ‘~’
			17+	Gpsinfo.vehicleKindId + ‘~’
			18+	thirddata.alarmType  + ‘~’
			19+	gpsinfo. bHistoryRecord + ‘~’
			20+	adminer.Id + ‘~’
			21+	gpsinfo.roadType  + ‘~’
			22+	gpsinfo.lon1 + ‘~’
			23+	gpsinfo.lat1 + ‘~’
			24+	gpsinfo.totalDistance + ‘~’
			25+	giinfo.temperature    + ‘|’

		 */
		
		
	    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期格式

		StringBuilder sb = new StringBuilder();

	    sb.append(Util.filterEmpty(sn)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(adminer)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(unitId)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(callLetter)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(numberPlate)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(lon)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(lat)).append(Constant.PARAM_SEP);
	    // From course on, the numeric fields go straight to StringBuilder.append and skip the
	    // filterEmpty or handleEmpty wrappers, so a 0 is written as 0.
	    sb.append(course).append(Constant.PARAM_SEP);
	    sb.append(speed).append(Constant.PARAM_SEP);
	    sb.append(diff).append(Constant.PARAM_SEP);
	    sb.append(locStatus).append(Constant.PARAM_SEP);
	    sb.append(responseId).append(Constant.PARAM_SEP);
	    sb.append(Util.handleEmpty(state)).append(Constant.PARAM_SEP);
	    // gpsTime is written as year-month-day hours:minutes:seconds. The formatter is built fresh
	    // in each call, so no two calls share SimpleDateFormat's mutable state.
	    sb.append(df.format(gpsTime)).append(Constant.PARAM_SEP);
	    sb.append(isAlarm).append(Constant.PARAM_SEP);
	    sb.append(Util.handleEmpty(referencePosition)).append(Constant.PARAM_SEP);
	    sb.append(Util.handleEmpty(content)).append(Constant.PARAM_SEP);
	    sb.append(vehicleKindId).append(Constant.PARAM_SEP);
	    sb.append(alarmType).append(Constant.PARAM_SEP);
	    sb.append(bHistoryRecord).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(adminerId)).append(Constant.PARAM_SEP);
	    sb.append(roadType).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(lon1)).append(Constant.PARAM_SEP);
	    sb.append(Util.filterEmpty(lat1)).append(Constant.PARAM_SEP);
	    sb.append(totalDistance).append(Constant.PARAM_SEP);
	    // temperature is the last field and gets no PARAM_SEP after it. PACKAGE_SEP follows it
	    // instead.
	    sb.append(Util.handleEmpty(temperature));
	    
		sb.append(Constant.PACKAGE_SEP);
		
		return sb.toString();
				
	}
	
	/**
	 * Each key falls back to "0" or "", so a missing key gives 0 or an empty string. A value that
	 * is present but not numeric makes Integer.parseInt throw NumberFormatException, and the
	 * fields assigned before it keep their new values.
	 */
	public void init(Properties prop){
		this.course = Integer.parseInt(prop.getProperty("course", "0"));
		this.diff = Integer.parseInt(prop.getProperty("diff", "0"));
		// The key read here is locState, and it fills the field locStatus.
		this.locStatus = Integer.parseInt(prop.getProperty("locState", "0"));
		this.responseId = Integer.parseInt(prop.getProperty("responseId", "0"));
		this.state = prop.getProperty("state", "");
		this.isAlarm = Integer.parseInt(prop.getProperty("isAlarm", "0"));
		this.content = prop.getProperty("content", "");
		this.alarmType = Integer.parseInt(prop.getProperty("alarmType", "0"));
		this.bHistoryRecord = Integer.parseInt(prop.getProperty("bHistoryRecord", "0"));
		this.roadType = Integer.parseInt(prop.getProperty("roadType", "0"));
		// The key is read as totalDiatance. A property under any other spelling leaves
		// totalDistance at 0.
		this.totalDistance = Integer.parseInt(prop.getProperty("totalDiatance", "0"));		
		
	}
	
}
