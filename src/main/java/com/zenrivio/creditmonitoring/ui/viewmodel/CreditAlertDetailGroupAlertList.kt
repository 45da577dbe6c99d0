/*
 * Property reference to the mutable type field of Alerts. get reads the field and set writes it,
 * casting the receiver to Alerts and the value to String, so any other type throws
 * ClassCastException.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import com.zenrivio.creditmonitoring.data.Alerts
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CreditAlertDetailGroupAlertList :
  MutablePropertyReference1Impl(Alerts::class.java, "type", "getType()Ljava/lang/String;", 0) {
  public override fun `get`(receiver: Any?): Any? = (receiver as Alerts).type

  public override fun `set`(receiver: Any?, value: Any?) {
    (receiver as Alerts).type = value as String
  }
}
