/*
 * Groups seven allow, block, age-rating and category rules that Gson decodes from one JSON
 * policies object, each under its hyphenated key.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key missing from the JSON leaves its non-null property null
 * at runtime.
 */
data class Policies(
    @SerializedName("agerating-app")
    val ageratingApp: AgeratingApp,
    @SerializedName("allowlist-app")
    val allowlistApp: AllowlistApp,
    @SerializedName("allowlist-domain")
    val allowlistDomain: AllowlistDomain,
    @SerializedName("blocklist-app")
    val blocklistApp: BlocklistApp,
    @SerializedName("blocklist-domain")
    val blocklistDomain: BlocklistDomain,
    @SerializedName("categories-app-blocked")
    val categoriesAppBlocked: CategoriesAppBlocked,
    @SerializedName("categories-domain-blocked")
    val categoriesDomainBlocked: CategoriesDomainBlocked
)
