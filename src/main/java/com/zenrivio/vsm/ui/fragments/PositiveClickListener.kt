/*
 * Invoking it from a coroutine passes the threat given at construction to the fragment's
 * requestFileDeletion.
 */
package com.zenrivio.vsm.ui.fragments

import kotlinx.coroutines.CoroutineScope

class PositiveClickListener(
    private val fragment: ThreatsListFragment,
    private val filteredThreat: ThreatsListFragment.ThreatList
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.requestFileDeletion(filteredThreat)
    }
}
