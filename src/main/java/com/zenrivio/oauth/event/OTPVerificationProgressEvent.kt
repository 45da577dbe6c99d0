package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

/**
 * Event used to tell that the OTP verification is in progress.
 */
class OTPVerificationProgressEvent : Event()
