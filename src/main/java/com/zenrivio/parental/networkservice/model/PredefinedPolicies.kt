/*
 * Groups seven predefined policy sections that Gson fills from hyphenated JSON keys such as
 * "categories-app-blocked", each with its own type: blocked app and domain categories, app and
 * domain allowlists and blocklists, and app age rating.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class PredefinedPolicies(
    @SerializedName("categories-app-blocked")
    val categoriesAppBlocked: PredefinedCategoriesAppBlocked,
    @SerializedName("categories-domain-blocked")
    val categoriesDomainBlocked: PredefinedCategoriesDomainBlocked,
    @SerializedName("allowlist-app")
    val allowlistApp: PredefinedAllowlistApp,
    @SerializedName("allowlist-domain")
    val allowlistDomain: PredefinedAllowlistDomain,
    @SerializedName("blocklist-app")
    val blocklistApp: PredefinedBlocklistApp,
    @SerializedName("blocklist-domain")
    val blocklistDomain: PredefinedBlocklistDomain,
    @SerializedName("agerating-app")
    val ageratingApp: PredefinedAgeratingApp
)
