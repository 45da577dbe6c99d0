package com.zenrivio.bp.messaging.internal.serializer;

import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

/**
 * JSON serializer used by the messaging component.
 *
 */
public class MessagingJsonSerializer extends CspJsonSerializer{
}
