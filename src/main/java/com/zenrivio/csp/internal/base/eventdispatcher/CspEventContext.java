/*
 * Holds two strings attached to an event registration; CspEventDispatcher.register rejects
 * pass-through data longer than 1024 characters.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

public class CspEventContext
{
    String passThruData;
    String registrationData;

    public String getPassThruData()
    {
        return passThruData;
    }

    public String getRegistrationData()
    {
        return registrationData;
    }

    public void setPassThruData(String data)
    {
        passThruData = data;
    }

    public void setRegistrationData(String data)
    {
        registrationData = data;
    }
}
