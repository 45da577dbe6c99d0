package com.zenrivio.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.util.Collection;

/**
 * A sequenced messaging strategy.
 */
public class SequenceStrategy implements MessagingStrategy {
    /**
     * Walks the services in the order they were added; the earliest available service gets
     * priority.
     */
    private static final String TAG = "SequenceStrategy";

    /**
     * Construct a sequence strategy using Content Inflater.
     *
     * @param context
     * @param attributes
     */
    public SequenceStrategy(Context context, AttributeSet attributes) {
    }

    /**
     * Constructs a sequence strategy.
     */
    public SequenceStrategy() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MessagingManager.RegistrationId getRegistrationId(Collection<MessagingService> providers) {
        // Returns the first non-null id from an available service, or null when there are no
        // services or none has an id.
        MessagingManager.RegistrationId id = null;

        for (MessagingService provider : providers) {
            if (provider.isAvailable()) {
                // If the registration id is present, break out of the for block and
                // return the id.
                id = provider.getRegistrationId();

                if (null != id) {
                    break;
                }
            }
        }

        return id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Collection<MessagingService> providers) {
        for (MessagingService provider : providers) {
            provider.initialize();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAvailable(Collection<MessagingService> providers) {
        for (MessagingService provider : providers) {
            if (provider.isAvailable()) {
                return true;
            }
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MessagingManager.RegistrationId register(Collection<MessagingService> providers) throws Exception {
        // Only the first failure is kept and rethrown; later failures are just logged.
        Exception currentError = null;

        for (MessagingService provider : providers) {
            if (provider.isAvailable()) {
                // The first available provider that registers successfully wins.
                try {
                    return provider.register();
                } catch (Exception e) {
                    if (Tracer.isLoggable(TAG, Log.WARN)) {
                        Tracer.w(TAG, provider.getServiceName() + ".register()", e);
                    }

                    if (null == currentError) {
                        currentError = e;
                    }
                }
            }
        }

        if (null != currentError) {
            throw currentError;
        }
        // Reached when no service is available or the collection is empty.
        throw new Exception(MessagingConstants.ERROR_SERVICE_NOT_AVAILABLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregister(Collection<MessagingService> providers) {
        for (MessagingService provider : providers) {
            // Skip providers without a registration to reduce the amount of
            // calls made to the provider.
            if (provider.isAvailable() && null != provider.getRegistrationId()) {
                provider.unregister();
            }
        }
    }

}
