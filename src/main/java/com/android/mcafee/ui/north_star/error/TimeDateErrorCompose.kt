/*
 * Shows a dialog that cannot be dismissed, telling the user the device date or time is wrong, and
 * sends them to the system date settings. TimeDateErrorCompose reads a caller-owned
 * MutableState<Boolean> and, while it is true, hosts CustomDialogUI inside a Dialog. Each tap
 * handler in CustomDialogUI sets that same state to false before launching the settings screen, so
 * the dialog disappears on the next recomposition. The caller shows the dialog by setting the
 * state to true.
 */
package com.android.mcafee.ui.north_star.error

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.android.mcafee.ui.framework.R

/**
 * Draws the dialog body in an elevated card. The modifier parameter applies only to the white
 * inner Column, not to the Card, whose padding is fixed.
 */
@Composable
fun CustomDialogUI(modifier: Modifier = Modifier, openDialogCustom: MutableState<Boolean>, context: Context?) {
	val roundedCornerShape = RoundedCornerShape(size = 10.dp)
	Card(
		modifier = Modifier
			.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
		shape = roundedCornerShape,
		elevation = 8.dp,
	) {
		Column(
			modifier = modifier
				.background(
					color = Color.White
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Fills the width but is limited to 70dp in height, so ContentScale.Fit scales the
			// icon to fit that height and centres it horizontally.
			Image(
				painter = painterResource(R.drawable.time_date_error_icon),
				contentDescription = null,
				modifier = Modifier
					.padding(top = 35.dp)
					.height(70.dp)
					.fillMaxWidth(),
				contentScale = ContentScale.Fit
			)

			Column(
				modifier = Modifier
					.padding(16.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The title is cut to two lines with an ellipsis, while the description below has
				// no line limit.
				Text(
					text = stringResource(R.string.date_time_error_title),
					modifier = Modifier
						.padding(top = 5.dp)
						.fillMaxWidth(),
					textAlign = TextAlign.Center,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2,
					style = MaterialTheme.typography.labelLarge
				)
				Text(
					text = stringResource(R.string.date_time_error_description),
					modifier = Modifier
						.padding(start = 25.dp, top = 10.dp, end = 25.dp)
						.fillMaxWidth(),
					textAlign = TextAlign.Center,
					style = MaterialTheme.typography.bodyMedium
				)
			}
			// The whole pill-shaped row is clickable, with no ripple because indication is null.
			// When context is null, the dialog still closes but no settings screen is opened.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(10.dp)
					.background(color = Color.Blue, shape = RoundedCornerShape(50))
					.clickable(
						interactionSource = MutableInteractionSource(),
						indication = null,
						onClick = {
							openDialogCustom.value = false
							context?.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
						}
					),
				horizontalArrangement = Arrangement.SpaceAround,
				verticalAlignment = Alignment.Top
			) {
				// The TextButton repeats the row's action and has empty content, so it shows no
				// label. A tap that lands on the button is handled by the button rather than the
				// row.
				TextButton(onClick = {
					openDialogCustom.value = false
					context?.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
				}) {
				}
			}
		}
	}
}

@Composable
fun TimeDateErrorCompose(openDialogCustom: MutableState<Boolean>, context: Context?) {
	// remember keeps the first state object passed in. Later recompositions that pass a different
	// MutableState keep reading the original one.
	val openDialog = remember { mutableStateOf(openDialogCustom) }

	// if boolean is true, execute the following lambda for the dialog
	if (openDialog.value.value) {

		// back press and clicks outside do not dismiss the dialog
		Dialog(
			onDismissRequest = {
				openDialogCustom.value = false
			},
			properties = DialogProperties(
				dismissOnBackPress = false,
				dismissOnClickOutside = false
			)
		) {
			// Uses the default Modifier, so the inner column gets only its white background.
			CustomDialogUI(
				openDialogCustom = openDialogCustom,
				context = context
			)
		}
	}
}
