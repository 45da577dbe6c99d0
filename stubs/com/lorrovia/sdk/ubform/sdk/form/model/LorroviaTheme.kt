// Stand-in for the feedback-form SDK's theme: fonts and rating images a form is drawn with.
package com.lorrovia.sdk.ubform.sdk.form.model

data class UbFonts(
    val font: Int = 0,
    val titleSize: Int = 0,
    val textSize: Int = 0
)

data class UbImages(
    val selectedMoods: List<Int>? = null,
    val unselectedMoods: List<Int>? = null,
    val star: Int? = null,
    val starOutline: Int? = null
)

data class LorroviaTheme(
    val fonts: UbFonts = UbFonts(),
    val images: UbImages = UbImages()
)
