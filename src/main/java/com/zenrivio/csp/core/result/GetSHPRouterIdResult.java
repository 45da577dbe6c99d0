package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Holds the router id and the device id.
 */
public class GetSHPRouterIdResult extends ApiResult {

    /**
     * Device Id
     */
    private String deviceId;

    /**
     * Router Id
     */
    private String routerId;

    /**
     * Null until setDeviceId is called; nothing here checks the value.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public String getRouterId() {
        return routerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }
}
