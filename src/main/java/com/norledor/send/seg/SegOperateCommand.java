/*
 * Holds one operate command and flattens it into a single delimited package. The command is a
 * sequence number, a call letter, a CommandId, up to four text parameters and a response flag.
 * Callers set the fields through the setters and then call getCommandString, which writes eight
 * positional fields joined by Constant.PARAM_SEP and ends with Constant.PACKAGE_SEP. CommandId
 * maps each named command to the numeric code written into the package.
 */
package com.norledor.send.seg;

import com.norledor.Constant;
import com.norledor.Util;
import com.norledor.base.SendInf;

public class SegOperateCommand implements SendInf{
	/*
	0+ //序号
	1+ //上传车辆
	2+ //消息ID
	3+ //参数1
	4+ //参数2
	5+ //参数3
	6+ //参数4
	7+ //是否需要回复
	*/
	
	public static final String COMMAND_KEY ="Operate";
	
	/**
	 * Each constant stores its code as a long, and no two constants share a code. The L-suffixed
	 * entries such as 0x80000426L are larger than Integer.MAX_VALUE. An int literal would hold
	 * them as negative numbers, so the long keeps every code positive when it is printed.
	 */
	public static enum CommandId {

		//终端控制信息系列
		CMD_TYPE_RESPOND_ONCE(0x00000001), //单次定位
		CMD_TYPE_RESPOND_TIME_AFTER_TIME(0x00000015), //定时定距发送
		CMD_TYPE_STOP_RESPOND(0x00000016),//停止定时定距上传
		CMD_TYPE_SM(0x00000035),//SM
		CMD_TYPE_START_RESPOND_TIME(0x00000038),//启动GPS定时定距上传
		CMD_TYPE_STOP_RESPOND_TIME(0x00000039),//停止GPS定时定距上传


		//报警信息系列
		CMD_TYPE_SET_SPEED_VALUE_LIMITED(0x0000001d), //设置超速报警速度值
		CMD_TYPE_CANCEL_SPEED_LIMITED(0x0000001e), //取消超速报警
		
		CMD_TYPE_CALL(0x00000018), //拨打手机电话
		CMD_TYPE_LISTEN_INTO(0x00000017), //手机监听
		
		
		CMD_TYPE_SET_ZONE_LIMITED(0x0000001f), //设置禁行区
		CMD_TYPE_CANCEL_ZONE_LIMITED(0x00000020), //取消禁行区
		
		CMD_TYPE_HOLD_BID_PACKET(0x000000d2), //点呼继续
		
		//电话设置系列
		CMD_TYPE_PICK_UP_THE_TELEPHONE_NOT_ENABLED(0x0000000b), //摘机不能拨打电话
		CMD_TYPE_PHONE_RESUME(0x0000000d), //电话恢复
		
		//历史信息系列
		CMD_TYPE_HISTROY_RESPOND(0x00000012), //历史信息上传
		CMD_TYPE_STOP_HISTORY_RESPOND(0x00000014), //停止历史信息上传
		CMD_TYPE_SET_HISTORY_RECORD_INTERVAL(0x0000001c), //设置历史记录间隔时间
		
		
		CMD_TYPE_START_CONTROL(0x00000110), //启动断油断电(车俩控制)
		CMD_TYPE_END_CONTROL(0x00000111), //停止断油断电(车俩控制)
		
		
		//定时 定距系列指令

		CMD_TYPE_ACC_RESPOND(0x00000042),//开启ACC定位信息上传
		CMD_TYPE_ACC_STOP_RESPOND(0x00000043),//关闭ACC定位信息上传
		CMD_TYPE_SET_GPRS_COMMU_PARAMS(0x00000057),//设置GPRS通讯参数
		CMD_TYPE_SET_GPRS_ACCESS_ADDRESS(0x000000ea),//设置GPRS接入点地址
		CMD_TYPE_SET_SECOND_OVERSPEED_PARAM(0x0000032c), //设置二级超速报警参数
		CMD_TYPE_CANCEL_SECOND_OVERSPEED_PARAM(0x0000032d),//取消二级超速报警参数
		CMD_TYPE_POLLING(0x0000f000), //定时查询
		CMD_TYPE_CANCEL_POLLING(0x0000f001), //取消定时查询
		
		CMD_TYPE_ALTER_SERVICE_CENTER_PHONE_NUMBER(0x00000025), //修改服务中心电话号码
		CMD_TYPE_ALTER_GPS_SERVICE_CENTER_SM_NUMBER_IN(0x00000026), //修改GPS接入点SM号码
		
		//扩展指令
		CMD_TYPE_IO_PARAM_SET(0x0000032b), //IO参数设置
		CMD_TYPE_RESET(0x00000002),//系统重启
		CMD_TYPE_SET_TIRE_DRIVE_PARAM(0x0000033d), //设置疲劳驾驶参数
		CMD_TYPE_CANCEL_TIRE_DRIVE_PARAM_LIMIT(0x0000033e), //取消疲劳驾驶参数限制
		CMD_TYPE_SET_ALARM_VOICE_WARN(0x00000367), //设置报警语音提示
		CMD_TYPE_CANCEL_ALARM_VOICE_WARN(0x00000368), //取消报警语音提示
		CMD_TYPE_SET_SHOOT_PHOTO_PARAM(0x0000036a), //设置拍照参数
		CMD_TYPE_CLEAR_SHOOT_PHOTO_PARAM(0x0000036b), //取消拍照参数
		CMD_TYPE_START_SHOOT_PHOTO(0x0000026c), //要求拍照
		CMD_TYPE_QUERY_PHOTO_LIST(0x0000026e), //查询照片
		CMD_TYPE_GET_SINGLE_PHOTO(0x0000026d), //获取单张图片
		CMD_TYPE_SET_OIL_CONTROL_PARAM(0x00000400), //设置断油参数
		CMD_TYPE_QUERY_OIL_CONTROL_PARAM(0x00000401), //查询断油参数
		CMD_TYPE_SEND_ALARM_BILL(0x00000405), //发送报警单语音
		
		CMD_TYPE_FUZZ_DIS_INFO(0x00000407), //发送模糊调度信息
		
		CMD_TYPE_PHOTO_START_TIME_REPORT(0x00000371), // 拍照启动定时上传
		CMD_TYPE_PHOTO_STOP_TIME_REPORT(0x00000372), // 拍照停止定时上传
		
		//公安部相关的协议指令
		CMD_TYPE_LOCK_CRICUIT_OIL(0x00000006), //锁电路断油
		CMD_TYPE_OPEN_CRICUIT_OIL(0x00000007), //开电路断油
		CMD_TYPE_START_NAVIGATION(0x00000292), //导航信息请求

		CMD_SETUP_NOTACC_ITV(0x0000040a), //设置汇报间隔
		CMD_TYPE_PI_LOCK_ENGINE(0x00000426), //锁引擎
		/**
		 * Each ACK entry equals its request code plus 0x80000000. For example, 0x00000426 +
		 * 0x80000000 = 0x80000426, and the same holds for 0x427, 0x428 and 0x429.
		 */
		CMD_TYPE_PI_LOCK_ENGINE_ACK(0x80000426L), // 中心应答锁引擎
		CMD_TYPE_PI_SPEED_LIMITED(0x00000427), //设置最高车速
		CMD_TYPE_PI_SPEED_LIMITED_ACK(0x80000427L), // 中心应答设置最高车速
		CMD_TYPE_PI_SPEED_LIMITED_SUCCESS(0x0000042a), // 最高车速设置成功
		CMD_TYPE_PI_UNLOCK_ENGINE(0x00000428), // 解锁引擎
		CMD_TYPE_PI_UNLOCK_ENGINE_ACK(0x80000428L), // 中心应答解锁引擎
		CMD_TYPE_PI_CANCEL_SPEED_LIMITED(0x00000429), // 取消最高车速
		CMD_TYPE_PI_CANCEL_SPEED_LIMITED_ACK(0x80000429L), //中心应答取消最高车速
		CMD_TYPE_PI_CANCEL_SPEED_LIMITED_SUCCESS(0x0000042b), //取消最高车速成功
		CMD_TYPE_ACCIDENT_DOUBT(0x00010011), //怀疑事故
		;

		private final long value;

		public long getValue() {
			return value;
		}

		private CommandId(long value) {
			this.value = value;
		}
	}
	
	
	private String sn;
	private String callLetter;
	private CommandId commandId;
	private String param1;
	private String param2;
	private String param3;
	private String param4;
	/**
	 * responseOrNot stays 0 if setResponseOrNot is never called. It is written as the final field.
	 */
	private int responseOrNot;

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}
	
	public String getCallLetter() {
		return callLetter;
	}

	public void setCallLetter(String callLetter) {
		this.callLetter = callLetter;
	}
	
	public int getResponseOrNot() {
		return responseOrNot;
	}

	public void setResponseOrNot(int responseOrNot) {
		this.responseOrNot = responseOrNot;
	}
	
	public CommandId getCommandId() {
		return commandId;
	}

	/**
	 * getCommandString reads commandId.value directly, so a command must be set here before the
	 * string is built. A null id ends in NullPointerException.
	 */
	public void setCommandId(CommandId commandId) {
		this.commandId = commandId;
	}
	
	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}	
	
	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}		
	
	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}		
	
	public String getParam4() {
		return param4;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}
	
	/**
	 * Fields follow the format block: sn, callLetter, command code, param1 to param4, then the
	 * response flag. The flag gets no PARAM_SEP, and PACKAGE_SEP is appended right after it.
	 */
	public String getCommandString() {
		/*
		格式定义：
		Operateinfo.sn+ ‘~’
			+ Operateinfo.callLetter+ ‘~’
			+ Operateinfo.commandId+ ‘~’
			+ Operateinfo.param1+ ‘~’
			+ Operateinfo.param2+ ‘~’
			+ Operateinfo.param3+ ‘~’
			+ Operateinfo.param4+ ‘~’
			+ Operateinfo. ResponseOrNot+‘|’
		 */
		
										
		StringBuilder sb = new StringBuilder();
		
		// sn and callLetter are appended as they are, so an unset value becomes the text null in
		// the output. The four params, by contrast, pass through Util.handleEmpty.
		sb.append(sn).append(Constant.PARAM_SEP);
		sb.append(callLetter).append(Constant.PARAM_SEP);
		// append(long) writes the code in decimal, not hex. CMD_TYPE_RESPOND_TIME_AFTER_TIME
		// (0x00000015) appears as 21, and CMD_TYPE_PI_LOCK_ENGINE_ACK (0x80000426L) appears as
		// 2147483648 + 1062 = 2147484710.
		sb.append(commandId.value).append(Constant.PARAM_SEP);	
		sb.append(Util.handleEmpty(param1)).append(Constant.PARAM_SEP);
		sb.append(Util.handleEmpty(param2)).append(Constant.PARAM_SEP);
		sb.append(Util.handleEmpty(param3)).append(Constant.PARAM_SEP);
		sb.append(Util.handleEmpty(param4)).append(Constant.PARAM_SEP);
		sb.append(responseOrNot);
		sb.append(Constant.PACKAGE_SEP);
									
		return sb.toString();
	}
	
	
}
