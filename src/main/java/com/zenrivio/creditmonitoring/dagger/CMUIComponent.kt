package com.zenrivio.creditmonitoring.dagger

import dagger.Subcomponent

/**
 * Dagger Subcomponent for Credit Monitoring UI
 */
@Subcomponent
interface CMUIComponent
