/*
 * Keeps the push services, observers and strategy that inflation supplies through addItem, and
 * answers MessagingManager calls with them. Registration, lookup, availability and unregistering
 * hand the current snapshot of the services to the strategy, while incoming message and
 * registration events are passed to each observer in turn. initialize runs the strategy's
 * initialization over the services, and the other manager calls, apart from adding or removing
 * observers, first call initializationCheck(true).
 */
package com.zenrivio.messaging;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;

/**
 * Implementation of the messaging manager
 *
 */
public class MessagingManagerImpl extends GenericDelegable implements MessagingManager, Inflater.Parent<Object> {

    private static final String TAG = "MessagingManagerImpl";

    private final SnapshotArrayList<MessagingService> services = new SnapshotArrayList<>();
    private final SnapshotArrayList<MessagingObserver> observers = new SnapshotArrayList<>();
    /**
     * Defaults to SequenceStrategy and is replaced by the last MessagingStrategy passed to
     * addItem.
     */
    private MessagingStrategy strategy = new SequenceStrategy();

    /**
     * Constrcuts an instance of this class.
     */
    public MessagingManagerImpl(Context context) {
        this(context, null);
    }

    /**
     * Constrcuts an instance of this class.
     */
    public MessagingManagerImpl(Context context, AttributeSet attributes) {
        super(context);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void addItem(Object item) {
        // Checks run in order, so an item implementing more than one of these interfaces is
        // treated as its first match only, a service before an observer before a strategy.
        if (item instanceof MessagingService) {
            services.add((MessagingService) item);
        } else if (item instanceof MessagingObserver) {
            observers.add((MessagingObserver) item);
        } else if (item instanceof MessagingStrategy) {
            strategy = (MessagingStrategy) item;
        } else if (Tracer.isLoggable(TAG, Log.WARN)) {
            Tracer.w(TAG, "addItem() doens't support " + item.getClass());
        }
    }

    @Override
    public String getName() {
        return MessagingManager.NAME;
    }

    @Override
    public RegistrationId getRegistrationId() {
        initializationCheck(true);

        return strategy.getRegistrationId(services.getSnapshot());
    }

    @Override
    public void initialize() {
        // The strategy sets up the services before super.initialize() is called.
        strategy.initialize(services.getSnapshot());

        super.initialize();
    }

    @Override
    public boolean isAvailable() {
        initializationCheck(true);

        return strategy.isAvailable(services.getSnapshot());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {
    }

    @Override
    public void onMessage(String service, Bundle bundle) {
        initializationCheck(true);

        for (MessagingObserver handler : observers.getSnapshot()) {
            handler.onMessage(service, bundle);
        }
    }

    @Override
    public void onRegistered(String service, String id) {
        initializationCheck(true);

        for (MessagingObserver handler : observers.getSnapshot()) {
            handler.onRegistered(service, id);
        }
    }

    @Override
    public void onUnregistered(String service) {
        initializationCheck(true);

        for (MessagingObserver handler : observers.getSnapshot()) {
            handler.onUnregistered(service);
        }
    }

    @Override
    public RegistrationId register() throws Exception {
        initializationCheck(true);

        return strategy.register(services.getSnapshot());
    }

    /**
     * Unlike the other calls, adding or removing an observer skips initializationCheck, so
     * observers can be attached before initialize.
     */
    @Override
    public void registerMessagingObserver(MessagingObserver handler) {
        observers.add(handler);
    }

    @Override
    public void unregister() {
        initializationCheck(true);

        strategy.unregister(services.getSnapshot());
    }

    @Override
    public void unregisterMessagingObserver(MessagingObserver handler) {
        observers.remove(handler);
    }
}
