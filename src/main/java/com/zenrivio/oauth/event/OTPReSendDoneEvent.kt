package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify that resending the OTP is done.
 */
class OTPReSendDoneEvent : Event()
