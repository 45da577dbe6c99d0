/*
 * Supplies the base URL used to fetch the card detail list.
 */
package com.android.mcafee.ngm.msging.providers

interface ConfigProvider {
    fun getGetCardDetailListBaseUrl(): String
}
