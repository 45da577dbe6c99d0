/*
 * Names payment providers; GOOGLE is the only entry.
 */
package com.zenrivio.sdk.billing

enum class PaymentType {
    GOOGLE
}
