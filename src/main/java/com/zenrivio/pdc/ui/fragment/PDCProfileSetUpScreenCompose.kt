package com.zenrivio.pdc.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.android.mcafee.compose.widgets.McOutlinedTextField
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.utils.ToolBarCompose
import com.zenrivio.pdc.ui.viewmodel.PDCField
import com.zenrivio.pdc.ui.viewmodel.PDCProfileRegistrationViewModel

private const val SETUP_SCREEN_NAME = "setup_personal_data_cleanup_form"

/**
 * The profile set-up form in three tabs: name and date of birth, address, and a review of what was
 * entered. The primary button moves to the next tab, and on the last tab creates the profile.
 */
@Composable
fun PDCProfileSetUpScreenCompose(
    viewModel: PDCProfileRegistrationViewModel,
    title: String,
    resources: Resources,
    clickListener: PDCProfileClickListener
) {
    val details by viewModel.pdcSetupDetails.collectAsState()
    // Counts edits of the plain text fields, so the buttons are re-checked after each one.
    val edits = remember { mutableIntStateOf(0) }
    val inProgress = viewModel.pdcSetupProgress.value
    val tabData = details.pdcSetupTabData.value
    val selectedTab = tabData.selectedTabIndex.value
    val fields = details.editorFields
    val actions = details.actionDetails.value
    val onEdited: () -> Unit = {
        edits.intValue++
        viewModel.updatePdcSetupDetails()
    }

    Scaffold(topBar = {
        ToolBarCompose(title, resources, { clickListener.onCancel() }, enableBack = !inProgress)
    }) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.dimen_18dp))
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                tabData.tabList.forEachIndexed { index, _ ->
                    Text(
                        text = tabData.getTabText(resources, index),
                        fontWeight = if (index == selectedTab) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(enabled = !inProgress && tabData.isTabSelectable(index)) {
                                clickListener.onTabClick(index)
                            }
                    )
                }
            }
            when (selectedTab) {
                0 -> {
                    SetUpField(fields.names.firstName, resources, "first_name", !inProgress, onEdited)
                    SetUpField(fields.names.middleName, resources, "middle_name", !inProgress, onEdited)
                    SetUpField(fields.names.lastName, resources, "last_name", !inProgress, onEdited)
                    val dob = fields.dob.value
                    Text(
                        text = dob.value.ifEmpty { resources.getString(R.string.pdc_setup_dob_hint) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.dimen_12dp))
                            .clickable(enabled = !inProgress) { clickListener.openDateDialog() }
                    )
                }
                1 -> {
                    val address = fields.address.value
                    key(address) {
                        SetUpField(address.country, resources, "country", false, onEdited)
                        SetUpField(address.streetAddress, resources, "street_address", !inProgress, onEdited)
                        SetUpField(address.unit, resources, "unit", !inProgress, onEdited)
                        SetUpField(address.city, resources, "city", !inProgress, onEdited)
                        address.regionOrState?.let {
                            SetUpField(it, resources, "region", !inProgress, onEdited)
                        }
                        SetUpField(address.postcode, resources, "postcode", !inProgress, onEdited)
                    }
                }
                else -> {
                    val names = fields.names
                    val address = fields.address.value
                    listOf(
                        listOf(names.firstName.value, names.middleName.value, names.lastName.value),
                        listOf(fields.dob.value.value),
                        listOf(
                            address.streetAddress.value, address.unit.value, address.city.value,
                            address.regionOrState?.value.orEmpty(), address.postcode.value, address.country.value
                        )
                    ).forEach { line ->
                        Text(
                            text = line.filter { it.isNotBlank() }.joinToString(" "),
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dimen_12dp))
                        )
                    }
                }
            }
            Text(
                text = resources.getString(details.footer.description),
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.dimen_12dp))
                    .clickable { clickListener.onClickLearnMore() }
            )
            val isLastTab = selectedTab == tabData.getTabsSize() - 1
            val primary = if (isLastTab) actions.primaryLastTabAction else actions.primaryAction
            // Read so that an edit recomposes the button with a fresh check.
            edits.intValue
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !inProgress && primary.enabled && primary.enableButton(),
                onClick = {
                    if (isLastTab) {
                        clickListener.onReview()
                    } else {
                        clickListener.onNext(selectedTab)
                    }
                }
            ) {
                Text(text = resources.getString(primary.caption))
            }
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = !inProgress,
                onClick = { clickListener.onCancel() }
            ) {
                Text(text = resources.getString(actions.secondaryAction.caption))
            }
        }
    }
}

@Composable
private fun SetUpField(
    field: PDCField,
    resources: Resources,
    name: String,
    enabled: Boolean,
    onEdited: () -> Unit
) {
    // The text field shows the value it is given: the field's text is kept as state to recompose it.
    var text by remember { mutableStateOf(field.value) }
    McOutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        title = field.getTitle(resources),
        value = text,
        hint = field.getHint(resources),
        errorSupportiveText = field.getErrorString(resources, field.title > 0),
        fieldValidator = { text -> field.fieldValidator(text) },
        // The text field reports its value on every recomposition too: only a change is an edit.
        onValueChanged = { changed ->
            if (changed != text) {
                text = changed
                field.value = changed
                onEdited()
            }
        },
        testTagScreenName = "${SETUP_SCREEN_NAME}_$name",
        enabled = enabled
    )
}
