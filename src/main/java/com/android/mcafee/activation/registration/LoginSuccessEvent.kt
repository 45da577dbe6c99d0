/*
 * Event subclass with no payload, so only its type carries meaning.
 */
package com.android.mcafee.activation.registration

import com.android.mcafee.eventsbus.Event

class LoginSuccessEvent: Event()
