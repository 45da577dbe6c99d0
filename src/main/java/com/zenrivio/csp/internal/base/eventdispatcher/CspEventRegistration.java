/*
 * Pairs an event identity with the context handed back on delivery. CspEventDispatcher matches
 * packets against the identity and passes the context to routerProc.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

public class CspEventRegistration
{
    CspEventContext          context;
    CspEventIdentity identity;

    public CspEventContext getContext()
    {
        return context;
    }

    public CspEventIdentity getIdentity()
    {
        return identity;
    }

    public void setContext(CspEventContext context)
    {
        this.context = context;
    }

    public void setIdentity(CspEventIdentity identity)
    {
        this.identity = identity;
    }
}
