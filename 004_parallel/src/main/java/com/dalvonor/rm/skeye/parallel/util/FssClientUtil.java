/*
 * Uploads and downloads byte arrays through FSSClient under the app codes "rm-risk" and
 * "rm-risk-email". Each call builds a new FSSClient from the static values in FssClientProperty,
 * so those setters must have run first. An upload goes through the client itself and logs any
 * failure. A download uses the client only to resolve a get URL, then fetches the file with Apache
 * HttpClient and reads the whole body into memory. Most IO failures during a download record the
 * failing site's prefix in a shared list and are rethrown.
 */
package com.dalvonor.rm.skeye.parallel.util;

import com.dalvonor.golden.inf.fss.client.FSSClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FssClientUtil {
    private static Log log = LogFactory.getLog(FssClientUtil.class);

    /**
     * Milliseconds, so 10 seconds, used as both the socket and the connection timeout for
     * downloads.
     */
    private static int httpServerTimeOut = 10000;
    /**
     * Synchronized so concurrent downloads can append safely; each site base is added once.
     */
    private static List<String> badFssServerSitesList = Collections.synchronizedList(
            new ArrayList<String>());

    public static String uploadEmailFile(String fileName, byte[] data) {
        return uploadFile("rm-risk-email", fileName, data);
    }

    public static byte[] downloadEmailFile(String fileId) throws Exception {
        return downloadFile("rm-risk-email", fileId);
    }

    public static String uploadFile(String fileName, byte[] data) {
        return uploadFile("rm-risk", fileName, data);
    }

    public static byte[] downloadFile(String fileId) throws Exception {
        return downloadFile("rm-risk", fileId);
    }

    private static String uploadFile(String appCode, String fileName, byte[] data) {
        // Stays empty if building, initialising or uploading throws, so callers get "" instead of
        // an exception.
        String fileId = "";
        try {
            FSSClient fssClient = new FSSClient();
            fssClient.setFssServerSites(FssClientProperty.getFssServerSites());
            fssClient.setGetURL(FssClientProperty.getGetURL());
            fssClient.setUploadURL(FssClientProperty.getUploadURL());
            fssClient.setListURL(FssClientProperty.getListURL());

            fssClient.setBadFssServerSitesCheckInterval(30);
            fssClient.init();
            fileId = fssClient.fssUploadFile(appCode, new ByteArrayInputStream(data), fileName);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return fileId;
    }

    private static byte[] downloadFile(String appCode, String fileId) throws Exception {
        // Stays null if the response has no entity, and that null is returned.
        byte[] data = null;
        FSSClient fssClient = new FSSClient();
        fssClient.setFssServerSites(FssClientProperty.getFssServerSites());
        fssClient.setGetURL(FssClientProperty.getGetURL());
        fssClient.setUploadURL(FssClientProperty.getUploadURL());
        fssClient.setListURL(FssClientProperty.getListURL());

        fssClient.setBadFssServerSitesCheckInterval(30);
        fssClient.init();
        HttpClient httpclient = new DefaultHttpClient();
        String url = null;
        try {
            // Kept outside the try block so the IOException handler can work out which site
            // failed.
            url = fssClient.getGetURL2();
            // For appCode "rm-risk" and fileId "abc", the request is
            // url?appCode=rm-risk&fileId=abc.
            HttpGet httpget = new HttpGet(url + "?appCode=" + appCode + "&fileId=" + fileId);
            httpget.getParams().setIntParameter("http.socket.timeout", httpServerTimeOut);
            httpget.getParams().setIntParameter("http.connection.timeout", httpServerTimeOut);
            HttpResponse response = httpclient.execute(httpget);
            // FileNotFoundException is an IOException, so a non-200 reply reaches
            // processIOException, which rethrows it without marking the site bad.
            if (HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
                log.error("file not found for appCode:" + appCode + ",fileId:" + fileId);
                throw new FileNotFoundException();
            }
            HttpEntity entity = response.getEntity();

            if (entity != null) {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    InputStream in = entity.getContent();
                    byte[] buffer = new byte[1024];
                    int i = 0;
                    // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                    while ((i = in.read(buffer)) != -1) {
                        baos.write(buffer, 0, i);
                    }
                    data = baos.toByteArray();
                } catch (IOException e) {
                    log.error("file not found for appCode:" + appCode + ",fileId:" + fileId, e);
                    throw new Exception(
                            "error get file-" + ">appCode:" + appCode + ",fileId:" + fileId);
                } catch (Exception e) {
                    // Unlike the branch above, this one keeps the cause in the new exception.
                    log.error("file not found for appCode:" + appCode + ",fileId:" + fileId, e);
                    throw new Exception(
                            "error get file-" + ">appCode:" + appCode + ",fileId:" + fileId, e);
                }
            }
        } catch (IOException ex) {
            // Rethrows in every case except a client abort, so the return below is reached after
            // an IOException only when the exception was a client abort.
            processIOException(url, ex);
        } finally {
            try {
                // Runs on success and on failure, so each call's connection manager is released.
                httpclient.getConnectionManager().shutdown();
            } catch (Exception e) {
                // shutdown failures are ignored
            }
        }
        return data;

    }

    private static void processIOException(String url, IOException ex) throws IOException {
        // Matched by class name, so no import of that type is needed; the abort is swallowed and
        // downloadFile returns whatever data holds, usually null.
        if (ex.getClass().getName().indexOf("ClientAbortException") >= 0) {
            return;
        }
        if (url != null && !(ex instanceof FileNotFoundException)) {
            String site = url.substring(0, url.indexOf("/File"));
            if (!badFssServerSitesList.contains(site)) badFssServerSitesList.add(site);
            throw ex;
        } else {
            throw ex;
        }
    }
}
