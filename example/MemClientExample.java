/*
 * Logs one client on to the mem server and appends one GPS package per vehicle, under the GPS
 * command key plus that vehicle's call letter. It then reads all of them back in one multi-key
 * request from id 0. The returned maxId is where the next poll starts, so a second read from it
 * sees only newer items. A second client then plays the vehicle gateway: it appends a raw operate
 * response under the response key, and the first client reads that back and parses it into fields.
 */
import com.client.MemClient;
import com.norledor.Util;
import com.norledor.base.ReceiveInf;
import com.norledor.base.seg.SegBaseGPSInfo;
import com.norledor.receive.DataSet;
import com.norledor.receive.seg.SegOperateResponse;
import com.norledor.send.seg.SegGPSInfo;
import com.norledor.send.seg.SegOperateCommand;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Sends two vehicles' GPS positions and one operate command to a mem server and polls them back.
 * Arguments: the mem server's ip and port.
 */
public class MemClientExample {

	public static void main(String[] args) {
		String memIp = args[0];
		// The cast keeps the low 16 bits, so a port above 32767 turns negative; for example, 40000
		// becomes -25536.
		short memPort = (short) Integer.parseInt(args[1]);

		MemClient client = new MemClient("example", 1);
		boolean login = client.login(memIp, memPort);
		System.out.println("login: " + login);
		if (!login) {
			return;
		}

		List<String> callLetters = Arrays.asList("13800000001", "13800000002");
		for (int i = 0; i < callLetters.size(); i++) {
			SegGPSInfo gps = new SegGPSInfo();
			gps.init(new Properties());
			gps.setSn(Util.getCommandSn());
			gps.setAdminer("admin");
			gps.setUnitId(1);
			gps.setCallLetter(callLetters.get(i));
			gps.setNumberPlate("A1000" + i);
			gps.setLon(120.15 + i);
			gps.setLat(30.28 + i);
			gps.setLon1(gps.getLon());
			gps.setLat1(gps.getLat());
			gps.setSpeed(40 + 10 * i);
			gps.setGpsTime(new Timestamp(System.currentTimeMillis()));
			gps.setAdminerId(1);
			// Each vehicle gets its own key, which receiveMultiData rebuilds from the same prefix
			// and the call-letter list.
			client.sendData(gps, SegBaseGPSInfo.COMMAND_KEY + gps.getCallLetter());
		}
		DataSet positions = client.receiveMultiData(0, SegBaseGPSInfo.COMMAND_KEY, callLetters, com.norledor.receive.seg.SegGPSInfo.class);
		for (ReceiveInf rec : positions.getResponseList()) {
			com.norledor.receive.seg.SegGPSInfo gps = (com.norledor.receive.seg.SegGPSInfo) rec;
			System.out.println("position: " + gps.getCallLetter() + " " + gps.getNumberPlate() + " at " + gps.getLon() + "," + gps.getLat()
					+ " speed " + gps.getSpeed() + " time " + gps.getGpsTime());
		}
		System.out.println("maxId: " + positions.getMaxId());
		// With nothing appended since maxId, this read finds no items; the test expects null in
		// that case, and that null is what gets printed.
		System.out.println("poll from maxId: " + client.receiveMultiData(positions.getMaxId(), SegBaseGPSInfo.COMMAND_KEY, callLetters,
				com.norledor.receive.seg.SegGPSInfo.class));

		SegOperateCommand command = new SegOperateCommand();
		command.setSn(Util.getCommandSn());
		command.setCallLetter(callLetters.get(0));
		command.setCommandId(SegOperateCommand.CommandId.CMD_TYPE_SET_SPEED_VALUE_LIMITED);
		command.setParam1("80");
		command.setResponseOrNot(1);
		client.sendData(command, SegOperateCommand.COMMAND_KEY);
		System.out.println("command sent: " + command.getCommandString());

		// the vehicle gateway's part: it answers the command under the response key
		MemClient gateway = new MemClient("gateway", 2);
		gateway.login(memIp, memPort);
		// The fields are sn, call letter, command id, result and value, joined by '~' and ended by
		// '|', as receivesCommandResponse parses them.
		final String reply = command.getSn() + "~" + command.getCallLetter() + "~" + command.getCommandId().getValue() + "~0~80|";
		// The lambda supplies the package text as it is, with no field checks.
		gateway.sendData(() -> reply, SegOperateResponse.COMMAND_KEY);

		DataSet responses = client.receiveData(0, SegOperateResponse.COMMAND_KEY, SegOperateResponse.class);
		for (ReceiveInf rec : responses.getResponseList()) {
			SegOperateResponse response = (SegOperateResponse) rec;
			System.out.println("response: sn " + response.getSn() + " callLetter " + response.getCallLetter() + " commandId "
					+ response.getCommandId() + " result " + response.getResult() + " value " + response.getValue());
		}

		gateway.logout();
		client.logout();
	}
}
