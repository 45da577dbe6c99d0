package com.zenrivio.solnovik.internal.base.logging

/**
 * The core's file logger for this SDK's [Logger]: appends every message to "<fileName>.log" in
 * [logDir], rolled past 1 MB into up to [retainingFiles] files. Subclasses decide with
 * [isLoggable] what is written.
 */
abstract class FileLogger(logDir: String, fileName: String, retainingFiles: Int) :
    com.zenrivio.csp.internal.base.logging.FileLogger(logDir, fileName, retainingFiles), Logger
