/*
 * Callback contract for a refresh item: one click for refresh and one for info.
 */
package com.android.mcafee.ui.dashboard.listeners

import android.view.View

interface OnRefreshItemClickListener {
  fun refreshItemActionClick(itemView: View)
  fun infoClickListener(itemView: View)
}
