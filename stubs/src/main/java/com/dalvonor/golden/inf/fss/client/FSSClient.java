package com.dalvonor.golden.inf.fss.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the FSS (file store service) client: uploads a file to the first FSS site over
 * HTTP and gives the site's download URL. The site answers as com.dalvonor.fss.standin.FssStandIn
 * does: a POST of the file to the upload URL with appCode and fileName returns the file id.
 */
public class FSSClient {

	private String fssServerSites;
	private String getURL;
	private String uploadURL;
	private String listURL;
	private int badFssServerSitesCheckInterval;
	private String site;

	/**
	 * Takes the first of the comma-separated sites.
	 */
	public void init() {
		site = fssServerSites.split(",")[0].trim();
	}

	/**
	 * The download URL of the site in use.
	 */
	public String getGetURL2() {
		return site + getURL;
	}

	/**
	 * Stores the file under appCode and returns its file id.
	 */
	public String fssUploadFile(String appCode, InputStream in, String fileName) throws IOException {
		URL url = new URL(site + uploadURL + "?appCode=" + URLEncoder.encode(appCode, "UTF-8")
				+ "&fileName=" + URLEncoder.encode(fileName, "UTF-8"));
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		try {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			OutputStream out = con.getOutputStream();
			copy(in, out);
			out.close();
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("fss upload failed: HTTP " + con.getResponseCode());
			}
			ByteArrayOutputStream id = new ByteArrayOutputStream();
			copy(con.getInputStream(), id);
			return id.toString("UTF-8");
		} finally {
			con.disconnect();
		}
	}

	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}

	public void setFssServerSites(String fssServerSites) {
		this.fssServerSites = fssServerSites;
	}

	public void setGetURL(String getURL) {
		this.getURL = getURL;
	}

	public void setUploadURL(String uploadURL) {
		this.uploadURL = uploadURL;
	}

	public void setListURL(String listURL) {
		this.listURL = listURL;
	}

	public void setBadFssServerSitesCheckInterval(int badFssServerSitesCheckInterval) {
		this.badFssServerSitesCheckInterval = badFssServerSitesCheckInterval;
	}
}
