package com.dalvonor.mas.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import mas.channel.internal.client.WsMtpService;

import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the MAS server: serves WsMtpService over Hessian on 127.0.0.1. PANs are encrypted
 * with an AES key of its own, made at construction; pass, suspend and a taken reject are recorded
 * per transaction; a reject is taken only with the operator credentials it was built with.
 */
public class MasStandIn implements WsMtpService {

	private final SecretKey key;
	private final Map<String, String> operator = new HashMap<String, String>();
	private final Map<Long, String> results = new HashMap<Long, String>();
	private HttpServer server;

	public MasStandIn(String operId, String authOperId, String authPwd) throws Exception {
		key = KeyGenerator.getInstance("AES").generateKey();
		operator.put("operId", operId);
		operator.put("authOperId", authOperId);
		operator.put("authPwd", authPwd);
	}

	/**
	 * Starts serving on an ephemeral port of 127.0.0.1 and gives the URL to call.
	 */
	public String start() throws IOException {
		final HessianSkeleton skeleton = new HessianSkeleton(this, WsMtpService.class);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mas", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try {
					skeleton.invoke(ex.getRequestBody(), out);
				} catch (Exception e) {
					throw new IOException(e);
				}
				ex.getResponseHeaders().set("Content-Type", "x-application/hessian");
				ex.sendResponseHeaders(200, out.size());
				OutputStream os = ex.getResponseBody();
				os.write(out.toByteArray());
				os.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/mas";
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * "pass", "suspend" or "reject", or null when MAS has no result of the transaction.
	 */
	public synchronized String getResult(Long idTxn) {
		return results.get(idTxn);
	}

	public String encryptTxnInfo(String pan) {
		return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, pan.getBytes(StandardCharsets.UTF_8)));
	}

	public String decryptTxnInfo(String pan) {
		return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(pan)), StandardCharsets.UTF_8);
	}

	public synchronized void pass(Long idTxn, String comment) {
		results.put(idTxn, "pass");
	}

	public synchronized void suspend(Long idTxn, String comment) {
		results.put(idTxn, "suspend");
	}

	public synchronized boolean reject(Long idTxn, String comment, Map<String, String> userMap) {
		if (!operator.equals(userMap)) {
			return false;
		}
		results.put(idTxn, "reject");
		return true;
	}

	private byte[] crypt(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
