/*
 * Orders countries by comparing their connectableName values in natural ascending order.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.Country

internal object CountryConnectableNameComparator : Comparator<Country> {
    override fun compare(a: Country, b: Country): Int = a.connectableName.compareTo(b.connectableName)
}
