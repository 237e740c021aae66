/*
 * Runs MemClient against an in-process MemServer on a free port, with two logged-on clients: one
 * writes items under a key and the other reads them back. The tests cover log-on failure, how
 * operate commands and GPS positions become package text, reads of one key and of several keys
 * from an item id, and the parsing of a raw response. GPS records are compared field by field
 * through reflection over the base GPS class.
 */
package com.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import SEGGPS.MemServer;

import com.norledor.base.ReceiveInf;
import com.norledor.base.SendInf;
import com.norledor.base.seg.SegBaseGPSInfo;
import com.norledor.receive.DataSet;
import com.norledor.receive.seg.SegOperateResponse;
import com.norledor.send.seg.SegGPSInfo;
import com.norledor.send.seg.SegOperateCommand;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MemClientTest {
	private MemServer server;
	private MemClient client;
	private MemClient gateway;

	/**
	 * Keeps each received package text untouched, so a test sees exactly what the server stored
	 * once MemClient has split the read data.
	 */
	public static class RawPackage implements ReceiveInf {
		String pkg;

		public void init(String pkg) {
			this.pkg = pkg;
		}
	}

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reads back. Because run loops on
		// accept, it needs its own thread.
		server = new MemServer(0);
		new Thread(server).start();
		client = new MemClient("client", 1);
		gateway = new MemClient("gateway", 2);
		assertTrue(client.login("127.0.0.1", (short) server.getPort()));
		assertTrue(gateway.login("127.0.0.1", (short) server.getPort()));
	}

	@After
	public void stop() throws Exception {
		client.logout();
		gateway.logout();
		server.close();
	}

	private static SegGPSInfo position(String callLetter, double speed) {
		SegGPSInfo gps = new SegGPSInfo();
		gps.init(new Properties());
		// The sn joins the call letter and the speed; for example, "sn" + "13800000001" + 40.0
		// gives "sn1380000000140.0", so the records in one test differ.
		gps.setSn("sn" + callLetter + speed);
		gps.setAdminer("admin");
		gps.setUnitId(7);
		gps.setCallLetter(callLetter);
		gps.setNumberPlate("A12345");
		gps.setLon(120.15);
		gps.setLat(30.28);
		gps.setLon1(120.16);
		gps.setLat1(30.29);
		gps.setCourse(90);
		gps.setSpeed(speed);
		gps.setState("run");
		gps.setGpsTime(Timestamp.valueOf("2026-12-11 08:30:05"));
		gps.setReferencePosition("West Lake");
		gps.setAdminerId(3);
		gps.setTemperature("21");
		return gps;
	}

	private static void assertSameFields(SegBaseGPSInfo expected, ReceiveInf actual) throws Exception {
		// Only fields declared on SegBaseGPSInfo are compared. field.get throws
		// IllegalArgumentException if actual is not a SegBaseGPSInfo.
		for (Field field : SegBaseGPSInfo.class.getDeclaredFields()) {
			field.setAccessible(true);
			assertEquals(field.getName(), field.get(expected), field.get(actual));
		}
	}

	@Test
	public void logsOnAndOut() throws Exception {
		client.logout();
		// After logout, sendData reports failure instead of throwing.
		assertFalse(client.sendData(position("13800000001", 40), SegBaseGPSInfo.COMMAND_KEY));

		// Binding port 0 and closing the socket again yields a port with no listener, so a login
		// there fails.
		ServerSocket socket = new ServerSocket(0);
		int freePort = socket.getLocalPort();
		socket.close();
		assertFalse(new MemClient("nobody", 3).login("127.0.0.1", (short) freePort));
	}

	@Test
	public void sendsOperateCommandAsItsCommandString() {
		SegOperateCommand command = new SegOperateCommand();
		command.setSn("0120261211083005000001");
		command.setCallLetter("13800000001");
		command.setCommandId(SegOperateCommand.CommandId.CMD_TYPE_SET_SPEED_VALUE_LIMITED);
		command.setParam1("80");
		command.setResponseOrNot(1);
		assertTrue(client.sendData(command, SegOperateCommand.COMMAND_KEY));

		// The enum's command id shows as 29 here.
		assertEquals("0120261211083005000001~13800000001~29~80~~~~1|", command.getCommandString());
		DataSet stored = gateway.receiveData(0, SegOperateCommand.COMMAND_KEY, RawPackage.class);
		assertEquals(1, stored.getResponseList().size());
		// The stored package lacks the trailing '|' of the command string.
		assertEquals("0120261211083005000001~13800000001~29~80~~~~1", ((RawPackage) stored.getResponseList().get(0)).pkg);
	}

	@Test
	public void receivesGpsPositionsForOneKeyAndSeveralVehicles() throws Exception {
		SegGPSInfo first = position("13800000001", 40);
		SegGPSInfo second = position("13800000001", 42.5);
		SegGPSInfo other = position("13800000002", 60);
		// The list goes out in one append, so both packages share item id 1 and are split back
		// into two records. The other vehicle's package becomes item 2.
		assertTrue(gateway.sendData(Arrays.<SendInf> asList(first, second), SegBaseGPSInfo.COMMAND_KEY + "13800000001"));
		assertTrue(gateway.sendData(other, SegBaseGPSInfo.COMMAND_KEY + "13800000002"));

		DataSet one = client.receiveData(0, SegBaseGPSInfo.COMMAND_KEY + "13800000001", com.norledor.receive.seg.SegGPSInfo.class);
		assertEquals(1, one.getMaxId());
		assertEquals(2, one.getResponseList().size());
		assertSameFields(first, one.getResponseList().get(0));
		assertSameFields(second, one.getResponseList().get(1));
		// Reading from the last id finds nothing and gives null rather than an empty set.
		assertNull(client.receiveData(one.getMaxId(), SegBaseGPSInfo.COMMAND_KEY + "13800000001", com.norledor.receive.seg.SegGPSInfo.class));

		List<String> callLetters = Arrays.asList("13800000001", "13800000002");
		DataSet both = client.receiveMultiData(0, SegBaseGPSInfo.COMMAND_KEY, callLetters, com.norledor.receive.seg.SegGPSInfo.class);
		// Both keys together give three records and maxId 2, the id of the newest item read.
		assertEquals(2, both.getMaxId());
		assertEquals(3, both.getResponseList().size());
		assertSameFields(other, both.getResponseList().get(2));
		assertNull(client.receiveMultiData(both.getMaxId(), SegBaseGPSInfo.COMMAND_KEY, callLetters, com.norledor.receive.seg.SegGPSInfo.class));
	}

	@Test
	public void receivesCommandResponse() {
		assertTrue(gateway.sendData(() -> "0120261211083005000001~13800000001~29~0~80|", SegOperateResponse.COMMAND_KEY));

		DataSet responses = client.receiveData(0, SegOperateResponse.COMMAND_KEY, SegOperateResponse.class);
		SegOperateResponse response = (SegOperateResponse) responses.getResponseList().get(0);
		assertEquals("0120261211083005000001", response.getSn());
		assertEquals("13800000001", response.getCallLetter());
		assertEquals(29, response.getCommandId());
		assertEquals(0, response.getResult());
		assertEquals("80", response.getValue());
	}

	@Test
	public void gpsPositionNeedsItsRequiredFieldsOnly() {
		SegGPSInfo gps = position("13800000001", 40);
		gps.setState(null);
		// Splitting with limit -1 keeps empty trailing fields, so a null state shows as an empty
		// field at index 12.
		assertEquals("", gps.getCommandString().split("~", -1)[12]);

		// A blank call letter counts as empty and makes getCommandString throw.
		gps.setCallLetter(" ");
		try {
			gps.getCommandString();
			fail("an empty call letter was sent");
		} catch (RuntimeException e) {
			assertEquals("empty String", e.getMessage());
		}
	}
}
