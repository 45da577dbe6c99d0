/*
 * Builds the Compose screen where the user adds or edits a postal location: a toolbar, a header
 * note, address fields, a region picker, a footer link and save and cancel buttons.
 * PDCAddOrEditLocationCompose collects the profile-update status from the view model to work out
 * whether a save is running. It then passes that flag down through ShowPDCLocationScreenContent
 * and ShowLocationEditorFields to ShowLocationActionButton. While a save runs, back, cancel and
 * the editable fields are locked. Each field keeps a local text state that is copied from the view
 * model's field value on every recomposition. An edit writes to both, calls
 * viewModel.updatePdcSetupDetails() and then recomputes address validity, which gates the save
 * button.
 */
package com.zenrivio.pdc.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.compose.widgets.McOutlinedTextField
import com.android.mcafee.compose.widgets.McSecurityWidget
import com.android.mcafee.theme.description_gray_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_grey_500
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.pdc.ui.utils.ToolBarCompose
import com.zenrivio.pdc.ui.viewmodel.PDCAddressEditAddressField
import com.zenrivio.pdc.ui.viewmodel.PDCLocationActionDetails
import com.zenrivio.pdc.ui.viewmodel.PDCLocationDetails
import com.zenrivio.pdc.ui.viewmodel.PDCProfileUpdateViewModel

/**
 * Entry point for composable screen to show how to create or edit address for User
 *
 * @param viewModel instance of viewModel for accessing the stored data for User
 * @param title    text for journey title (nav bar)
 * @param resources instance of resources to fetch localised data for labels
 * @param clickListener instance to track user action and forward further call to activity and fragment
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PDCAddOrEditLocationCompose(
  viewModel: PDCProfileUpdateViewModel,
  title: String,
  resources: Resources,
  clickListener: PDCAddOrEditLocationClickListener
) {
  // The initial value is IDLE, so the first frame, before the flow emits anything, shows no
  // spinner and leaves back enabled.
  val profileStatus = viewModel.getPdcpdateProfileLiveDataAsFlow().collectAsState(
    PDCProfileUpdateViewModel.PDCProfileStatus(
      pdcProfileState = PDCProfileUpdateViewModel.UpdateProfileStatus.IDLE
    )
  )
  // Keeps the State object from the first composition; reading its value still tracks whatever the
  // collected flow delivers.
  val status = remember { profileStatus }
  // derivedStateOf reads status.value, so showProgress recomputes only when the profile status
  // changes, and it is true only for PROGRESS; IDLE or any other status gives false.
  val showProgress = remember {
    derivedStateOf {
      PDCProfileUpdateViewModel.UpdateProfileStatus.PROGRESS == getProfileStatus(status).pdcProfileState
    }
  }

  // The Scaffold's content padding is not applied to the content, which the SuppressLint
  // annotation above allows. The same showProgress flag disables the toolbar's back action and is
  // passed down as isCreationStatus.
  Scaffold(
    topBar = {
      ToolBarCompose(
        title = title,
        resources = resources,
        goBack = { clickListener.onCancel() },
        enableBack = !isCreationStatus(showProgress)
      )
    },
    content = { it ->
      ShowPDCLocationScreenContent(
        viewModel,
        resources,
        clickListener,
        "pdc_settings_add_or_edit_location",
        isCreationStatus(showProgress)
      )
    }
  )
}

/**
 * Renders the primary save button and the secondary cancel text button under the form. The save
 * button's caption, spinner and enabled state come from the view model and the address validity
 * passed in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowLocationActionButton(
  viewModel: PDCProfileUpdateViewModel,
  resources: Resources,
  pdcLocationDetails: PDCLocationDetails,
  screenName: String,
  isAddressFieldValid: State<Boolean>,
  clickListener: PDCAddOrEditLocationClickListener,
  isCreationInProgress: Boolean
) {
  // Remembers the actionDetails state holder once; getPdcSetupAction reads its current value at
  // each use, so caption changes still show.
  val actionDetails = remember {
    pdcLocationDetails.actionDetails
  }
  // Holds the view model's own progress state object, so onSave and the spinner react to the view
  // model setting the flag.
  val progress = remember {
    viewModel.pdcLocationAddorUpdateProgress
  }
  setProgressShowing(progress, viewModel.pdcLocationAddorUpdateProgress.value)

  // Evaluated on every recomposition against the current address value; a true result keeps the
  // save button disabled even when every field is valid.
  val isAddressExistState = viewModel.isAddressExist(pdcLocationDetails.editorFields.address.value)

  Column(
    modifier = Modifier
      .padding(top = dimensionResource(R.dimen.common_dp_24dp))
  ) {
    // Only the primary action's caption is used here; pressing the button goes through
    // clickListener.onSave rather than an action handler.
    val primaryAction = getPdcSetupAction(actionDetails).primaryAction
    // Enabled only when the address is valid and does not already exist. For example, with
    // valid=true and exists=true the button stays disabled.
    Button(
      onClick = {
        if (!isProgressShowing(progress)) {
          // Skipped while the progress flag is set, so repeated taps during a save do not start a
          // second save.
          clickListener.onSave()
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(
          minWidth = ButtonDefaults.MinWidth,
          minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp),
        )
        .testTag(screenName + "_next_button")
        .semantics(mergeDescendants = false) {
          testTagsAsResourceId = true
          // The accessibility description uses the same string as the visible caption, which keeps
          // it readable when the spinner replaces the text.
          contentDescription = resources.getString(primaryAction.caption)
        },
      enabled = isAddressFieldValid.value && !isAddressExistState,
      shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(id = R.color.primary_button_tint_color),
        contentColor = colorResource(id = R.color.primary_btn_text_selector),
      ),
      contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
    ) {
      // While saving, a spinner replaces the caption
      if (isProgressShowing(progress)) {
        // The fixed 24dp box keeps the button the same height when the spinner replaces the
        // caption.
        Column(
          modifier = Modifier
            .size(
              dimensionResource(R.dimen.dashboard_padding_dp_24dp)
            ),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          CircularProgressIndicator(
            modifier = Modifier
              .align(Alignment.CenterHorizontally),
            color = Color.White,
            strokeWidth = dimensionResource(R.dimen.dimen_4dp)
          )
        }
      } else {
        Text(
          text = resources.getString(primaryAction.caption),
          color = Color.White,
          fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = poppinsFontFamily,
          textAlign = TextAlign.Center
        )
      }
    }
    // Cancel is ignored while a profile creation is in progress, and its caption turns grey in
    // that state.
    TextButton(
      onClick = {
        if (!isCreationInProgress) {
          // The listener's onCancel runs first, then the secondary action's own handler; both run
          // only when no creation is in progress.
          clickListener.onCancel()
          getPdcSetupAction(actionDetails).secondaryAction.actionHandler()
        }
      },
      modifier = Modifier
        .align(Alignment.CenterHorizontally)
        .padding(
          top = dimensionResource(id = R.dimen.dimen_12dp),
          bottom = dimensionResource(R.dimen.common_dp_32dp)
        )
        .testTag(screenName + "_cancel_btn")
        .semantics(mergeDescendants = false) {
          testTagsAsResourceId = true
          // Reads the secondary action again at this point, so the description always matches the
          // caption shown below it.
          contentDescription =
            resources.getString(getPdcSetupAction(actionDetails).secondaryAction.caption)
        }
    ) {
      (Text(
        text = resources.getString(getPdcSetupAction(actionDetails).secondaryAction.caption),
        color = if (isCreationInProgress) ns_grey_500 else ns_primary_color,
        fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = poppinsFontFamily,
        letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
        textAlign = TextAlign.Center
      ))
    }
  }
}

/**
 * Lays out the scrollable form: a header note, then the country, street, unit, city, region and
 * postcode fields, then the footer and the buttons. Every edit updates isAddressFieldValid, which
 * the caller owns.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowLocationEditorFields(
  viewModel: PDCProfileUpdateViewModel,
  resources: Resources,
  screenName: String,
  pdcLocationDetails: PDCLocationDetails,
  isAddressFieldValid: MutableState<Boolean>,
  clickListener: PDCAddOrEditLocationClickListener,
  isCreationInProgress: Boolean
) {
  // Recomputes validity from the model's fields, not from the local text states. Each
  // onValueChanged calls it last, after writing the new value into the field, so the result
  // reflects the edit.
  val onAddressFiledContentSetting = {
    isAddressFieldValid.value = pdcLocationDetails.editorFields.isAddressValid()
  }
  // Remembers the address state holder; getAddressFields reads its current value, so a replaced
  // address object is picked up on recomposition.
  val address = remember { pdcLocationDetails.editorFields.address }

  val country = getAddressFields(address).country
  val countryText = remember {
    mutableStateOf(
      value = country.value
    )
  }
  // Copies the model's country value into the local text on every recomposition, so a value
  // changed elsewhere shows here even though the field never fired onValueChanged.
  setCountryText(countryText, country.value)
  val sideMargin = dimensionResource(R.dimen.dimen_24dp)
  val sideExtraMargin = dimensionResource(R.dimen.dimen_32dp)
  Column(
    modifier = Modifier
      .padding(
        start = sideMargin,
        top = sideExtraMargin,
        end = sideMargin
      )
      .verticalScroll(rememberScrollState())
      .fillMaxWidth()
  ) {
    (Text(
      text = resources.getString(pdcLocationDetails.header.notes),
      modifier = Modifier
        .testTag(screenName + "_title")
        .semantics(mergeDescendants = false) {
          testTagsAsResourceId = true
        },
      color = description_gray_color,
      fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = poppinsFontFamily
    ))

    Column(
      modifier = Modifier
        .padding(
          start = dimensionResource(R.dimen.dimen_8dp),
          top = sideExtraMargin,
          end = dimensionResource(R.dimen.dimen_8dp)
        )
    ) {
      // Country is shown but disabled, so the user cannot type into it; its value comes from the
      // model.
      McOutlinedTextField(
        Modifier.padding(top = dimensionResource(R.dimen.dimen_0dp)),
        title = country.getTitle(resources),
        value = getCountryText(countryText),
        hint = country.getHint(resources),
        errorSupportiveText = country.getErrorString(resources = resources, true),
        trailingIcon = country.postFixIcon,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        fieldValidator = { text ->
          country.fieldValidator(text)
        },
        onValueChanged = { updatedValue ->
          setCountryText(countryText, updatedValue)
          country.value = updatedValue
          viewModel.updatePdcSetupDetails()
          onAddressFiledContentSetting()
        },
        testTagScreenName = screenName + "_country",
        enabled = false
      )
      // The street field shares this interaction source, which is what turns a tap on it into a
      // press event.
      val interactionSource = remember { MutableInteractionSource() }
      // Runs each time the press state changes, so launchPlaceAutoCompleteAction is called once per
      // press.
      val streetAddressPressed = interactionSource.collectIsPressedAsState().value
      LaunchedEffect(streetAddressPressed) {
        // The effect also restarts when the press ends (false), but the condition skips that run,
        // and it skips presses made while a creation is in progress.
        if (streetAddressPressed && !isCreationInProgress) {
          clickListener.launchPlaceAutoCompleteAction()
        }
      }
      val streetAddress = getAddressFields(address).streetAddress
      val streetAddressText = remember {
        mutableStateOf(
          value = streetAddress.value
        )
      }
      setStreetAddressText(streetAddressText, streetAddress.value)
      // Edits here take the typed text as it is; the unit, city and postcode fields below pass the
      // text through getUpdatedValue first.
      McOutlinedTextField(
        Modifier.padding(top = sideMargin),
        title = streetAddress.getTitle(resources),
        value = getStreetAddressText(streetAddressText),
        hint = streetAddress.getHint(resources),
        errorSupportiveText = streetAddress.getErrorString(resources = resources, true),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        fieldValidator = { text ->
          streetAddress.fieldValidator(text)
        },
        onValueChanged = { updatedValue ->
          setStreetAddressText(streetAddressText, updatedValue)
          streetAddress.value = updatedValue
          viewModel.updatePdcSetupDetails()
          onAddressFiledContentSetting()
        },
        testTagScreenName = screenName + "_street_address",
        interactionSource = interactionSource,
        enabled = !isCreationInProgress
      )

      // The unit field follows the same sync pattern as street address, but it stores the value
      // returned by getUpdatedValue instead of the raw input.
      val unit = getAddressFields(address).unit
      val unitText = remember {
        mutableStateOf(
          value = unit.value
        )
      }
      setUnitText(unitText, unit.value)
      McOutlinedTextField(
        Modifier.padding(top = sideMargin),
        title = unit.getTitle(resources),
        value = getUnitText(unitText),
        hint = unit.getHint(resources),
        errorSupportiveText = unit.getErrorString(resources = resources, true),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        fieldValidator = { text ->
          unit.fieldValidator(text)
        },
        onValueChanged = { updatedValue ->
          val newEnteredValue = unit.getUpdatedValue(updatedValue)
          setUnitText(unitText, newEnteredValue)
          unit.value = newEnteredValue
          viewModel.updatePdcSetupDetails()
          onAddressFiledContentSetting()
        },
        testTagScreenName = screenName + "_unit",
        enabled = !isCreationInProgress
      )

      val city = getAddressFields(address).city
      val cityText = remember {
        mutableStateOf(
          value = city.value
        )
      }
      setCityText(cityText, city.value)
      // The city field mirrors the unit field: the input is transformed by getUpdatedValue before
      // both stores are updated and validity is recomputed.
      McOutlinedTextField(
        Modifier.padding(top = sideMargin),
        title = city.getTitle(resources),
        value = getCityText(cityText),
        hint = city.getHint(resources),
        errorSupportiveText = city.getErrorString(resources = resources, true),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        fieldValidator = { text ->
          city.fieldValidator(text)
        },
        onValueChanged = { updatedValue ->
          val newEnteredValue = city.getUpdatedValue(updatedValue)
          setCityText(cityText, newEnteredValue)
          city.value = newEnteredValue
          viewModel.updatePdcSetupDetails()
          onAddressFiledContentSetting()
        },
        testTagScreenName = screenName + "_city_or_town",
        enabled = !isCreationInProgress
      )

      // The region picker sets its value from a list instead of typing, so it gets the validity
      // callback directly to rerun validation after a pick.
      ShowLocationStateListEditorFields(
        resources,
        screenName,
        pdcLocationDetails,
        validateAddressField = {
          onAddressFiledContentSetting()
        }, isCreationInProgress
      )

      val postcode = getAddressFields(address).postcode
      val postcodeText = remember {
        mutableStateOf(
          value = postcode.value
        )
      }
      setPostcodeText(postcodeText, postcode.value)
      // The country chosen in the view model decides the postcode keyboard: a number keyboard when
      // isUS or isAU is true, a text keyboard otherwise.
      val currentCountry = viewModel.mPdcCountry
      McOutlinedTextField(
        Modifier.padding(top = sideMargin),
        title = postcode.getTitle(resources),
        value = getPostcodeText(postcodeText),
        hint = postcode.getHint(resources),
        errorSupportiveText = postcode.getErrorString(resources = resources, true),
        keyboardOptions = KeyboardOptions(
          keyboardType = if (currentCountry.isUS || currentCountry.isAU) {
            KeyboardType.Number
          } else {
            KeyboardType.Text
          }
        ),
        fieldValidator = { text ->
          postcode.fieldValidator(text)
        },
        onValueChanged = { updatedValue ->
          val newEnteredValue = postcode.getUpdatedValue(updatedValue)
          setPostcodeText(postcodeText, newEnteredValue)
          postcode.value = newEnteredValue
          viewModel.updatePdcSetupDetails()
          onAddressFiledContentSetting()
        },
        testTagScreenName = screenName + "_postcode",
        enabled = !isCreationInProgress
      )
      // The footer sits between the last field and the buttons, inside the same scrolling column.
      ShowLocationFooterContext(resources, pdcLocationDetails, screenName, clickListener)
      // Wraps the mutable validity flag as a read-only State, so the button can observe it but
      // cannot write it.
      val isAddressValidState = remember {
        derivedStateOf {
          isAddressFieldValid.value
        }
      }
      ShowLocationActionButton(
        viewModel = viewModel,
        resources = resources,
        pdcLocationDetails = pdcLocationDetails,
        screenName = screenName,
        isAddressFieldValid = isAddressValidState,
        clickListener = clickListener,
        isCreationInProgress = isCreationInProgress
      )
    }
  }
}

/**
 * Shows the footer description with a learn-more link; tapping the link calls the listener's
 * onClickLearnMore.
 */
@Composable
fun ShowLocationFooterContext(
  resources: Resources,
  pdcLocationDetails: PDCLocationDetails,
  screenName: String,
  clickListener: PDCAddOrEditLocationClickListener
) {
  val footerDetails = pdcLocationDetails.footer
  McSecurityWidget(
    modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_24dp)),
    heading = resources.getString(footerDetails.description),
    hyperLinkText = resources.getString(footerDetails.learnMore.caption),
    actionClick = {
      clickListener.onClickLearnMore()
    },
    testTagScreenName = screenName
  )
}

/**
 * Renders a read-only region field with a dropdown list of states. A press toggles the list, and
 * picking an entry writes it into the address and closes the list.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowLocationStateListEditorFields(
  resources: Resources,
  screenName: String,
  pdcLocationDetails: PDCLocationDetails,
  validateAddressField: () -> Unit,
  isCreationInProgress: Boolean
) {
  // Returns before drawing anything when the address has no region field, so in that case no
  // picker and no list appear.
  val regionOrState = (pdcLocationDetails.editorFields.address.value).regionOrState ?: return
  val regionText = remember { mutableStateOf(value = regionOrState.value) }
  val currentFieldPressed = remember { mutableStateOf(value = false) }
  val dropDownShown = remember { mutableStateOf(value = false) }
  val interactionSource = remember { MutableInteractionSource() }

  // This only sets the first icon; the setPostFixIcon call below overwrites it on every
  // recomposition to match the dropdown state.
  val dropDownIcon = remember {
    mutableStateOf(
      value = if (isDropDownShown(dropDownShown)) {
        R.drawable.ic_expand_arrow_up
      } else {
        R.drawable.ic_keyboard_arrow_down
      }
    )
  }

  // Each new press on the field flips the dropdown, so a press opens a closed
  // list or closes an open one, unless creation is in progress.
  val regionFieldPressed = interactionSource.collectIsPressedAsState().value
  LaunchedEffect(regionFieldPressed) {
    if (regionFieldPressed && !isCreationInProgress) {
      setDropDownShown(dropDownShown, !isDropDownShown(dropDownShown))
    }
  }

  // Records whether the field is being pressed right now; the focus listener reads this to tell a
  // press-driven focus change from focus moving away.
  setCurrentFieldPressed(currentFieldPressed, interactionSource.collectIsPressedAsState().value)
  setPostFixIcon(
    dropDownIcon,
    if (isDropDownShown(dropDownShown)) {
      R.drawable.ic_expand_arrow_up
    } else {
      R.drawable.ic_keyboard_arrow_down
    }
  )
  // Re-syncs the shown text from the model on every recomposition, so a pick or any other change
  // to the region value shows here.
  regionText.value = regionOrState.value

  Column(
    modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_24dp))
  ) {
    // Remembered per state object, so the lambda is not rebuilt on each recomposition. A focus
    // change while the field is pressed leaves the list alone; any other focus change, such as
    // focus moving to another field, closes it.
    val onFocusChangedListener = remember(currentFieldPressed, dropDownShown) {
      { focusState: FocusState ->
        when (isCurrentFieldPressed(currentFieldPressed)) {
          true -> {
            // DO Nothing
          }

          false -> {
            setDropDownShown(dropDownShown, false)
          }
        }
        // Makes the lambda's last expression Unit, which gives it the (FocusState) -> Unit type
        // that onFocusChanged expects.
        Unit
      }
    }
    // No onValueChanged is passed, so typing does not change the region; its value changes only
    // when the user picks from the list.
    McOutlinedTextField(
      Modifier.onFocusChanged(onFocusChangedListener),
      title = regionOrState.getTitle(resources),
      value = regionText.value,
      errorSupportiveText = regionOrState.getErrorString(resources = resources, true),
      trailingIcon = getPostFixIcon(dropDownIcon),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
      fieldValidator = { text ->
        regionOrState.fieldValidator(text)
      },
      testTagScreenName = screenName + "_country_or_region",
      interactionSource = interactionSource,
      enabled = !isCreationInProgress
    )

    // The list exists in the layout only while the dropdown flag is true; closing it removes the
    // Card entirely.
    if (isDropDownShown(dropDownShown)) {
      val regionEditorFields = remember { pdcLocationDetails.editorFields.statesList }
      // The fixed 200dp height bounds the LazyColumn inside the vertically scrolling parent, which
      // Compose otherwise rejects because of the unbounded height. The background turns grey while
      // a creation is in progress.
      Card(
        modifier = Modifier
          .padding(top = dimensionResource(R.dimen.dimen_4dp))
          .fillMaxWidth()
          .height(dimensionResource(R.dimen.dimen_200dp)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_18dp)),
        backgroundColor = if (isCreationInProgress) {
          ns_background_gray_color
        } else {
          Color.White
        },
        elevation = dimensionResource(R.dimen.dimen_4dp),
      ) {
        // The nested-scroll interop connection lets scrolling in the list cooperate with the
        // surrounding scroll container.
        LazyColumn(
          modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.dimen_10dp))
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTag(screenName + "_state_list")
            .semantics(mergeDescendants = false) {
              testTagsAsResourceId = true
            },
          content = {
            // Picking a region fills the field and closes the list
            items(getRegionList(regionEditorFields)) { state ->
              Text(
                text = state.name.orEmpty(),
                modifier = Modifier
                  .fillMaxWidth()
                  .clickable(enabled = !isCreationInProgress) {
                    // Updates the local text, then the model field, then reruns validation so the
                    // save button reflects the pick, and only then closes the list.
                    regionText.value = state.name.orEmpty()
                    regionOrState.value = state.name.orEmpty()
                    validateAddressField()
                    setDropDownShown(dropDownShown, false)
                  }
              )
            }
          }
        )
      }
    }
  }
}

/**
 * Collects the location details from the view model and seeds the validity flag from them before
 * building the editor.
 */
@Composable
fun ShowPDCLocationScreenContent(
  viewModel: PDCProfileUpdateViewModel,
  resources: Resources,
  clickListener: PDCAddOrEditLocationClickListener,
  screenName: String,
  isCreationStatus: Boolean
) {
  // Recollects on each recomposition; the remember below keeps the first State object, and reads
  // through it still see new emissions.
  val locationDetails = viewModel.getPdcLocationDetails().collectAsState()
  val pdcLocationDetail = remember { locationDetails }
  // The initial validity is computed once, from the details present at first composition; after
  // that, only the editor's callbacks update it.
  val isAddressValid = remember {
    mutableStateOf(
      value = getLocationDetails(pdcLocationDetail).editorFields.isAddressValid()
    )
  }

  ShowLocationEditorFields(
    viewModel,
    resources,
    screenName,
    getLocationDetails(pdcLocationDetail),
    isAddressValid,
    clickListener,
    isCreationStatus
  )
}

/**
 * The helpers from here down only read or write a State's value. A read inside a composable or
 * derivedStateOf subscribes that caller to the state.
 */
private fun getProfileStatus(item: State<PDCProfileUpdateViewModel.PDCProfileStatus>): PDCProfileUpdateViewModel.PDCProfileStatus {
  return item.value
}

private fun isCreationStatus(item: State<Boolean>): Boolean {
  return item.value
}

private fun getLocationDetails(item: State<PDCLocationDetails>): PDCLocationDetails {
  return item.value
}

/**
 * Returns the current list of states, which the dropdown rebuilds its items from whenever it
 * recomposes.
 */
private fun getRegionList(item: MutableState<List<States>>): List<States> {
  return item.value
}

private fun setPostFixIcon(regionText: MutableState<Int>, value: Int) {
  regionText.value = value
}

private fun getPostFixIcon(item: MutableState<Int>): Int {
  return item.value
}

private fun setCurrentFieldPressed(regionText: MutableState<Boolean>, value: Boolean) {
  regionText.value = value
}

private fun isCurrentFieldPressed(item: MutableState<Boolean>): Boolean {
  return item.value
}

/**
 * Written by three places: the press effect toggles it, the focus listener clears it, and a list
 * pick clears it.
 */
private fun setDropDownShown(regionText: MutableState<Boolean>, value: Boolean) {
  regionText.value = value
}

private fun isDropDownShown(item: MutableState<Boolean>): Boolean {
  return item.value
}

private fun getAddressFields(item: MutableState<PDCAddressEditAddressField>): PDCAddressEditAddressField {
  return item.value
}

private fun setPostcodeText(postcodeText: MutableState<String>, value: String) {
  postcodeText.value = value
}

private fun getPostcodeText(item: MutableState<String>): String {
  return item.value
}

private fun setCityText(postcodeText: MutableState<String>, value: String) {
  postcodeText.value = value
}

private fun getCityText(item: MutableState<String>): String {
  return item.value
}

private fun setUnitText(postcodeText: MutableState<String>, value: String) {
  postcodeText.value = value
}

private fun getUnitText(item: MutableState<String>): String {
  return item.value
}

private fun setStreetAddressText(postcodeText: MutableState<String>, value: String) {
  postcodeText.value = value
}

private fun getStreetAddressText(item: MutableState<String>): String {
  return item.value
}

private fun setCountryText(postcodeText: MutableState<String>, value: String) {
  postcodeText.value = value
}

private fun getCountryText(item: MutableState<String>): String {
  return item.value
}

/**
 * Gates both the onSave call and the choice between the spinner and the caption inside the save
 * button.
 */
private fun isProgressShowing(item: MutableState<Boolean>): Boolean {
  return item.value
}

private fun setProgressShowing(item: MutableState<Boolean>, value: Boolean) {
  item.value = value
}

/**
 * Returns the current action details; the button reads the primary action's caption and the
 * secondary action's caption and handler from it.
 */
private fun getPdcSetupAction(item: MutableState<PDCLocationActionDetails>): PDCLocationActionDetails {
  return item.value
}
