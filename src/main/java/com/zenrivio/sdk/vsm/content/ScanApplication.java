/*
 * Wraps one application's package name as a scan source, fixed at construction and also used as
 * its string form.
 */
package com.zenrivio.sdk.vsm.content;

/**
 * This scan source defines a general application
 */
public class ScanApplication implements ScanSource {
    private final String packageName;

    public ScanApplication(final String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        // Returns the name unchanged, so an instance built with a null name yields null here.
        return packageName;
    }
}
