package com.dalvonor.freeze.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the freeze service of the payment back office that FreezeUtil posts to, on
 * 127.0.0.1. It answers the newFreeze and newDefreeze forms of a caller whose T99BILLCOM cookie
 * is its own token: a freeze is recorded by its bizRefNo, and a second freeze of one is refused;
 * a defreeze releases the freeze of its bizRefNo, and one of an unknown bizRefNo is refused. A
 * taken form gets the result page, whose paginationResult div follows the other markup.
 */
public class FreezeStandIn {

	private static final String PAGE = "<html><body><h3>%s</h3>%s</body></html>";
	private static final String RESULT = "<div name=\"paginationResult\" id=\"paginationResult\"></div>";

	private final String token;
	private final Map<String, String> frozen = new HashMap<String, String>();
	private HttpServer server;

	public FreezeStandIn(String token) {
		this.token = token;
	}

	/**
	 * Starts serving on an ephemeral port of 127.0.0.1 and gives the URL to post to.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/freeze", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> form = parse(IOUtils.toString(ex.getRequestBody(), "ISO-8859-1"));
				String page;
				if (!signedIn(ex.getRequestHeaders().getFirst("Cookie"))) {
					page = String.format(PAGE, "please sign in", "");
				} else {
					String refused = answer(form);
					page = refused == null ? String.format(PAGE, form.get("method") + " done", RESULT)
							: String.format(PAGE, refused, "");
				}
				byte[] body = page.getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/freeze";
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The amount frozen under the bizRefNo, or null when none is.
	 */
	public synchronized String getFrozenAmount(String bizRefNo) {
		return frozen.get(bizRefNo);
	}

	/**
	 * Applies the form; null when it is taken, else why it is refused.
	 */
	private synchronized String answer(Map<String, String> form) {
		String bizRefNo = form.get("bizRefNo");
		if ("newFreeze".equals(form.get("method"))) {
			if (frozen.containsKey(bizRefNo)) {
				return "bizRefNo " + bizRefNo + " is already frozen";
			}
			frozen.put(bizRefNo, form.get("amount"));
			return null;
		}
		if ("newDefreeze".equals(form.get("method"))) {
			return frozen.remove(bizRefNo) == null ? "bizRefNo " + bizRefNo + " is not frozen" : null;
		}
		return "unknown method " + form.get("method");
	}

	private boolean signedIn(String cookie) {
		for (String c : cookie == null ? new String[0] : cookie.split(";")) {
			if (c.trim().equals("T99BILLCOM=" + token)) {
				return true;
			}
		}
		return false;
	}

	private static Map<String, String> parse(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), "ISO-8859-1"),
						URLDecoder.decode(pair.substring(i + 1), "ISO-8859-1"));
			}
		}
		return form;
	}
}
