/*
 * Holds only the PostingStyle enum, and the private constructor prevents instances.
 */
package com.android.mcafee.eventsbus

class NotificationQueue private constructor() {

    enum class PostingStyle{
        NOW, ASYNC
    }
}
