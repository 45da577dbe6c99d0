/*
 * Callback that receives the view which was clicked.
 */
package com.android.mcafee.util

import android.view.View

interface SpannableClickListener {
    fun onCLick(view: View)
}
