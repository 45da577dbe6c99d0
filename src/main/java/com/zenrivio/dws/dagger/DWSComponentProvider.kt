package com.zenrivio.dws.dagger

/**
 * Einstein Component Provider
 */
interface DWSComponentProvider {
    /**
     * Get Einstein Component
     */
    fun getDWSComponent(): DWSComponent
}
