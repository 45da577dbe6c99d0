package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify us when we start sending OTP.
 */
class OTPSendProgressEvent : Event()
