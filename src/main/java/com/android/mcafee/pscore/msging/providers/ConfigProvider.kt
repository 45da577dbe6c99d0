/*
 * Contract for supplying the base URL of the protection-score Retrofit client.
 */
package com.android.mcafee.pscore.msging.providers

interface ConfigProvider {

    val pScoreBaseUrl: String
}
