/*
 * Builds a Compose screen that tells the user threats can be handled later. The top bar is white,
 * and its navigation icon calls goBack. Below it, a scrolling body shows an illustration, a title,
 * a description and a footer of actions. HandleThreatsLaterCompose owns the bar and the scrolling,
 * and ShowHandleThreatsScreen lays out the body in a ConstraintLayout that places the footer under
 * the header. No state is kept here: goToDashboard and detail pass straight through to
 * ShowFooterActionSection.
 */
package com.zenrivio.vsm.ui.fragments

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.vsm.ui.R

/**
 * The Scaffold content lambda below ignores the padding it receives, and this annotation silences
 * the lint warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HandleThreatsLaterCompose(resources:Resources, goToDashboard:()->Unit, goBack:()->Unit, detail: SubscriptionComposeDetail?)
{
    // The title is read from the Resources passed in, not through stringResource, so it follows
    // whatever configuration that object carries.
    val title = resources.getString(R.string.vsm_scan_screen_title)
    // The top bar has zero elevation and a white background, so it blends into the white body
    // without a shadow line.
    Scaffold(
        topBar = {
            TopAppBar(title = { TopBarTitle(title) },
                 navigationIcon = { TopBarNavigation(goBack, resources) },
                backgroundColor = Color.White, contentColor = colorResource(id = R.color.primaryTextColor), elevation = 0.dp
            )
        }
    ) {
        // rememberScrollState keeps the scroll position across recompositions, so the user's
        // position holds while the screen redraws.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Everything in the body, footer included, sits inside this scrolling column and
            // scrolls as one unit.
            ShowHandleThreatsScreen(resources, goToDashboard, detail)
        }
    }
}

/**
 * Lays out the body: a header column of image, title and description, with the action footer
 * placed directly under it.
 */
@Composable
fun ShowHandleThreatsScreen(resources: Resources, goToDashboard: () -> Unit, detail: SubscriptionComposeDetail?) {

    // The background comes after the fill modifiers, so white covers the whole filled area.
    val modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(color = Color.White)
    ConstraintLayout(modifier = modifier) {
        // There are two references: the header is tied only to the parent's top, and the footer's
        // top is tied to the header's bottom.
        val (header, footer) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_25dp),
                    end = dimensionResource(
                        id = R.dimen.dimen_24dp
                    )
                )
                .constrainAs(header) {
                    // The header's top is linked to the parent's top, so the column sits at
                    // the head of the layout. Its bottom is left unconstrained.
                    this.top.linkTo(this.parent.top)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //Header Image
            Image(
                painter = painterResource(id = R.drawable.ic_illo0283_hanld_all_threats),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_48dp))
                    .align(Alignment.CenterHorizontally)
            )

            // Title label
            Text(
                text = resources.getString(R.string.handle_threats_later_title),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_15dp))
                    .align(Alignment.CenterHorizontally),
                fontSize = dimensionResource(id = R.dimen.common_sp_24sp).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppinsFontFamily
            )

            // Title description
            Text(
                text = resources.getString(R.string.handle_threats_later_desc),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_12dp),
                        bottom = dimensionResource(id = R.dimen.dimen_68dp)
                    )
                    .align(Alignment.CenterHorizontally),
                fontSize = dimensionResource(id = R.dimen.common_sp_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )
        }

        // constrainAs comes before padding, so the 16dp becomes a gap inside the footer box. The
        // footer content therefore starts 16dp below the header's bottom edge, which already
        // includes the description's 68dp bottom padding.
        Box(
            modifier = Modifier
                .constrainAs(footer) {
                    this.top.linkTo(header.bottom)
                }
                .padding(top = dimensionResource(id = R.dimen.dimen_16dp)),
            contentAlignment = Alignment.TopStart
        )
        {
            // Passes the same callback and detail on, along with a dimension resource id and white
            // as extra arguments.
            ShowFooterActionSection(resources, goToDashboard, detail, R.dimen.dimen_21dp, Color.White)
        }
    }
}
