package com.zenrivio.csp.internal.base.ppinstrumentation;

import android.content.Context;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.network.CspHttpClient;
import com.zenrivio.csp.internal.base.network.CspHttpResponse;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.io.UnsupportedEncodingException;

public class CspInstruHttpHandler {

	private Context context = null;

	private String appId = null;

	private String instruType = null;

	private String operation = null;

	private boolean success = true;

	private String errorMessages = "";

	private static final String TAG = CspInstruHttpHandler.class
			.getSimpleName();

	/**
	 * Constructor
	 */
	public CspInstruHttpHandler(Context context, String appId,
			String instruType, String operation, boolean status) {
		super();
		this.context = context;
		this.appId = appId;
		this.instruType = instruType;
		this.operation = operation;
		this.success = status;
	}

	/**
	 * Encodes the given bytes value to Base64.
	 */
	String base64Encode(byte[] value) {
		return StringUtils.base64Encode(value);
	}

	/**
	 * Appends the given message to existing error message
	 * 
	 * @param message
	 *            : message to be appended
	 */
	public void setExceptionMessage(String message) {

		if (StringUtils.isValidString(message)) {
			message = message.replaceAll("[\\r\\n]+", "");
			errorMessages = errorMessages + "::" + message;
		}
	}

	/**
	 * Prepares the request body from byte data.
	 * 
	 * @param dataToBeUploaded
	 *            : the byte data for db sync operation
	 * @return request body to be uploaded
	 */
	public String prepareInstruRequestBody(byte[] dataToBeUploaded) {

		String base64String = base64Encode(dataToBeUploaded);

		if (!StringUtils.isValidString(base64String)) {

			success = false;
			base64String = "__empty__";
		}

		return prepareInstruRequestBody(base64String, false);
	}

	/**
	 * Prepares the request body from string data.
	 * 
	 * @param dataToBeUploaded
	 *            : string data
	 * @param base64encode
	 *            : encode the given data if this flag is true else upload as is
	 * @return request body to be uploaded
	 */

	public String prepareInstruRequestBody(String dataToBeUploaded,
			boolean base64encode) {

		if (base64encode == true) {

			if (StringUtils.isValidString(dataToBeUploaded)) {

				try {
					dataToBeUploaded = base64Encode(dataToBeUploaded
							.getBytes("UTF-8"));

				} catch (UnsupportedEncodingException e) {
					Tracer.e(TAG, e.getMessage());
					success = false;
					setExceptionMessage(e.getMessage());
				}
			} else {
				success = false;
				setExceptionMessage("Body data is null or empty");
			}
		}

		if (!StringUtils.isValidString(dataToBeUploaded)) {
			success = false;
			dataToBeUploaded = "__empty__";
		}

		String result;

		if (success) {
			result = operation + "-success";

		} else {
			if (StringUtils.isValidString(errorMessages)) {
				errorMessages = errorMessages.replaceAll("[\\r\\n]+", "");
			}
			result = operation + "-failed:"
					+ errorMessages;
		}

		String clientId = McCSPClientImpl.getInstance(context)
				.getCachedDeviceId();

		String timeStamp = String.valueOf(DeviceUtils.getCurrentTime());

		return clientId + '\u0001'
				+ instruType + '\u0001'
				+ timeStamp + '\u0001'
				+ result + '\u0001'
				+ dataToBeUploaded;
	}

	/**
	 * Http Post client to upload the data to the given url
	 * 
	 * @param url
	 *            : url to which data needs to be posted
	 * @param dataToUpload
	 *            : data to be posted to url
	 * 
	 * @return boolean (true/false)
	 */
	public boolean uploadToServer(String url, String dataToUpload)
			throws CspInstruException {

		if (!StringUtils.isValidString(dataToUpload)) {
			Tracer.e(TAG, "Request body preparation failed.");
			success = false;
			setExceptionMessage("__unable_to_prepare_request__");
		}

		CspHttpClient httpClient = new CspHttpClient(context, appId, null);

		httpClient.addHTTPHeader("fieldnames",
				"client_id,cmd_unique_id,timestamp,action_status,base64_actionbody");
		httpClient.addHTTPHeader("csp-eventformat", "raw");
		httpClient.addHTTPHeader("CSP-EventType", "CSPRawEvent");
		httpClient.addHTTPHeader("storage_code", "CSP_KARMA");

		CspHttpResponse response = null;

		try {
			String apiKey = "YOUR_CSP_API_KEY";
			response = httpClient.doHttpPost(url, dataToUpload,
					"application/text", apiKey);
		} catch (CspHttpException e) {
			success = false;
			String errorMsg = e.getExceptionMsg();
			Tracer.e(TAG, "Exception in http post.." + errorMsg);
			throw new CspInstruException("Http post failed", errorMsg);
		}

		if (response == null) {
			success = false;
		} else {
			Tracer.d(TAG,
					"Response code =" + response.getResponseCode()
							+ ":Response = " + response.getResponse());
		}

		return success;
	}
}
