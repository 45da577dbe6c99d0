/*
 * Contract for starting auth-strategy lookups; every method returns nothing, so results must be
 * read from the events the implementation publishes.
 */
package com.android.mcafee.activation.authstrategy.cloudservice

interface AuthStrategyManager {
    fun getAuthStrategy()
    fun getAuthStrategyFromAccountId(value: String)
    fun getAuthStrategyForAccountId(accountId: String, dataMigrationFlow: Boolean)
    fun getAuthStrategyFromActivationCode(code: String)
    fun getAuthStrategyForFlow(value: String)
    fun getAuthStrategyFromProvisionId(provisionId: String)
}
