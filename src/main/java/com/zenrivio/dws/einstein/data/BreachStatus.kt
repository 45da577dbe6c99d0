/*
 * Defines three breach states, each paired with a lowercase text such as "not acted".
 */
package com.zenrivio.dws.einstein.data

enum class BreachStatus(val status: String) {
    NOT_ACTED("not acted"),
    SHOWN("shown"),
    ACTED("acted")
}
