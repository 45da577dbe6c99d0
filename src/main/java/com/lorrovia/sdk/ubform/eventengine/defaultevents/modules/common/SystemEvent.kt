package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * The app events that campaigns can be targeted on.
 */
enum class SystemEvent {
    APP_LAUNCH,
    APP_EXIT,
    APP_CRASH
}
