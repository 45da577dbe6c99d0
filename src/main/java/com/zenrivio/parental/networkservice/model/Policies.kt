/*
 * Gson fills seven policy sections from hyphenated JSON keys, each mapped to its own type. The
 * @SerializedName tags are required because hyphens cannot appear in Kotlin property names, so
 * each key is bound to a camel-case property.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Policies(
    @SerializedName("categories-app-blocked")
    val categoriesAppBlocked: CategoriesAppBlocked,
    @SerializedName("categories-domain-blocked")
    val categoriesDomainBlocked: CategoriesDomainBlocked,
    @SerializedName("allowlist-app")
    val allowlistApp: AllowlistApp,
    @SerializedName("allowlist-domain")
    val allowlistDomain: AllowlistDomain,
    @SerializedName("blocklist-app")
    val blocklistApp: BlocklistApp,
    @SerializedName("blocklist-domain")
    val blocklistDomain: BlocklistDomain,
    @SerializedName("agerating-app")
    val ageratingApp: AgeratingApp,
)
