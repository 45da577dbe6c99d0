package com.android.mcafee.ui.north_star.dashboard

import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.SectionTitle

/**
 * This class is a data class that represents a discover more header.
 * It contains a section title, a top icon
 */
data class DiscoverMoreHeader(val sectionTitle: SectionTitle, val topIcon: CardDrawable)
