/*
 * Stand-in for the SEGGPS platform's mem server, used to build, run and test
 * this library through the stand-in JavaMemCache binding.
 * In deployment the platform's own binding and server are used instead.
 */
package SEGGPS;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class MemServer implements Runnable {
	static final String LOGON = "LOGON";
	static final String APPEND = "APPEND";
	static final String GET = "GET";

	private static Logger logger = Logger.getLogger(MemServer.class.getName());
	private final ServerSocket serverSocket;
	// all items in id order
	private final List<Item> items = new ArrayList<Item>();
	private long lastId;

	private static class Item {
		final long id;
		final String key;
		final byte[] data;

		Item(long id, String key, byte[] data) {
			this.id = id;
			this.key = key;
			this.data = data;
		}
	}

	public MemServer(int port) throws IOException {
		serverSocket = new ServerSocket(port);
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	public void run() {
		logger.info("mem server listening on port " + getPort());
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				Thread thread = new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				});
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				logger.debug("accept ended: " + e.getMessage());
			}
		}
	}

	private void serve(Socket socket) {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				String request = in.readUTF();
				if (LOGON.equals(request)) {
					String name = in.readUTF();
					int id = in.readInt();
					logger.info("logon: " + name + " (" + id + ")");
					out.writeBoolean(true);
				} else if (APPEND.equals(request)) {
					String key = in.readUTF();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					append(key, data);
					out.writeBoolean(true);
				} else if (GET.equals(request)) {
					String[] keys = new String[in.readInt()];
					for (int i = 0; i < keys.length; i++) {
						keys[i] = in.readUTF();
					}
					List<Item> found = itemsSince(keys, in.readLong());
					out.writeBoolean(!found.isEmpty());
					if (!found.isEmpty()) {
						ByteArrayOutputStream data = new ByteArrayOutputStream();
						for (Item item : found) {
							data.write(item.data);
						}
						out.writeLong(found.get(found.size() - 1).id);
						out.writeInt(data.size());
						data.writeTo(out);
					}
				} else {
					throw new IOException("unknown request: " + request);
				}
				out.flush();
			}
		} catch (EOFException e) {
			// the client quit
		} catch (IOException e) {
			logger.warn("connection ended: " + e.getMessage());
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	private synchronized void append(String key, byte[] data) {
		items.add(new Item(++lastId, key, data));
	}

	private synchronized List<Item> itemsSince(String[] keys, long fromId) {
		List<String> wanted = Arrays.asList(keys);
		List<Item> found = new ArrayList<Item>();
		for (Item item : items) {
			if (item.id > fromId && wanted.contains(item.key)) {
				found.add(item);
			}
		}
		return found;
	}

	public static void main(String[] args) throws IOException {
		new MemServer(Integer.parseInt(args[0])).run();
	}
}
