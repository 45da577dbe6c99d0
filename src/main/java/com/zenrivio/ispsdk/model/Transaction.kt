/*
 * Marks objects carrying a transaction ID, which BaseAPI compares between request and response.
 */
package com.zenrivio.ispsdk.model

interface Transaction {
    val transactionId: String
}
