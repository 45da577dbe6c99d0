package com.android.mcafee.eventsbus

import android.app.Application

/**
 * This class hold android object to be used internally by event bus classes at run time which are not atacched with
 * android API
 *
 * @property application
 */
data class AndroidContext(val application: Application) {


}
