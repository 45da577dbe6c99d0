/*
 * Payload-free EventVSMBase subclass; receivers can tell it apart only by its class.
 */
package com.zenrivio.vsm.events

class EventCancelScan : EventVSMBase()
