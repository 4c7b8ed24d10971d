/*
 * Connects risk handling to a remote MAS service over Hessian to encrypt and decrypt PAN values
 * and to report audit outcomes by transaction id. All three calls share one static proxy, built on
 * first use from the URL and timeout in the injected MasSchemaTools, so setMasSchemaTools must run
 * before any call. Remote failures reach callers as a plain Exception with a fixed message.
 */
package com.dalvonor.rm.skeye.external.impl;

import com.dalvonor.rm.skeye.external.MasOptService;
import com.dalvonor.rm.skeye.external.model.MasSchemaTools;
import com.caucho.hessian.client.HessianProxyFactory;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import mas.channel.internal.client.WsMtpService;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MAS PAN交互处理
 * 
 */
public class MasOptServiceImpl implements MasOptService {
	private static Log logger = LogFactory.getLog(MasOptServiceImpl.class);

	private MasSchemaTools masSchemaTools;
	/**
	 * Static, so the first proxy built fixes the URL and timeout for every instance; nothing
	 * resets it.
	 */
	private static WsMtpService wsService;

	private WsMtpService getWsMtpService(String url, Long timeout) {
		HessianProxyFactory factory = new HessianProxyFactory();
		factory.setOverloadEnabled(true);
		factory.setReadTimeout(timeout);
		WsMtpService service = null;
		try {
			service = (WsMtpService) factory.create(WsMtpService.class, url);
		} catch (MalformedURLException e) {
			logger.error("getWsMtpService" + e);
		}
		return service;
	}

	@Override
	public String encryptTxnInfo(String pan) throws Exception {
		try {
			// If getWsMtpService returns null, the field stays null, the call below throws, and
			// the caller gets the wrapped exception; creation is tried again on the next call.
			if (wsService == null) {
				wsService = getWsMtpService(masSchemaTools.getMasUrl(), Long.valueOf(masSchemaTools.getMasTimeOut()));
			}
			String encryptPan = wsService.encryptTxnInfo(pan);
			// An empty or null reply returns the input unchanged; for example, a reply of ""
			// yields pan itself.
			return StringUtils.isEmpty(encryptPan) ? pan : encryptPan;
		} catch (Exception e) {
			logger.error("-get WsMtpService error-" + e);
			throw new Exception("encryptTxnInfo-get WsMtpService error");
		}
	}

	@Override
	public String decryptTxnInfo(String pan) throws Exception {
		try {
			if (wsService == null) {
				wsService = getWsMtpService(masSchemaTools.getMasUrl(), Long.valueOf(masSchemaTools.getMasTimeOut()));
			}
			String decryptPan = wsService.decryptTxnInfo(pan);
			return StringUtils.isEmpty(decryptPan) ? pan : decryptPan;
		} catch (Exception e) {
			logger.error("-get WsMtpService error-" + e);
			throw new Exception("decryptTxnInfo-get WsMtpService error");
		}
	}

	@Override
	public boolean syncRiskResult(Map requestParameters) throws Exception {
		boolean response = true;
		// With no parameters or no auditStatus, nothing is sent and true is returned.
		if (requestParameters == null || requestParameters.get(MAS_REQUEST_STATUS) == null) {
			return response;
		}
		// These casts sit outside the try, so a wrong value type reaches the caller as
		// ClassCastException instead of the wrapped Exception.
		Integer auditStatus = (Integer) requestParameters.get(MAS_REQUEST_STATUS);
		Long idTxn = (Long) requestParameters.get(MAS_REQUEST_IDTXN);
		String comment = (String) requestParameters.get(MAS_REQUEST_COMMENT);
		try {
			if (wsService == null) {
				wsService = getWsMtpService(masSchemaTools.getMasUrl(), Long.valueOf(masSchemaTools.getMasTimeOut()));
			}

			// Only a reject returns the remote result. Pass, suspend and any status other than 0,
			// 1 or 2 leave response at true.
			switch (auditStatus) {
				case RISK_STATUS_PASS:
					wsService.pass(idTxn, comment);
					break;
				case RISK_STATUS_SUSPEND:
					wsService.suspend(idTxn, comment);
					break;
				case RISK_STATUS_REJECT:
					Map<String, String> userMap = new HashMap<String, String>();
					userMap.put("operId", masSchemaTools.getOperId());
					userMap.put("authOperId", masSchemaTools.getAuthOperId());
					userMap.put("authPwd", masSchemaTools.getAuthPwd());
					response = wsService.reject(idTxn, comment, userMap);
					break;
			}
		} catch (Exception e) {
			logger.error("{" + idTxn + "-get WsMtpService error-" + "}" + e.getMessage());
			throw new Exception("syncRiskResult-get WsMtpService error" + e.getMessage());
		}
		return response;
	}

	public void setMasSchemaTools(MasSchemaTools masSchemaTools) {
		this.masSchemaTools = masSchemaTools;
	}

}
