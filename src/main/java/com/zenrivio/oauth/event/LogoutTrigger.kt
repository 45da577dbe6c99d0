package com.zenrivio.oauth.event

enum class LogoutTrigger {
    MANUAL, //when user triggers logout using logout button.
    TOKEN, //when refresh token fails.
    DEVICE_REMOVED, //when device is removed from the account on the server
    AUTH0;

    companion object {
        // Falls back to TOKEN when no trigger matches the given name
        fun getLogoutTrigger(asString: String): LogoutTrigger {
            LogoutTrigger.values().forEach {
                if (it.name == asString) {
                    return it
                }
            }
            return TOKEN
        }
    }
}
