/*
 * Helpers that build URL strings: one appends URL-encoded query parameters taken from a JSON
 * object, one fills a format string with parts from the stored environment value, and one trims a
 * URL at its first '(' and makes sure it ends with '/'.
 */
package com.zenrivio.csp.internal.base.network;

import android.content.Context;

import com.zenrivio.csp.internal.base.environment.CspEnvironmentStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A utility class for URL
 *
 */
public class URLUtils {

	private static final String	logTag	= "URLUtils";
	
	public static String createGetUrlWithQueryParameters(String url, String queryParametersJson)
	{
		JSONObject jsonObject;
		String urlWithQueryParameters = null;

        if ((null == url) || (null == queryParametersJson) )
        {
        	Tracer.e(logTag, "URL/queryParamenters are null. Please verify. Returning null");
        	return null;
        }
        else if (url.isEmpty() || queryParametersJson.isEmpty())
        {
        	Tracer.e(logTag, "URL/queryParamenters are empty. Please verify. Returning null");
        	return null;
        }
        
        try {
			jsonObject = new CspJsonSerializer().getNewJsonObject(queryParametersJson);
		} catch (JSONException e) {
			Tracer.e(logTag, "Exception parsing json from queryParametersJson");
			return null;
		}
        
        Iterator<String> iter = jsonObject.keys();
        if (!iter.hasNext())
        {
        	Tracer.e(logTag, "queryParamenters has no keys. Please verify. Returning null");
        	return null;
        }
        String queryParameter = null;
        String queryParamName = null;
        String queryParamValue = null;
        try 
        {
			queryParamName = iter.next();          
			queryParamValue = jsonObject.getString(queryParamName);

			queryParameter = String.format("%s=%s", URLEncoder.encode(queryParamName, "UTF-8"), URLEncoder.encode(queryParamValue, "UTF-8"));
			
	        while(iter.hasNext())
	        {
	        	queryParamName = iter.next();
	        	queryParamValue = jsonObject.getString(queryParamName);
	        	
	        	queryParameter = String.format("%s&%s=%s", queryParameter, URLEncoder.encode(queryParamName, "UTF-8"), URLEncoder.encode(queryParamValue, "UTF-8"));
	        }

			urlWithQueryParameters = url + "?" + queryParameter;
		} 
        catch (JSONException e) 
		{
        	Tracer.e(logTag, "JSONException occurred while getting value from queryJson");
			return null;
		}
        catch (UnsupportedEncodingException e) 
		{
        	Tracer.e(logTag, "UnsupportedEncodingException occurred while encoding value from queryJson");
			return null;
		}
        
        return urlWithQueryParameters;
	}
	
	public static String formatURLWithSetEnv(Context ctx, String fmtString) {
		String midVal = null;
		String domain = null;
		String env = (new CspEnvironmentStore(ctx).getEnvironment());
		
		if (env.compareTo(".") != 0)
		{
			String[] tokens = env.split("\\.");
			// Only the first two dot-separated parts are used; "a.b.c" gives ".a." and "b".
			if (tokens.length > 1) {
				midVal = "." + tokens[0] + ".";
				domain = tokens[1];
			} else {
				midVal = "." + env + ".";
				domain = "com"; 
			}
		}
		else
		{
			midVal = env;
		}

		// Covers the "." branch, which never sets a domain.
		if (domain == null || domain.isEmpty())
			domain = "com"; 
			
		String url = String.format(fmtString, midVal, domain);
		return url;
	}
	
	public static String toURL(String inurl)
	{
		if (inurl == null)
			return "";
		
		if (inurl.compareToIgnoreCase("null") != 0 && !inurl.isEmpty())
		{
	        StringBuffer url = new StringBuffer();
			int index=inurl.indexOf("(");
			
			if (index != -1)
				url.append(inurl.substring(0, index));
			else
				url.append(inurl);
			
			inurl = url.toString();
			if (inurl.charAt(inurl.length()-1) != '/')
			{
				inurl += '/';
			}
		}
		
		return inurl;
	}
}
