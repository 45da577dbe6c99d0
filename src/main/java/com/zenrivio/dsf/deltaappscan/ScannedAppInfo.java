/*
 * Carries one app's lookup key (package, size, modified time and engine version) along with the
 * results that ScannedAppDB stores or fills in: sub-item count, detections and hash.
 */
package com.zenrivio.dsf.deltaappscan;

import com.zenrivio.mcs.McsScanBase;

public class ScannedAppInfo {
    public String pkg;
    public long fileSize;
    public long lastModified;
    public String engineVersion;
    public long subItems = 0;
    public McsScanBase.Detection[] detection = null;
    public String appHash;

    public ScannedAppInfo(String pkg, long fileSize,
            long lastModified, String engineVersion) {
        this.pkg = pkg;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.engineVersion = engineVersion;
    }

    /**
     * Copies only the four key fields. The results start again at subItems 0, detection null and
     * appHash null.
     */
    public ScannedAppInfo(ScannedAppInfo appInfo) {
        this(appInfo.pkg, appInfo.fileSize, appInfo.lastModified, appInfo.engineVersion);
    }
}
