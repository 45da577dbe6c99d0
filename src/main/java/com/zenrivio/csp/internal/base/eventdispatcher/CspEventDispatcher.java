/*
 * Persists posted events and delivers them to listeners on one background thread. post stores a
 * packet through CspEventStore and queues pendingEventsTask. That task reads every stored event,
 * hands each packet first to in-memory internal listeners and then to external registrations
 * through McCSPClientImpl.routerProc, and finally deletes the ids it read. External registrations
 * live both in the store and in the registrations map, which init fills from the store; internal
 * ones exist only in memory under a caller-chosen id. One instance is shared through getInstance
 * until deInit clears it.
 */
package com.zenrivio.csp.internal.base.eventdispatcher;

import android.content.Context;

import com.zenrivio.csp.internal.base.CspTelemetrySessionWrap;
import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CspEventDispatcher implements IEventDispatcher
{
    private static final String logTag = CspEventDispatcher.class.getSimpleName();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CspEventDispatcher instance;

    private Context context;

    /**
     * One worker thread, so runs of pendingEventsTask never overlap.
     */
    private ExecutorService executor;
    /**
     * Keyed by CspEventStore.eventIdentityToString of the identity, so two registrations with the
     * same identity share one entry and the later one replaces the earlier.
     */
    private ConcurrentHashMap<String, CspEventRegistration> registrations;
    /**
     * Keyed by the internalId passed to internalRegister; not persisted, so entries are lost when
     * deInit discards the instance.
     */
    private ConcurrentHashMap<String, CspInternalEventRegistration> internalRegistrations;

    /**
     * Each run processes everything in the store, not just the packet whose post queued it. When
     * two posts happen before a run starts, the first run handles both packets and the second run
     * logs "No pending events".
     */
    Runnable pendingEventsTask = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                CspEventStore store = new CspEventStore(context);
                HashMap<String, CspEventPacket> events = store.getEvents();

                if (events == null || events.size() == 0)
                {
                    Tracer.i(logTag, "No pending events");
                    return;
                }

                ArrayList<String> ids = new ArrayList<String>();

                Iterator<String> iterator = events.keySet().iterator();
                String id;

                while (iterator.hasNext())
                {
                    id = iterator.next();
                    CspEventPacket packet = events.get(id);
                    // The id is collected even when the packet or its identity is null, so such
                    // entries are deleted without being dispatched.
                    ids.add(id);

                    if (packet != null && packet.getIdentity() != null)
                    {
                        Tracer.i(logTag, String.format("processing packet : eventid:%s category:%s appid:%s data:%s",
                                packet.getIdentity().getId(),
                                packet.getIdentity().getCategory(),
                                packet.getIdentity().getEventAppid(),
                                packet.getData()));

                        try
                        {
                            // If an internal listener throws, the catch below skips external
                            // forwarding and any remaining internal listeners for this packet.
                            notifyInternalListeners(packet);
                            forwardToExternalListeners(packet);
                        }
                        catch (Exception e)
                        {
                            Tracer.e(logTag, "Exception in processing event " + e.getMessage());
                        }
                    }
                }

                // Still reached if a listener throws for one packet; that packet is logged and
                // removed along with the others.
                store.removeEventsById(ids);
            }
            catch (Exception e)
            {
                // An exception from getEvents or removeEventsById ends the run here; events not
                // yet removed stay in the store and are read again by the next run.
                Tracer.e(logTag, "Exception in processing events" + e.getMessage());
            }
        }
    };

    /**
     * Uses one telemetry session per packet and reports it in the finally block, even if
     * routerProc throws. For each registration whose identity matches the packet, routerProc
     * delivers the packet with that registration's context. A false result skips the telemetry
     * entry for that registration only.
     */
    private void forwardToExternalListeners(CspEventPacket packet)
    {
        Iterator<String> iterator = registrations.keySet().iterator();

        CspTelemetrySessionWrap ts = new CspTelemetrySessionWrap();

        try
        {
            while (iterator.hasNext())
            {
                String id = iterator.next();
                CspEventRegistration registration = registrations.get(id);
    
                if (registration != null)
                {
                    CspEventStore store = new CspEventStore(context);
    
                    if (!store.isIdentityMatch(registration.getIdentity(), packet.getIdentity()))
                    {
                        Tracer.i(logTag, "match failed");
                        continue;
                    }
    
                    ts.setOrigin(packet.getIdentity().getEventAppid(), "core",
                            "eventdispatcher", "CspEventDispatcher.forwardtoExternalListeners");
                    Tracer.i(logTag, "match detected");
    
                    if (!McCSPClientImpl.getInstance(context).routerProc(packet, registration.getContext()))
                    {
                        Tracer.e(logTag, "Processing failed");
                        continue;
                    }
    
                    ts.PUSH_NAMED("Dispatched Event. Id:" + packet.getIdentity().getId() + 
                                  "Category:" + packet.getIdentity().getCategory());
                }
            }

        }
        finally
        {
            ts.report();
        }
    }

    /**
     * Calls onNewEvent on each internal registration whose identity matches. With no catch here,
     * the first listener that throws stops the loop.
     */
    private void notifyInternalListeners(CspEventPacket packet)
    {
        Iterator<String> iterator = internalRegistrations.keySet().iterator();

        while (iterator.hasNext())
        {
            String id = iterator.next();
            CspInternalEventRegistration registration = internalRegistrations.get(id);

            if (registration != null)
            {
                CspEventStore store = new CspEventStore(context);

                if (!store.isIdentityMatch(registration.getIdentity(), packet.getIdentity()))
                {
                    Tracer.i(logTag, "match failed");
                    continue;
                }

                Tracer.i(logTag, "match detected");
                registration.getListener().onNewEvent(packet, registration.getContext());
            }
        }
    }

    /**
     * Called from the constructor, so the maps and the executor exist before getInstance returns.
     * Stored app registrations are reloaded into registrations under the same key that register
     * uses.
     */
    private void init()
    {
        Tracer.i(logTag, "Init event disptacher");

        // single worker thread
        executor = Executors.newFixedThreadPool(1);
        registrations = new ConcurrentHashMap<String, CspEventRegistration>();
        internalRegistrations = new ConcurrentHashMap<String, CspInternalEventRegistration>();

        CspEventStore store = new CspEventStore(context);

        ArrayList<CspEventRegistration> appRegistration = store.getAppRegistration();

        if (appRegistration != null)
        {
            for (CspEventRegistration i : appRegistration)
                registrations.put(CspEventStore.eventIdentityToString(i.getIdentity()), i);
        }
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance whatever
     * context they pass, until deInit resets it.
     */
    public static CspEventDispatcher getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (CspEventDispatcher.class)
            {
                if (instance == null)
                {
                    instance = new CspEventDispatcher(context);
                }
            }
        }
        return instance;
    }

    private CspEventDispatcher(Context context)
    {
        this.context = context;

        init();
    }

    /**
     * Tasks already queued still run after shutdown, but post no longer queues new ones and
     * returns false. The next getInstance builds a fresh dispatcher that reloads stored
     * registrations but starts with no internal ones.
     */
    public void deInit()
    {
        if (executor != null && !executor.isShutdown())
        {
            executor.shutdown();
        }

        instance = null;
    }

    /**
     * The identity must be non-null and pass CspEventStore.isEventIdentityValid. A repeated
     * internalId replaces the earlier listener.
     */
    @Override
    public boolean internalRegister(CspInternalEventRegistration registration, String internalId)
    {
        CspEventStore store = new CspEventStore(context);

        if (registration == null || registration.getIdentity() == null)
        {
            Tracer.e(logTag, "event identity invalid");
            return false;
        }
        else if (!store.isEventIdentityValid(registration.getIdentity()))
        {
            Tracer.e(logTag, "event identity invalid");
            return false;
        }

        internalRegistrations.put(internalId, registration);
        return true;
    }

    @Override
    public boolean internalUnregister(String internalId)
    {
        // Returns false for a null or empty id, and below for an id that was never registered.
        if (internalId == null || internalId.isEmpty())
        {
            return false;
        }

        if (internalRegistrations.remove(internalId) == null)
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean post(CspEventPacket packet)
    {
        // Returns true only when the packet was stored and queued. If storing succeeds but the
        // executor is shut down, the result is false and the packet stays in the store until a
        // later run reads it.
        try
        {    
            CspEventStore store = new CspEventStore(context);
            if (store.storeEvent(packet))
            {
                if (executor != null && !executor.isShutdown())
                {
                    Tracer.i(logTag, String.format("Post even successfull ppappid=%s eventid=%s category=%s eventappid=%s", 
                                       packet.getIdentity().getPpAppId(),
                                       packet.getIdentity().getId(),
                                       packet.getIdentity().getCategory(),
                                       packet.getIdentity().getEventAppid()));         
                    executor.execute(pendingEventsTask);
                    return true;
                }            
            }

            if (packet != null && packet.getIdentity() != null)
            {
                Tracer.e(logTag, String.format("Post even failed ppappid=%s eventid=%s category=%s eventappid=%s", 
                        packet.getIdentity().getPpAppId(),
                        packet.getIdentity().getId(),
                        packet.getIdentity().getCategory(),
                        packet.getIdentity().getEventAppid()));
            }
            else
            {
                Tracer.e(logTag, "Post even failed invalid packet");
            }
        } 
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in Post " + e.getMessage());
        }
    
        return false;
    }

    @Override
    public boolean register(CspEventRegistration registration)
    {
        try
        {
            if (null == registration || null == registration.getContext() || null == registration.getIdentity())
            {
                Tracer.e(logTag, "Invalid input to register");
                return false;
            }

            // A null pass-through string makes length() throw, which the catch turns into false;
            // the 1024 limit counts characters.
            if(registration.getContext().getPassThruData().length() > 1024 )
            {
                Tracer.e(logTag, String.format("maximum context data size is %d", Integer.valueOf(1024)));
                return false;
            }

            CspEventStore store = new CspEventStore(context);

            // The store is written before the in-memory map, so a failed store write leaves the
            // map untouched.
            if (!store.registerAppToEvent(registration))
            {
                Tracer.e(logTag, String.format("Failed to register for ppappid=%s eventid=%s category=%s eventappid=%s", 
                        registration.getIdentity().getPpAppId(),
                        registration.getIdentity().getId(),
                        registration.getIdentity().getCategory(),
                        registration.getIdentity().getEventAppid()));
                return false;
            }

            Tracer.i(logTag, String.format("register successfull for ppappid=%s eventid=%s category=%s eventappid=%s", 
                    registration.getIdentity().getPpAppId(),
                    registration.getIdentity().getId(),
                    registration.getIdentity().getCategory(),
                    registration.getIdentity().getEventAppid()));
            registrations.put(CspEventStore.eventIdentityToString(registration.getIdentity()), registration);
            return true;
        } 
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in register " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean unregister(CspEventIdentity identity)
    {
        try
        {
            if (identity == null)
            {
                Tracer.e(logTag, "Invalid identity passed to unregister");
                return false;
            }
    
            // When the in-memory entry is missing, the method returns false without touching the
            // store. A null key skips the map check and goes straight to the store, whose result
            // is returned.
            String key = CspEventStore.eventIdentityToString(identity);
    
            if (key != null && registrations.remove(key) == null)
            {
                Tracer.e(logTag, String.format(" unregister failed for ppappid=%s eventid=%s category=%s  eventappid=%s",
                                          identity.getPpAppId(),
                                          identity.getId(),
                                          identity.getCategory(),
                                          identity.getEventAppid()));
                return false;
            }
            Tracer.i(logTag, String.format(" unregister successfull for ppappid=%s eventid=%s category=%s  eventappid=%s",
                                     identity.getPpAppId(),
                                     identity.getId(),
                                     identity.getCategory(),
                                     identity.getEventAppid()));

            CspEventStore store = new CspEventStore(context);
            return store.unregisterAppFromEvent(identity);
        } 
        catch (Exception e)
        {
            Tracer.e(logTag, "Exception in register " + e.getMessage());
        }
    
        return false;   
    }
}
