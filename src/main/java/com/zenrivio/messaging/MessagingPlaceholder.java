package com.zenrivio.messaging;

/**
 * Empty class of the messaging package.
 *
 */
public final class MessagingPlaceholder {
}
