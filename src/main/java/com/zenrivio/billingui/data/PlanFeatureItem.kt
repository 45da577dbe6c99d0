/*
 * One feature row made of a title, a typed value and optional subtitle text.
 */
package com.zenrivio.billingui.data

data class PlanFeatureItem(
    val title: String,
    val titleValue: ValueType,
    val subtitle: String? = null,
    val subtitleValue: String? = null,
)
