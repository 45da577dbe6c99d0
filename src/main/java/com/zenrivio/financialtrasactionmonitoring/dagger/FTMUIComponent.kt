package com.zenrivio.financialtrasactionmonitoring.dagger

import dagger.Subcomponent

/**
 * FTM UI dagger component interface.
 */
@Subcomponent
interface FTMUIComponent
