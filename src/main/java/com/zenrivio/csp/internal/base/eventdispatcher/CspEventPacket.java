/*
 * Carries one event's identity, data string and version. CspEventDispatcher matches on the
 * identity and passes the whole packet to listeners and to routerProc.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

public class CspEventPacket
{

    private String          data;
    private CspEventIdentity         identity;
    private String          version;

    public String getData()
    {
        return data;
    }

    public CspEventIdentity getIdentity()
    {
        return identity;
    }

    public String getVersion()
    {
        return version;
    }

    public void setData(String jsonData)
    {
        data = jsonData;
    }

    public void setIdentity(CspEventIdentity identity)
    {
        this.identity = identity;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
