package com.zenrivio.dws.util

import com.zenrivio.dws.data.IdentityBreach
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.Meta
import com.zenrivio.dws.einstein.data.Value
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountBreachDataUtilTest {

    @Test
    fun breachesTakeTheirAssetsValueAndResolvedOnesAreCounted() {
        val card = Asset("work card", Meta(masked = true), "card-1", Value(lastFour = "4242"))
        val email = Asset(null, Meta(), "mail-1", Value(email = "a@example.com"))
        val breaches = arrayListOf(
            BreachInfo(assetPublicId = "card-1", assetType = "credit_card", remediationStatus = 2),
            BreachInfo(assetPublicId = "mail-1", assetType = "email"),
            BreachInfo(assetPublicId = "gone", assetType = "email")
        )

        val (counts, list) = AccountBreachDataUtil.getBreachInfo(listOf(card, email), breaches)

        assertEquals(IdentityBreach(activeBreach = 2, resolvedBreach = 1), counts)
        assertEquals(listOf("4242", "a@example.com", ""), list.map { it.assetValue })
        assertEquals("work card", list[0].assetLabel)
        assertTrue(list[0].isMasked)
    }

    @Test
    fun aFailedBreachSyncDoesNotRefuseTheNextOne() {
        var requests = 0
        val repository = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(EinsteinRepository::class.java)
        ) { _, method, _ -> if (method.name == "getAccountBreaches") requests++; null } as EinsteinRepository
        val listener = object : AccountBreachSynchronizer.AccountBreachListener {
            override fun onFailure(errorCode: String, errorMsg: String, accountBreachesResponse: BreachHistoryResponse?) {}
            override fun onPageFetched(accountBreachesResponse: BreachHistoryResponse?, pageReference: String?) {}
            override fun onSuccess(accountBreachesResponse: BreachHistoryResponse?) {}
        }
        val synchronizer = AccountBreachSynchronizer(repository)

        assertTrue(synchronizer.synchronizeBreachHistory(listener))
        synchronizer.onFailure("500", "server error")

        assertTrue(synchronizer.synchronizeBreachHistory(listener))
        assertEquals(2, requests)
    }
}
