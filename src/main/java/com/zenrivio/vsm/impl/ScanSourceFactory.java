/*
 * Turns a scan object's content type and ID into the matching SDK scan source: an application, a
 * file path, or an MMS or SMS message. toScanSource reads both values from the object and
 * createScanSource does the type dispatch.
 */
package com.zenrivio.vsm.impl;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.content.ScanApplication;
import com.zenrivio.sdk.vsm.content.ScanMultimediaMessage;
import com.zenrivio.sdk.vsm.content.ScanPath;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.content.ScanTextMessage;

public class ScanSourceFactory {

	public ScanSourceFactory() {
	}

	/**
	 * Returns null for a null object; otherwise it returns whatever createScanSource builds, which
	 * may also be null.
	 */
	public static ScanSource toScanSource(ScanObj scanSrc) {
		ScanSource src = null;
		if (scanSrc == null) {
			return null;
		}
		String type = scanSrc.getContentType();
		String uri = scanSrc.getID();

		src = createScanSource(type, uri);

		return src;
	}

	/**
	 * Creates the ScanSource object for the given content type and id.
	 * @param src content type string
	 * @param uri object id; for messages it starts with the numeric id followed by ':'
	 */
	static public ScanSource createScanSource(String src, String uri) {
		ScanSource result = null;

		if (ContentType.APP.getTypeString().equals(src)) {
			result = new ScanApplication(
					uri);
		} else if (ContentType.FILE.getTypeString().equals(src)) {
			result = new ScanPath(uri);
		} else if (ContentType.MMS.getTypeString().equals(src)) {
			try {
				// The numeric ID is the text before the first ':', so "42:inbox" gives 42; with no
				// ':' indexOf is -1, substring throws, and the catch leaves result null.
				int id = Integer.parseInt(uri.substring(0, uri.indexOf(":")));
				result = new ScanMultimediaMessage(
						id);
			} catch (StringIndexOutOfBoundsException e) {
			}
		} else if (ContentType.SMS.getTypeString().equals(src)) {
			try {
				int id = Integer.parseInt(uri.substring(0, uri.indexOf(":")));
				result = new ScanTextMessage(id);
			} catch (StringIndexOutOfBoundsException e) {
			}
		} else {
			// Unknown or null type strings end here and yield null.
			result = null;
		}

		return result;
	}
}
