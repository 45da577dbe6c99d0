package com.android.mcafee.eventsbus

/**
 * This class hold android object to be used internally by event bus classes at run time which are not atacched with
 * android API
 *
 * @property androidContext
 */
class EventBusContext(val androidContext: AndroidContext)
