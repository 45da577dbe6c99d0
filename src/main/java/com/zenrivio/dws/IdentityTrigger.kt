package com.zenrivio.dws

/**
 * Names each identity entry point, each carrying its string form in value.
 */
enum class IdentityTrigger(val value: String) {
    DASHBOARD_CARD("dashboard"),
    IDENTITY_HOME("identity_home"),
    IDENTITY_SETTING("identity_setting"),
    IDENTITY_ADD_ASSET_LANDING("identity_add_asset_view"),
    SERVICES("services")
}
