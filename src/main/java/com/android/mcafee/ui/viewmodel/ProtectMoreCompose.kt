package com.android.mcafee.ui.viewmodel

/***
 * @property title:to be shown to user
 * @property description:text to be shown to user
 * @property color:color of the ui element
 * this data class is used Protect more button in Compose UI
 */
data class ProtectMoreCompose(
    val title: String,
    val description: String,
    val color: Int
)
