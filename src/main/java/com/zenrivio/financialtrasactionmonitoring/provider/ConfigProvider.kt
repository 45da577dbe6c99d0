/*
 * Contract for reading the financial transaction monitoring FastLink URL.
 */
package com.zenrivio.financialtrasactionmonitoring.provider

interface ConfigProvider {

    val fTMFastLinkUrl : String
}
