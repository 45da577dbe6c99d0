/*
 * Holds the parts of one analytics upload request as plain fields with getters and setters and no
 * checks: headers, body and content type, plus the app id, event type and event ids it carries.
 */
package com.zenrivio.csp.internal.base.analytics.upload;

import java.util.ArrayList;
import java.util.HashMap;

public class AnalyticsHttpRequest {

	/**
	 * Every field stays null until its setter is called, and the map passed in is kept as is
	 * rather than copied, so later changes made by the caller show here.
	 */
	private HashMap<String,String> httpHeaders;
	private String requestBody;
	private String appId;
	private String contentType;
	private String eventType;
	private ArrayList<String> eventIds;//eventIds in the requestBody
	
	public String getAppId() {
		return appId;
	}
	public String getContentType() {
		return contentType;
	}
	public ArrayList<String> getEventIds() {
		return eventIds;
	}
	public String getEventType() {
		return eventType;
	}
	public HashMap<String, String> getHttpHeaders() {
		return httpHeaders;
	}
	public String getRequestBody() {
		return requestBody;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	/**
	 * The list is stored by reference, like the headers map.
	 */
	public void setEventIds(ArrayList<String> eventIds) {
		this.eventIds = eventIds;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public void setHttpHeaders(HashMap<String, String> httpHeaders) {
		this.httpHeaders = httpHeaders;
	}
	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	
}
