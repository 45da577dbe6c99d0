package com.zenrivio.financialtrasactionmonitoring.dagger

/**
 * FTM dagger UI component interface to provide the FTMUIComponent.
 */

interface FTMUIComponentProvider {
    //get ftm ui component
    fun getFTMUIComponent(): FTMUIComponent
}
