/*
 * Names the three scan modes that VSMSubscriptionHelper maps to feature flags.
 */
package com.zenrivio.vsm.fw.scan

enum class VSMScanMode {
    MANUAL,
    RTS,
    OSS
}
