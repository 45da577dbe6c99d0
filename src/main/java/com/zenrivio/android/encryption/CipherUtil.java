/*
 * Reads a Base64-encoded stream into a map of string attributes through CipherAttributes and hands
 * one attribute back as a stream of its UTF-8 bytes. Both methods report failure by returning null
 * rather than throwing.
 */
package com.zenrivio.android.encryption;

import android.util.Base64InputStream;

import com.zenrivio.android.security.CipherAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CipherUtil {

    public static Map<String, String> extractLicenseFile(InputStream jsonStream) {
        Map<String, String> extractedMap = null;
        try {
            // The Base64InputStream with flags 0 decodes the stream as it is read; any exception
            // from decoding or extraction is printed and leaves the result null.
            extractedMap = new CipherAttributes().extract(new Base64InputStream(jsonStream, 0), (String)null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extractedMap;
    }

    public static ByteArrayInputStream getEncryptedFileInputStream(InputStream jsonStream, String key) {
        ByteArrayInputStream inputStream = null;
        Map<String, String> attributesMap = extractLicenseFile(jsonStream);
        // A failed extraction, a missing key or a null value all give null.
        if(attributesMap != null && attributesMap.containsKey(key)) {
            String licenseFile = attributesMap.get(key);
            if(licenseFile != null) {
                try {
                    inputStream = new ByteArrayInputStream(licenseFile.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return inputStream;
    }
}
