package com.zenrivio.financialtrasactionmonitoring.dagger

/**
 * FTM dagger component interface to handle dependent components which uses Provides values in FTMModule.
 */
interface FTMComponentProvider {
    //get ftm component
    fun getFTMComponent(): FTMComponent
}
