/*
 * Plain holder naming where a telemetry event came from. The whole origin is part of the
 * aggregation key, and its component alone selects the raw-event reporting flag in
 * CspEventHandler.
 */
package com.zenrivio.csp.internal.base.telemetry;

public class CspTelemetryOrigin{
    private String module;
    private String appid;
    private String location;
    private String component;

    public String getAppid() {
        return appid;
    }

    public String getComponent() {
        return component;
    }

    public String getLocation() {
        return location;
    }

    public String getModule() {
        return module;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModule(String module) {
        this.module = module;
    }


}
