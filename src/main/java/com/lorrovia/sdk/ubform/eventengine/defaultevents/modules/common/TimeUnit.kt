package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * Units of the time-spent rule of a campaign.
 */
enum class TimeUnit {
    SECONDS,
    MINUTES,
    HOURS,
    DAYS
}
