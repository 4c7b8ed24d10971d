/*
 * Groups seven String settings (two schema names, a URL, a timeout, and operator and auth values)
 * in a mutable bean. It is filled either through the seven-argument constructor or through the
 * empty constructor followed by setters.
 */
package com.dalvonor.rm.skeye.external.model;

public class MasSchemaTools {

	private String masSchema;
	private String masSchemaStl;
	private String masUrl;
	/**
	 * The timeout is kept as a String and never parsed here, so non-numeric text is accepted and
	 * stored.
	 */
	private String masTimeOut;
	private String operId;
	private String authOperId;
	private String authPwd;
	
	public MasSchemaTools(){
	}
	
	/**
	 * Arguments are assigned by position, so swapping two String arguments still compiles and
	 * silently stores each value in the other field.
	 */
	public MasSchemaTools(String masSchema, String masSchemaStl, String masUrl,
			String masTimeOut, String operId, String authOperId, String authPwd) {
		super();
		this.masSchema = masSchema;
		this.masSchemaStl = masSchemaStl;
		this.masUrl = masUrl;
		this.masTimeOut = masTimeOut;
		this.operId = operId;
		this.authOperId = authOperId;
		this.authPwd = authPwd;
	}

	public String getMasSchema() {
		return masSchema;
	}

	public void setMasSchema(String masSchema) {
		this.masSchema = masSchema;
	}

	public String getMasSchemaStl() {
		return masSchemaStl;
	}

	public void setMasSchemaStl(String masSchemaStl) {
		this.masSchemaStl = masSchemaStl;
	}

	public String getMasUrl() {
		return masUrl;
	}

	public void setMasUrl(String masUrl) {
		this.masUrl = masUrl;
	}

	public String getMasTimeOut() {
		return masTimeOut;
	}

	public void setMasTimeOut(String masTimeOut) {
		this.masTimeOut = masTimeOut;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getAuthOperId() {
		return authOperId;
	}

	public void setAuthOperId(String authOperId) {
		this.authOperId = authOperId;
	}

	public String getAuthPwd() {
		return authPwd;
	}

	public void setAuthPwd(String authPwd) {
		this.authPwd = authPwd;
	}
	
}
