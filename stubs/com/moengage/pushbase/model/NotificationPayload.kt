// Stand-in for the marketing SDK's NotificationPayload: the registry does not serve the library.
package com.moengage.pushbase.model

import android.os.Bundle

class NotificationPayload(val payload: Bundle) {
    val title: String? get() = payload.getString("title")
    val message: String? get() = payload.getString("message")
    val imageUrl: String? get() = payload.getString("image_url")
}
