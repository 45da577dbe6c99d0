package com.zenrivio.csp.libs.logger;

/**
 * The CSP library's copy of the core's file logger: the same file, rolled at the same size.
 */
public class FileLogger extends com.zenrivio.csp.internal.base.logging.FileLogger implements Logger {

    public FileLogger(String logDir, String fileName, int retainingFiles) {
        super(logDir, fileName, retainingFiles);
    }
}
