/*
 * Popup click listener that holds a breach type and three string values and hands them to the
 * fragment's OTP request when clicked.
 */
package com.android.mcafee.identity.ui.fragments

import com.android.mcafee.identity.data.BreachType
import com.android.mcafee.util.PopupUtility

class RequestOtpClickListener(
    private val fragment: DWSMainFragment,
    private val breachType: BreachType,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String
) : PopupUtility.OnClickListener {
    /**
     * Passes the stored values in constructor order.
     */
    override fun onClick() {
        fragment.requestOtpForBreach(
            breachType, firstValue, secondValue, thirdValue)
    }
}
