/*
 * Innermost record of the address alert: the reported address, a creditor name and the report
 * date, each mapped from a namespaced key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Address
import com.zenrivio.creditmonitoring.data.alertType.D3P1
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3P1NewAddress (
	@SerializedName("d3p1:Address") val d3P1Address : Address,
	@SerializedName("d3p1:CreditorName") val d3P1CreditorName : D3P1,
	@SerializedName("d3p1:DateReported") val d3P1DateReported : Type
) {
    /**
     * This output sits innermost in the printed form of AddressEQFBundleComponent whenever its
     * payload is set.
     */
    override fun toString(): String {
        return "D3P1NewAddress(d3P1Address=$d3P1Address, d3P1CreditorName=$d3P1CreditorName, d3P1DateReported=$d3P1DateReported)"
    }
}
