/*
 * Wraps one JavaMemCache client handle and exchanges text packages with a remote cache through it.
 * login creates the handle, sets its id and name, points it at the host and port, and logs on. The
 * send methods then append command text under a key, and the receive methods fetch items after a
 * given id and turn them into ReceiveInf objects. communicateId is the shared state that every
 * call uses, and logout releases it. Outgoing packages are joined with "|" and incoming text is
 * split on it.
 */
package com.client;

import SEGGPS.JavaMemCache;

import com.norledor.Constant;
import com.norledor.base.ReceiveInf;
import com.norledor.base.SendInf;
import com.norledor.receive.DataSet;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MemClient {
	private static Logger logger = Logger.getLogger(MemClient.class.getName());
	private int communicateId;
	private String clientName;
	private int clientId;

	public MemClient(String clientName, int clientId) {
		this.clientId = clientId;
		this.clientName = clientName;
	}

	/**
	 * Returns the Logon result; the handle is stored in communicateId even when logon fails, so
	 * logout still releases it.
	 */
	public boolean login(String memIp, short memPort) {
		communicateId = JavaMemCache.CreateClient();
		JavaMemCache.SetIDAndName(communicateId, clientName, clientId);
		JavaMemCache.SetRemoteIPAndPort(communicateId, memIp, memPort);
		return JavaMemCache.Logon(communicateId);
	}

	public void logout() {
		// 0 marks "no live handle", so a repeated logout, or one before login, does nothing.
		if(communicateId!=0){
			JavaMemCache.Quit(communicateId);
			JavaMemCache.DestroyClient(communicateId);
			communicateId=0;
		}
	}

	public boolean sendData(SendInf toSend, String key) {
		logger.debug("send command:" + toSend.getCommandString());
		// getBytes uses the platform default charset, the same one receiveData decodes with.
		return JavaMemCache.AppendItem(communicateId, key, toSend.getCommandString().getBytes(), toSend.getCommandString().getBytes().length, 0);
	}

	public boolean sendData(List<SendInf> toSends, String key) {
		StringBuilder sb = new StringBuilder();
		for (SendInf send : toSends) {
			sb.append(send.getCommandString()).append(Constant.PACKAGE_SEP);
		}
		if (sb.length() > 0) {
			// Removes the separator left after the last package; an empty list appends an empty
			// byte array.
			sb.deleteCharAt(sb.length() - 1);
		}
		logger.debug("send data to mem:" + sb.toString());
		byte[] bts = sb.toString().getBytes();
		return JavaMemCache.AppendItem(communicateId, key, bts, bts.length, 0);
	}

	/**
	 * Returns null when GetItemAll reports false; otherwise maxId is whatever GetItemID reports
	 * after the fetch.
	 */
	public DataSet receiveData(long fromId, String key, Class<? extends ReceiveInf> c) {
		if (JavaMemCache.GetItemAll(communicateId, key, fromId)) {
			byte[] byteData = JavaMemCache.GetData(communicateId);
			long toId = JavaMemCache.GetItemID(communicateId);
			String strData = new String(byteData);
			logger.debug("receive data from mem:" + strData);
			// PACKAGE_SEP_UN is the escaped pipe, because split takes a regex.
			String[] packages = strData.split(Constant.PACKAGE_SEP_UN);
			List<ReceiveInf> list = new ArrayList<ReceiveInf>();
			for (String pack : packages) {
				// Pieces without "~", such as an empty trailing piece, are skipped; e.g. "a~b|c"
				// yields one object.
				if (pack.indexOf(Constant.PARAM_SEP) != -1) {
					ReceiveInf rec;
					try {
						// c needs an accessible no-arg constructor; any reflection failure becomes
						// a RuntimeException naming only the class.
						rec = c.newInstance();
					} catch (Exception e) {
						throw new RuntimeException("exception when newInstance:" + c.getName());
					}
					rec.init(pack);
					list.add(rec);
				}
			}
			DataSet info = new DataSet();
			info.setMaxId(toId);
			info.setResponseList(list);
			return info;
		}
		return null;
	}
	public DataSet receiveMultiData(long fromId, String key, List<String> callLetters, Class<? extends ReceiveInf> c) {
		// Each entry is the key prefix plus one call letter and a "\0"; e.g. key "K" with
		// ["A","B"] gives "KA\0KB\0", sent with its byte length and the count 2.
		StringBuilder multikey=new StringBuilder();
		for(String callLetter:callLetters){
			multikey.append(key).append(callLetter).append(Constant.SENDKEY_SEP);
		}
		byte[] keyBs=multikey.toString().getBytes();
		if (JavaMemCache.GetMultiKeyItemAll(communicateId, keyBs,keyBs.length,callLetters.size(), fromId)) {
			byte[] byteData = JavaMemCache.GetData(communicateId);
			long toId = JavaMemCache.GetItemID(communicateId);
			String strData = new String(byteData);
			logger.debug("receive multi data from mem:" + strData);
			String[] packages = strData.split(Constant.PACKAGE_SEP_UN);
			List<ReceiveInf> list = new ArrayList<ReceiveInf>();
			for (String pack : packages) {
				if (pack.indexOf(Constant.PARAM_SEP) != -1) {
					ReceiveInf rec;
					try {
						rec = c.newInstance();
					} catch (Exception e) {
						throw new RuntimeException("exception when newInstance:" + c.getName());
					}
					rec.init(pack);
					list.add(rec);
				}
			}
			DataSet info = new DataSet();
			info.setMaxId(toId);
			info.setResponseList(list);
			return info;
		}
		return null;
	}

}
