package com.zenrivio.utils;

import android.webkit.URLUtil;

import com.zenrivio.android.debug.Tracer;

import java.net.MalformedURLException;

/**
 * Utilities for URL.
 */
public class UrlUtils {

	/**
	 * Returns the path after domain url, forward slashes are removed.
	 * 
	 * @param url
	 *            {@link String} input url.
	 * @return {@link String}.
	 * @throws MalformedURLException
	 *             and IllegalArgumentException
	 */
	public static String getAbsolutePathAfterDomainName(String url)
			throws MalformedURLException, IllegalArgumentException {

		String path = "";
		if (null == url) {
			throw new IllegalArgumentException("Argument passed is null");
		}

		if (!URLUtil.isValidUrl(url)) {
			throw new MalformedURLException("Invalid url passed");
		}

		String urlStr = new String(url);

		int schIndex = urlStr.indexOf("://");
		if (schIndex != -1) {
			urlStr = urlStr.substring(schIndex + 3);
		}

		int pathStrIndex = urlStr.indexOf('/');
		if (pathStrIndex != -1) {
			path = urlStr.substring(pathStrIndex);

			// When there is no '?', substring(0, -1) throws, and the catch keeps the path
			// unchanged.
			int qryIndex = path.indexOf('?');
			try {
				path = path.substring(0, qryIndex);
			} catch (StringIndexOutOfBoundsException e) {
				Tracer.e("", "URL is mailformed");
			}

			path = path.replaceAll("^[/]+", "");
		}

		path = path.replaceAll("\\s", "");

		return path;
	}
}
