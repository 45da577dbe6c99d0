/*
 * Carries no data; published through Command.publish once product settings have been stored.
 */
package com.android.mcafee.productsettings

import com.android.mcafee.eventsbus.Event

class ProductSettingsUpdatedEvent : Event()
