package com.zenrivio.sdk.scan

/**
 * Enum values for different device scan states.
 *
 * @see DeviceScanManager.getScanState
 */
enum class DeviceScanState {
    /**
     * Device scan in idle state,
     * Either Scan Looper is not initialized or
     * scan engine not started device scan.
     */
    IDLE,
    /**
     * Device scan is started and in progress.
     */
    PROGRESS,
    /**
     * Device scan has completed.
     */
    COMPLETED,
    /**
     * Device scan is cancelled by user. If current
     * device scan is not already started, start
     * operation fails with state [DeviceScanState.CANCELLED]
     */
    CANCELLED,
    /**
     * Device scan operation failed. If current
     * device scan is not already started, start
     * operation fails with state [DeviceScanState.FAILED]
     */
    FAILED
}
