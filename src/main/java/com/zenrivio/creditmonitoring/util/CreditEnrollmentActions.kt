/*
 * Lists the user actions of the credit enrollment flow, each paired with a lower-case snake_case
 * string in action.
 */
package com.zenrivio.creditmonitoring.util

enum class CreditEnrollmentActions(val action: String) {
    NEXT("next"),
    CONFIRM("confirm"),
    CANCEL("cancel"),
    LEAVE("leave"),
    RESEND_CODE("resend_code"),
    OTP_CONFIRM("otp_confirm"),
    SET_UP("set_up"),
    TELL_ME_MORE("tell_me_more"),
    LEARN_MORE("learn_more"),
    WHY("why"),
    WHY_THIS("why_this"),
    BACK("back"),
    GOT_IT("got_it")
}
