package com.zenrivio.sdk.vsm;

/**
 * Per-scan options passed to the four-argument scan overload in VSMManager.
 */
public interface ScanConfig {
        /**
         * Whether the scanning should go through Cloud cache
         * <br/>
         * This API is only valid when Cloud scanning is enabled.
         *
         * @return Whether to utilize the Cloud cache
         */
        public boolean useCloudCache();
}
