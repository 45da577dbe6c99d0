package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify that sending the OTP is done.
 */
class OTPSendDoneEvent : Event()
