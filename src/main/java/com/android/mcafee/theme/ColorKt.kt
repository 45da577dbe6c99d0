/*
 * Holds the app's Compose colour constants as top-level vals, and JvmName makes Java callers reach
 * them through a ColorKt class. Each value is a 0xAARRGGBB Long. Every one here starts with FF, so
 * all of them are fully opaque.
 */
@file:JvmName("ColorKt")

package com.android.mcafee.theme

import androidx.compose.ui.graphics.Color

/**
 * Same value as primary_color and ns_blue_out_circle_color. They are separate vals, so changing
 * one leaves the others unchanged.
 */
val ns_primary_color = Color(0xFF4258FF)
val ns_grey_color = Color(0xFFF6F6F6)
val ns_grey_700 = Color(0xFF6E6E6E)
val ns_grey_500 = Color(0xFFB2B2B2)
val ns_grey_600 = Color(0xFF959595)

val ns_black_color = Color(0xFF454545)
val ns_black_color_text = Color(0xFF383434)

val ns_pink_color = Color(0xFFF8F9FF)

val ns_subtitle_text_color = Color(0xFF4D4747)
val ns_title_text_color = Color(0xFF343434)

/**
 * The red, yellow, green, blue and purple groups each follow the same out-circle, back-circle and
 * score-colour naming, so a new tier needs all three vals.
 */
val ns_red_out_circle_color = Color(0xFFFF1C1C)
val ns_red_back_circle_color = Color(0xFFF8C3BE)
val ns_red_score_color = Color(0xFF871212)

val ns_yellow_out_circle_color = Color(0xFFFFBE33)
val ns_yellow_back_circle_color = Color(0xFFFFE3A3)
val ns_yellow_score_color = Color(0xFFD18100)

val ns_green_out_circle_color = Color(0xFF29D6AC)
val ns_green_back_circle_color = Color(0xFFB6F6E7)
val ns_green_score_color = Color(0xFF166E59)

val ns_blue_out_circle_color = Color(0xFF4258FF)
val ns_blue_back_circle_color = Color(0xFFC4D1FD)
val ns_blue_score_color = Color(0xFF24318D)

val ns_purple_out_circle_color = Color(0xFF9750F2)
val ns_purple_back_circle_color = Color(0xFFD7BDFA)
val ns_purple_score_color = Color(0xFF5A13B4)

val ns_score_slash_color = Color(0xFFB8B8B8)
val ns_score_text_color = Color(0xFFA8A8A8)

val green_active_text_color = Color(0xFF00AA58)
val red_expired_text_color = Color(0xFFEE1717)

val plan_comparison_free_bg_color = Color(0xFFF2F2F2)
val plan_comparison_paid_bg_color = Color(0xFFE2E7FE)
val plan_comparison_feature_divider_color = Color(0xFF6D7895)

/**
 * Several vals below repeat earlier values under other names, such as ns_gray_700_color and
 * ns_grey_700, so an edit must touch each name separately.
 */
val ns_background_gray_color = Color(0xFFF2F2F2)
val ns_gray_700_color = Color(0xFF6E6E6E)
val ns_gray_800_color = Color(0xFF454545)
val ns_gray_900_color = Color(0xFF383434)
val primary_color = Color(0xFF4258FF)
val protect_banner_color = Color(0xFFF8F8F8)
val unselected_dot_color = Color(0xFFD1CCCC)
/**
 * Same value as ns_red_out_circle_color.
 */
val red_required_indicator_color = Color(0xFFFF1C1C)
val ns_gray_600_color = Color(0xFF959595)


val ns_valid_green_color = Color(0xFF3DA288)

val accounts_screen_bg_color = Color(0xFFD7D7D7)
val no_accounts_desc_text_color = Color(0xFF6E6E6E)
val bank_accounts_list_bg_color = Color(0xFFFAFAFA)
val line_divider_color = Color(0xFFDEDBDB)
val blue_600_color = Color(0xFF2A3FDF)
val image_border_gray_color = Color(0xFFE8E8E8)
val transaction_details_bg_color = Color(0xFFD9D9D9)
val gray_200_color = Color(0xFFE8E5E5)
val text_field_label_color = Color(0xFF989898)

val card_box_rounded_color = Color(0XFFDBDBDB)
val disConnected_card_box_title_color = Color(0xFF291908)

/**
 * Shares its value with ns_yellow_100_color, and the text colour after it shares its value with
 * ns_yellow_900_color.
 */
val disConnected_bottom_sheet_bg_color = Color(0xFFFFF4DB)

val disConnected_bottom_sheet_text_color = Color(0xFF995C00)
val ns_400_gray_color = Color(0xFFCCCCCC)
val description_gray_color = Color(0xFF706E6E)

val checkbox_disabled_stroke_color = Color(0xFFB8B2B2)

val cm_education_bg_color = Color(0xFFF4F5FE)
val transaction_card_bg_color = Color(0xFFF8E3E2)
val ns_red_700_color = Color(0xFFC01818)
val ns_yellow_100_color = Color(0xFFFFF4DB)
val ns_yellow_900_color = Color(0xFF995C00)
val ns_green_100_color = Color(0xFFD6FFF0)
val ns_green_900_color = Color(0xFF0F483A)
val ns_switch_green_color = Color(0xFF24BC98)
val dropdown_menu_text_color = Color(0xFF383434)
