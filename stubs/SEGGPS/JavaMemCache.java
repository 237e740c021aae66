/*
 * Stand-in for the SEGGPS platform's native client binding to its mem server,
 * used to build, run and test this library against the stand-in MemServer.
 * In deployment the platform's own binding is on the class path instead.
 */
package SEGGPS;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class JavaMemCache {
	private static final AtomicInteger lastHandle = new AtomicInteger();
	private static final Map<Integer, Client> clients = new ConcurrentHashMap<Integer, Client>();

	private static class Client {
		String name;
		int id;
		String ip;
		short port;
		Socket socket;
		DataInputStream in;
		DataOutputStream out;
		byte[] data;
		long itemId;
	}

	public static int CreateClient() {
		int handle = lastHandle.incrementAndGet();
		clients.put(handle, new Client());
		return handle;
	}

	public static void DestroyClient(int handle) {
		clients.remove(handle);
	}

	public static void SetIDAndName(int handle, String name, int id) {
		Client client = clients.get(handle);
		client.name = name;
		client.id = id;
	}

	public static void SetRemoteIPAndPort(int handle, String ip, short port) {
		Client client = clients.get(handle);
		client.ip = ip;
		client.port = port;
	}

	public static boolean Logon(int handle) {
		Client client = clients.get(handle);
		try {
			client.socket = new Socket(client.ip, client.port & 0xFFFF);
			client.in = new DataInputStream(client.socket.getInputStream());
			client.out = new DataOutputStream(client.socket.getOutputStream());
			client.out.writeUTF(MemServer.LOGON);
			client.out.writeUTF(client.name);
			client.out.writeInt(client.id);
			client.out.flush();
			return client.in.readBoolean();
		} catch (IOException e) {
			Quit(handle);
			return false;
		}
	}

	public static void Quit(int handle) {
		Client client = clients.get(handle);
		try {
			if (client.socket != null) {
				client.socket.close();
			}
		} catch (IOException e) {
			// the connection is gone either way
		}
		client.socket = null;
	}

	public static boolean AppendItem(int handle, String key, byte[] data, int len, int flag) {
		Client client = clients.get(handle);
		if (client == null || client.socket == null) {
			return false;
		}
		try {
			client.out.writeUTF(MemServer.APPEND);
			client.out.writeUTF(key);
			client.out.writeInt(len);
			client.out.write(data, 0, len);
			client.out.flush();
			return client.in.readBoolean();
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean GetItemAll(int handle, String key, long fromId) {
		return getItems(handle, new String[] { key }, fromId);
	}

	public static boolean GetMultiKeyItemAll(int handle, byte[] keys, int len, int count, long fromId) {
		String[] split = new String(keys, 0, len).split("\0");
		return getItems(handle, Arrays.copyOf(split, Math.min(count, split.length)), fromId);
	}

	public static byte[] GetData(int handle) {
		return clients.get(handle).data;
	}

	public static long GetItemID(int handle) {
		return clients.get(handle).itemId;
	}

	private static boolean getItems(int handle, String[] keys, long fromId) {
		Client client = clients.get(handle);
		if (client == null || client.socket == null) {
			return false;
		}
		try {
			client.out.writeUTF(MemServer.GET);
			client.out.writeInt(keys.length);
			for (String key : keys) {
				client.out.writeUTF(key);
			}
			client.out.writeLong(fromId);
			client.out.flush();
			if (!client.in.readBoolean()) {
				return false;
			}
			client.itemId = client.in.readLong();
			client.data = new byte[client.in.readInt()];
			client.in.readFully(client.data);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
