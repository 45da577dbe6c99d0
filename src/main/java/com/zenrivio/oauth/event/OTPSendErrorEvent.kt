package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to notify us of an error while sending OTP
 */
class OTPSendErrorEvent : Event()
