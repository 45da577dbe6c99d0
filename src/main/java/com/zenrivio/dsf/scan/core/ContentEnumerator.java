/*
 * Declares the pull interface for a source of scan objects: open, iterate with hasNext and next,
 * reset, close.
 */
package com.zenrivio.dsf.scan.core;

public interface ContentEnumerator {

    public static final String SCAN_TOKEN_Progress = "DeviceContentEnumerator.Progress";

    void close();

    String getEnumeratorName();

    String getSupportedContentType();

    float getWeight();

    boolean hasNext();

    ScanObj next();

    void open();

    void reset();
}
