package com.dalvonor.fss.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the FSS file store server, on 127.0.0.1 and an ephemeral port. It keeps uploaded
 * files in memory per app code: a POST to UPLOAD_PATH?appCode=..&fileName=.. with the file as body
 * answers the new file id; a GET of GET_PATH?appCode=..&fileId=.. answers the file, or 404 when
 * that app code holds no such id.
 */
public class FssStandIn {

	public static final String UPLOAD_PATH = "/FileUpload";
	public static final String GET_PATH = "/FileGet";

	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final AtomicLong lastId = new AtomicLong();
	private HttpServer server;

	/**
	 * Starts the server and returns its site, such as http://127.0.0.1:41234.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(UPLOAD_PATH, ex -> {
			Map<String, String> q = query(ex);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			copy(ex.getRequestBody(), data);
			String fileId = String.valueOf(lastId.incrementAndGet());
			files.put(q.get("appCode") + "/" + fileId, data.toByteArray());
			reply(ex, 200, fileId.getBytes("UTF-8"));
		});
		server.createContext(GET_PATH, ex -> {
			Map<String, String> q = query(ex);
			byte[] data = files.get(q.get("appCode") + "/" + q.get("fileId"));
			reply(ex, data == null ? 404 : 200, data == null ? new byte[0] : data);
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
