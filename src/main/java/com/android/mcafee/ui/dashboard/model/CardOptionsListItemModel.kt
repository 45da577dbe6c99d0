package com.android.mcafee.ui.dashboard.model

/**
 * model object that contains all the data neeed for a card option
 */
data class CardOptionsListItemModel(
  val actionId: Int,
  val cardId: String,
  val imageResource: Int,
  val actionName: String) {}
