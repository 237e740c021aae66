/*
 * Holds one GPS position record in protected fields with getters and setters. SegGPSInfo extends
 * it and assigns the fields directly while parsing a package, while the setters let other code
 * fill or change a record. No value is checked, so null strings and zero numbers are stored as
 * given.
 */
package com.norledor.base.seg;

import java.sql.Timestamp;

public class SegBaseGPSInfo {
	
	/**
	 * Label string for this record type; no code in this class reads it.
	 */
	public static final String COMMAND_KEY="Gpsinfo";
	
	/**
	 * Fields are declared in the order SegGPSInfo.init reads them, from sn at package index 0 to
	 * temperature at index 25, so the declarations mirror the package layout.
	 */
	protected String sn;
	protected String adminer;
	protected long unitId;
	protected String callLetter;
	protected String numberPlate;
	protected double lon;
	protected double lat;
	protected int course;
	protected double speed;
	protected int diff;
	protected int locStatus;
	protected int responseId;
	protected String state;
	/**
	 * Filled by Timestamp.valueOf, so the source text must follow the yyyy-[m]m-[d]d
	 * hh:mm:ss[.f...] form.
	 */
	protected Timestamp gpsTime;
	protected int isAlarm;
	protected String referencePosition;
	/**
	 * Raw text fields like this one cannot contain "~" or "|", because those characters split the
	 * incoming data before any field is assigned.
	 */
	protected String content;
	protected int vehicleKindId;
	protected int alarmType;
	/**
	 * Its accessors are getBHistoryRecord and setBHistoryRecord; the setter parameter drops the b
	 * prefix, so the assignment needs no this.
	 */
	protected int bHistoryRecord;
	/**
	 * unitId and adminerId are the only long fields, and both are parsed with Long.parseLong.
	 */
	protected long adminerId;
	protected int roadType;
	/**
	 * Read from package indices 22 and 23, right after roadType at 21.
	 */
	protected double lon1;
	protected double lat1;
	protected double totalDistance;
	protected String temperature;
	
	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getAdminer() {
		return adminer;
	}

	public void setAdminer(String adminer) {
		this.adminer = adminer;
	}

	public long getUnitId() {
		return unitId;
	}

	public void setUnitId(long unitId) {
		this.unitId = unitId;
	}

	public String getCallLetter() {
		return callLetter;
	}

	public void setCallLetter(String callLetter) {
		this.callLetter = callLetter;
	}

	public String getNumberPlate() {
		return numberPlate;
	}

	public void setNumberPlate(String numberPlate) {
		this.numberPlate = numberPlate;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public int getCourse() {
		return course;
	}

	public void setCourse(int course) {
		this.course = course;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public int getDiff() {
		return diff;
	}

	public void setDiff(int diff) {
		this.diff = diff;
	}

	public int getLocStatus() {
		return locStatus;
	}

	public void setLocStatus(int locStatus) {
		this.locStatus = locStatus;
	}

	public int getResponseId() {
		return responseId;
	}

	public void setResponseId(int responseId) {
		this.responseId = responseId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Timestamp getGpsTime() {
		return gpsTime;
	}

	public void setGpsTime(Timestamp gpsTime) {
		this.gpsTime = gpsTime;
	}

	public int getIsAlarm() {
		return isAlarm;
	}

	public void setIsAlarm(int isAlarm) {
		this.isAlarm = isAlarm;
	}

	public String getReferencePosition() {
		return referencePosition;
	}

	public void setReferencePosition(String referencePosition) {
		this.referencePosition = referencePosition;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getVehicleKindId() {
		return vehicleKindId;
	}

	public void setVehicleKindId(int vehicleKindId) {
		this.vehicleKindId = vehicleKindId;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public int getBHistoryRecord() {
		return bHistoryRecord;
	}

	public void setBHistoryRecord(int historyRecord) {
		bHistoryRecord = historyRecord;
	}

	public long getAdminerId() {
		return adminerId;
	}

	public void setAdminerId(long adminerId) {
		this.adminerId = adminerId;
	}

	public int getRoadType() {
		return roadType;
	}

	public void setRoadType(int roadType) {
		this.roadType = roadType;
	}

	public double getLon1() {
		return lon1;
	}

	public void setLon1(double lon1) {
		this.lon1 = lon1;
	}

	public double getLat1() {
		return lat1;
	}

	public void setLat1(double lat1) {
		this.lat1 = lat1;
	}

	public double getTotalDistance() {
		return totalDistance;
	}

	public void setTotalDistance(double totalDistance) {
		this.totalDistance = totalDistance;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	
}
