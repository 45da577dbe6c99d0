/*
 * Monitor lifecycle: Idle, then Starting after start(), then Running once checks begin.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

public enum MonitorState {
    Starting,
    Running,
    Idle,
}
