// Stand-in for the feedback-form SDK's loaded form: the fragment that shows it and its main button.
package com.lorrovia.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

interface FormClient {
    val fragment: Fragment

    fun navigationButtonPushed()
}
