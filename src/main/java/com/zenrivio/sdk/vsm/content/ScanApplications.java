package com.zenrivio.sdk.vsm.content;

/**
 * This scan source defines the source as Applications
 */
public class ScanApplications implements ScanSource {

    private boolean downloadedOnly;

    /**
     * The flag is fixed at construction; no setter exists.
     */
    public ScanApplications(final boolean downloadedOnly) {
        this.downloadedOnly = downloadedOnly;
    }

    /**
     * @return {@code true} to select only downloaded applications for scanning
     * {@code false} otherwise
     */
    public boolean isDownloadedOnly() {
        return downloadedOnly;
    }
}
