/*
 * Shows a modal dialog about a date and time error that sends the user to the system date settings
 * screen. TimeDateErrorCompose reads a caller-owned MutableState<Boolean> and, while it is true,
 * hosts CustomDialogUI inside a Dialog. The caller opens the dialog by setting that flag to true.
 * CustomDialogUI draws an icon, a title, a description and an action. Tapping the action sets the
 * same flag to false, which removes the dialog on the next recomposition, and then opens date
 * settings if a context was given.
 */
package com.android.mcafee.activation.registration.north_star.ui.error

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.android.mcafee.activation.R

/**
 * Draws the dialog body. The modifier only styles the inner white column, not the card. Setting
 * openDialogCustom to false is how this body closes its host dialog.
 */
@Composable
fun CustomDialogUI(
    modifier: Modifier = Modifier,
    openDialogCustom:  MutableState<Boolean>,
    context:Context?
){
    val shape = RoundedCornerShape(10.dp)
    Card(
        modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
        elevation = 8.dp,
        shape = shape,
    ) {

        // The row below uses this source with indication = null, so taps on the row show no
        // ripple.
        val source = MutableInteractionSource()

        Column(
            modifier = modifier.background(color =Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Decorative image with a null contentDescription, so accessibility services skip it.
            // ContentScale.Fit keeps the drawable inside the 70dp-high, full-width box without
            // cropping.
            Image(
                painter = painterResource(id = R.drawable.time_date_error_icon),
                contentDescription = null,
                modifier = Modifier.padding(top=35.dp).height(70.dp).fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            Column (
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at two lines and ends with an ellipsis if the string is
                // longer.
                Text(
                    text = stringResource(R.string.date_time_error_title),
                    style = MaterialTheme.typography.labelLarge,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth()
                )
                Text(
                    text = stringResource(R.string.date_time_error_description),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                        .fillMaxWidth()
                )
            }
            // Both this row's clickable and the TextButton inside it run the same
            // close-then-open-settings steps. A tap anywhere on the blue pill therefore behaves
            // like a tap on the button. With a null context, the dialog still closes but no
            // settings screen opens.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(10.dp)
                    .background(Color.Blue, shape = RoundedCornerShape(50))
                    .clickable(interactionSource = source, indication = null, onClick = {
                        openDialogCustom.value = false
                        context?.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                    }),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // The button's own onClick handles taps that land on the button itself, and its
                // ripple still shows.
                TextButton(
                    onClick = {openDialogCustom.value = false
                        context?.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

                    },
                    content = {
                        Text(
                            text = stringResource(R.string.date_time_error_button),
                            style = MaterialTheme.typography.labelLarge,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(16.dp),
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }

                )
            }
        }
    }
}

/**
 * Entry point: composes nothing while the flag is false and the dialog while it is true.
 */
@Composable
fun TimeDateErrorCompose(
    openDialogCustom: MutableState<Boolean>,
    context: Context?
)  {
    // remember keeps the first MutableState passed in, wrapped in another state. Reading
    // value.value therefore tracks the caller's Boolean across recompositions.
    val openDialog =  remember { mutableStateOf(openDialogCustom) }
    when {
        openDialog.value.value -> {
            // Back press and outside taps are turned off in DialogProperties, so the user is
            // expected to leave through the action in CustomDialogUI. onDismissRequest clears the
            // same flag for any other dismissal the platform sends.
            Dialog(
                onDismissRequest = { openDialogCustom.value = false },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                content =  {
                CustomDialogUI(openDialogCustom = openDialogCustom,context = context)
            })
        }
    }
}
