/*
 * Wraps a section title string; logging shows only its length.
 */
package com.android.mcafee.dashboard.model

/**
 * Section title model.
 */
data class SectionTitle(
    val sectionTitle: String
) {
    override fun toString(): String {
        return "Title[${sectionTitle.length}]"
    }
}
