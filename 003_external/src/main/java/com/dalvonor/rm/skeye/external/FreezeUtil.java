/*
 * Sends freeze and unfreeze requests as form POSTs to a URL the caller gives, and reports the
 * outcome as a boolean. Both methods follow the same path: a new HTTP client for each call, the
 * session token sent as cookies, fields copied from the FreezeItem, then a search of the response
 * body for an empty pagination div. They share no state and differ only in the method field. Each
 * failure is logged and turned into false, whether it is an exception, an empty body or a missing
 * marker.
 */
package com.dalvonor.rm.skeye.external;

import com.dalvonor.rm.skeye.external.model.FreezeItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class FreezeUtil {
	
	private static Log log = LogFactory.getLog(FreezeUtil.class);

	public static boolean freeze(String url,String token,FreezeItem fi){
    	
		HttpClient http = new DefaultHttpClient();
		InputStream is = null;
		try {
			HttpPost hp = new HttpPost(url);
			hp.addHeader("Cookie","T99BILLCOM="+token+"; T99BILLCOMSECURE="+token);
			hp.addHeader("Host","intra.payments.example");
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();

	        nvps.add(new BasicNameValuePair("method","newFreeze"));
        	// The method value is the only field that differs from defreeze; opType is sent as 2
        	// in both.
        	nvps.add(new BasicNameValuePair("opType","2"));

	        // Concatenating with an empty string turns the member code and amount into their text
	        // form; a null wrapper value becomes the text null.
	        nvps.add(new BasicNameValuePair("membercode",""+fi.getMemberCode()));
	        nvps.add(new BasicNameValuePair("idcontent",fi.getIdContent()));
	        nvps.add(new BasicNameValuePair("bizRefNo",fi.getBizRefNo()));
	        nvps.add(new BasicNameValuePair("amount",""+fi.getAmount()));
	        nvps.add(new BasicNameValuePair("remark",fi.getRemark()));
	        
	        hp.setEntity(new UrlEncodedFormEntity(nvps));
		        
			HttpResponse resp = http.execute(hp);
			HttpEntity ent = resp.getEntity();
			log.info("freeze http status:"+resp.getStatusLine());
			is = ent.getContent();
			byte [] data = IOUtils.toByteArray(is);
			if ( data != null && data.length > 0 ) {
				// The bytes are decoded with the platform default charset before the marker
				// search.
				String body = new String(data);
				// Success means the empty paginationResult div appears at an index above zero. A
				// body that starts with it, or lacks it, counts as failure whatever the HTTP
				// status.
				if ( body.lastIndexOf("<div name=\"paginationResult\" id=\"paginationResult\"></div>") > 0 ){
					log.info("freeze amt OK:"+fi);
					return true;
				} else
					log.info("freeze amt failed:"+fi);
			}	
			else
				log.info("---------freeze no data:"+fi);
		} catch (Exception e){
			// Exceptions, including network and encoding errors, are logged, and the method falls
			// through to return false.
			log.error(e.getMessage(),e);
		} finally {
			IOUtils.closeQuietly(is);
			// The connection manager is shut down here, so no connection outlives the call.
			http.getConnectionManager().shutdown();
		}
		return false;
	}
	
	/**
	 * Mirrors freeze step for step with newDefreeze as the method value, so a change to one path
	 * usually needs the same change in the other.
	 */
	public static boolean defreeze(String url,String token,FreezeItem fi){
    	
		HttpClient http = new DefaultHttpClient();
		InputStream is = null;
		try {
			HttpPost hp = new HttpPost(url);
			hp.addHeader("Cookie","T99BILLCOM="+token+"; T99BILLCOMSECURE="+token);
			hp.addHeader("Host","intra.payments.example");
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();

	        nvps.add(new BasicNameValuePair("method","newDefreeze"));
        	nvps.add(new BasicNameValuePair("opType","2"));

	        nvps.add(new BasicNameValuePair("membercode",""+fi.getMemberCode()));
	        nvps.add(new BasicNameValuePair("idcontent",fi.getIdContent()));
	        nvps.add(new BasicNameValuePair("bizRefNo",fi.getBizRefNo()));
	        nvps.add(new BasicNameValuePair("amount",""+fi.getAmount()));
	        nvps.add(new BasicNameValuePair("remark",fi.getRemark()));
	        
	        hp.setEntity(new UrlEncodedFormEntity(nvps));
		        
			HttpResponse resp = http.execute(hp);
			HttpEntity ent = resp.getEntity();
			log.info("freeze http status:"+resp.getStatusLine());
			is = ent.getContent();
			byte [] data = IOUtils.toByteArray(is);
			if ( data != null && data.length > 0 ) {
				String body = new String(data);
				if ( body.lastIndexOf("<div name=\"paginationResult\" id=\"paginationResult\"></div>") > 0 ){
					log.info("freeze amt OK:"+fi);
					return true;
				} else
					log.info("freeze amt failed:"+fi);
			}
			else
				log.info("---------freeze no data:"+fi);			
		} catch (Exception e){
			log.error(e.getMessage(),e);
		} finally {
			IOUtils.closeQuietly(is);
			http.getConnectionManager().shutdown();
		}
		return false;

	}

}
