/*
 * Declares a scanner that is opened, fed objects through scan, and closed. The nested ScanCB
 * declares callbacks for progress, errors, reports and a finished call carrying an InfectedObj and
 * a timeout flag, and setScanCB attaches one.
 */
package com.zenrivio.dsf.scan.core;

import java.util.List;

public interface ObjectScanner {

    void abort();

    void close();

    void flush();

    int getPriority();

    String getScannerName();

    List<String> getSupportedContentTypes();

    int getTimeOutVal();

    int getWeight();

    boolean isBatchMode();

    boolean isCritical();

    void open();

    void scan(ScanObj scanObj);

    void setScanCB(ScanCB scanCB);

    public interface ScanCB {
        void error(ObjectScanner scanner, ScanObj scanObj, String errMessage);

        void finished(ObjectScanner scanner, ScanObj scanObj,
                InfectedObj infectedObj, boolean timeout);

        void report(ObjectScanner scanner, ScanObj scanObj);

        void scanning(ObjectScanner scanner, ScanObj scanObj, String uri,
                long lastReadOffset);
    }
}
