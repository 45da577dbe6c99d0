// Stand-in for the marketing SDK's database contract: the registry does not serve the library. The stand-in has no
// database; the columns name what a device-trigger row holds.
package com.moengage.core.internal.storage.database.contract

val PROJECTION_DEVICE_TRIGGERS = arrayOf("_id", "campaign_id", "payload")
