package com.zenrivio.scan

import com.zenrivio.scan.strategies.DeviceScanItemStrategy

/**
 * Hands out the strategy items in batches: items of equal priority form one batch, the highest
 * priority first. clear() drops the batches not yet handed out.
 */
class ScanStrategyIterator(private val strategyList: List<DeviceScanItemStrategy>) :
    Iterator<List<DeviceScanItemStrategy>> {

    private val batches: ArrayDeque<List<DeviceScanItemStrategy>> = ArrayDeque(
        strategyList.groupBy { it.scannerConfig.priority }
            .toSortedMap(compareByDescending { it })
            .values
    )

    fun getStrategyList(): List<DeviceScanItemStrategy> = strategyList

    @Synchronized
    override fun hasNext(): Boolean = batches.isNotEmpty()

    @Synchronized
    override fun next(): List<DeviceScanItemStrategy> = batches.removeFirstOrNull() ?: emptyList()

    @Synchronized
    fun clear() {
        batches.clear()
    }
}
