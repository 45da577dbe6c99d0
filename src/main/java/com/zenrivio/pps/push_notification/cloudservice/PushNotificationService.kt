package com.zenrivio.pps.push_notification.cloudservice

import kotlinx.coroutines.flow.Flow

/**
 * Interface that contains methods to register/update the PPS device with cc.
 */
interface PushNotificationService {

   /**
    * Emits the outcome of registering the push token; addDevice returns nothing, so callers learn
    * no result from it.
    */
   fun registerPushNotificationToken() : Flow<Boolean>
   fun updatePushNotificationToken() : Flow<Boolean>
   fun addDevice(accountRefID: String, userRefID: String)

}
