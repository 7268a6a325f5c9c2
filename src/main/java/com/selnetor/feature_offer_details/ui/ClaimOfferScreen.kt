/*
 * Shows a form for claiming an offer and submits the user's delivery details to a
 * ClaimOfferScreenViewModel obtained from Koin. ClaimOfferScreen collects the ViewModel state and
 * shows either a loading spinner or ClaimOfferForm. The form seeds local text fields from the
 * profile in that state and keeps the user's edits locally. Both the confirm button and the
 * keyboard Done action on the city field call validateAndSubmitForm. That function either calls
 * claimOffer, then pops the back stack on success, or asks the ViewModel to show an error.
 */
package com.selnetor.feature_offer_details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import com.selnetor.core_localization.R
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
import com.selnetor.core_utils.compose.other.rememberLambda
import com.selnetor.core_utils.compose.preview_utils.PreviewDefault
import com.selnetor.core_utils.compose.textfields.ShiftingOutlinedTextField
import com.selnetor.core_utils.compose.texts.TextMedium
import com.selnetor.core_utils.compose.theme.LightVioletBackgroundBox
import com.selnetor.core_utils.compose.utils.dp_100
import com.selnetor.core_utils.compose.utils.dp_14
import com.selnetor.core_utils.compose.utils.dp_15
import com.selnetor.core_utils.compose.utils.dp_16
import com.selnetor.core_utils.compose.utils.dp_23
import com.selnetor.core_utils.compose.utils.dp_40
import com.selnetor.core_utils.compose.utils.dp_8
import com.selnetor.core_utils.utils.allFieldsAreValid
import com.selnetor.core_utils.utils.emailIsValid
import com.selnetor.feature_offer_details.data.emptyClaimOfferScreenViewModel
import com.selnetor.feature_offer_details.ui.components.claim_offer_components.ConfirmPurchaseButton
import com.selnetor.feature_offer_details.ui.components.claim_offer_components.OfferDataCard
import com.selnetor.feature_offer_details.viewmodel.ClaimOfferScreenViewModel
import com.selnetor.feature_offer_details.viewmodel.ClaimOfferState
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Entry composable for the screen; the offer strings come in as nullable navigation arguments and
 * are forwarded unchanged to the form.
 */
@Composable
fun ClaimOfferScreen(
    navController: NavController,
    offerId: String?,
    offerTitle: String?,
    offerBannerUrl: String?,
    offerPoints: String?,
    isFavoriteOffer: Boolean,
    viewModel: ClaimOfferScreenViewModel = getViewModel {
        // Koin passes these parameters by position, so their order must match the ViewModel's
        // definition. Points arrive as a string and are parsed here: "30" becomes 30, and a
        // non-numeric or null value becomes null.
        parametersOf(
            offerBannerUrl,
            offerTitle,
            offerPoints?.toIntOrNull(),
            isFavoriteOffer
        )
    }
) {
    // Recomposes the screen whenever the ViewModel emits a new ClaimOfferState.
    val state = viewModel.state.collectAsState()
    LightVioletBackgroundBox {
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dp_16)) {
            // The toolbar's back action pops the navigation back stack.
            Toolbar(
                stringResource(R.string.shop_claim_offer_title), additionalContent = null,
                rememberLambda { navController.popBackStack() }
            )
            // While loading, only the spinner is composed. The form leaves composition, so its
            // saved field values are dropped and re-seeded from the ViewModel state when it comes
            // back.
            if (state.value.isLoading) OverlayWithSpinner(
                isLoading = true,
            )
            else ClaimOfferForm(
                navController,
                viewModel,
                state,
                offerId,
                offerTitle,
                offerBannerUrl,
                offerPoints
            )
        }
    }
}


/**
 * Holds the editable field values as local saveable state and lays out the offer card, the inputs,
 * the confirm button and an error banner stacked over the form.
 */
@Composable
private fun ClaimOfferForm(
    controller: NavController,
    model: ClaimOfferScreenViewModel,
    state: State<ClaimOfferState>,
    offerId: String?,
    offerTitle: String?,
    offerBannerUrl: String?,
    offerPoints: String?
) {
    // Keying each field on its profile value re-creates the local state whenever the ViewModel
    // delivers a different value, which replaces anything the user typed. With an unchanged key,
    // the value survives configuration changes.
    val name =
        rememberSaveable(state.value.personalInfo.firstName) { mutableStateOf(state.value.personalInfo.firstName) }
    val lastName =
        rememberSaveable(state.value.personalInfo.lastName) { mutableStateOf(state.value.personalInfo.lastName) }
    val email =
        rememberSaveable(state.value.personalInfo.email) { mutableStateOf(state.value.personalInfo.email) }
    val streetAddress =
        rememberSaveable(state.value.personalInfo.streetAddress) { mutableStateOf(state.value.personalInfo.streetAddress) }
    val postalCode =
        rememberSaveable(state.value.personalInfo.postalCode) { mutableStateOf(state.value.personalInfo.postalCode) }
    val city =
        rememberSaveable(state.value.personalInfo.city) { mutableStateOf(state.value.personalInfo.city) }
    // The country comes from the user's region rather than from personalInfo, and is blank when
    // there is no region.
    val countryName =
        rememberSaveable(state.value.userRegion?.regionName) { mutableStateOf(state.value.userRegion?.regionName ?: "") }
    // stringResource can only be called during composition, so the error text is resolved here for
    // use inside the Done and click callbacks.
    val stringError = stringResource(R.string.error_feedback_3)

    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    val scrollState = rememberScrollState()
    // Collects the same state flow as the screen; the whole state is handed to ErrorFeedback at
    // the bottom of the Box.
    val stateErrorFeedback = model.state.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column() {
            // weight(1f) gives the scrolling column the remaining height, so verticalScroll has a
            // bounded viewport.
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)) {
                Spacer(modifier = Modifier.height(dp_15))
                OfferDataCard(offerTitle.orEmpty(), offerBannerUrl.orEmpty(), offerPoints.orEmpty())
                Spacer(modifier = Modifier.height(dp_23))
                TextMedium(text = stringResource(R.string.shop_claim_offer_details))
                Spacer(modifier = Modifier.height(dp_16))
                Column(verticalArrangement = Arrangement.spacedBy(dp_8)) {
                    // The email is shown read-only when the profile email is valid, and editable otherwise
                    if (!state.value.personalInfo.email.isBlank() && emailIsValid(state.value.personalInfo.email)) {
                        // Disabled and without onTextChange, so the seeded profile email is
                        // submitted unchanged.
                        ShiftingOutlinedTextField(
                            titleResId = R.string.input_placeholder_email_address,
                            text = email.value,
                            isEnabled = false
                        )
                    } else {
                        // The branch is chosen from the ViewModel email, not this local value, so
                        // typing a valid address here keeps the field editable.
                        ShiftingOutlinedTextField(
                            titleResId = R.string.input_placeholder_email_address,
                            text = email.value,
                            onTextChange = { email.value = it },
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next,
                            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                            validator = { emailIsValid(it) },
                        )
                    }
                    // First name must be non-blank and at most 50 characters; the last name below
                    // follows the same rules with its own error message.
                    ShiftingOutlinedTextField(
                        titleResId = R.string.shop_claim_offer_label1,
                        text = name.value,
                        onTextChange = { name.value = it },
                        errorMessageResId = R.string.error_feedback_15,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        capitalization = KeyboardCapitalization.Sentences,
                        validator = { it.isNotBlank() },
                        maxLength = 50,
                    )
                    ShiftingOutlinedTextField(
                        titleResId = R.string.shop_claim_offer_label2,
                        text = lastName.value,
                        onTextChange = { lastName.value = it },
                        errorMessageResId = R.string.error_feedback_16,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        capitalization = KeyboardCapitalization.Sentences,
                        validator = { it.isNotBlank() },
                        maxLength = 50,
                    )
                    // Street address allows up to 100 characters. FocusDirection.Next moves focus
                    // in traversal order into the postal code field of the row below.
                    ShiftingOutlinedTextField(
                        titleResId = R.string.shop_claim_offer_label6,
                        text = streetAddress.value,
                        onTextChange = { streetAddress.value = it },
                        errorMessageResId = R.string.error_feedback_18,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                        capitalization = KeyboardCapitalization.Sentences,
                        validator = { it.isNotBlank() },
                        maxLength = 100,
                    )
                    // Splits the width equally between postal code and city, with Top alignment so
                    // fields of different heights stay aligned at their tops.
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(dp_14),
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(Modifier.weight(.5f)) {
                            // Uses a text keyboard, not a numeric one, so postal codes with
                            // letters can be entered; up to 25 characters.
                            ShiftingOutlinedTextField(
                                titleResId = R.string.shop_claim_offer_label4,
                                text = postalCode.value,
                                onTextChange = { postalCode.value = it },
                                errorMessageResId = R.string.error_feedback_21,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                                validator = { it.isNotBlank() },
                                maxLength = 25,
                            )
                        }

                        Box(Modifier.weight(.5f)) {
                            // The city field is the last editable input, so its Done action hides
                            // the keyboard and submits with the same arguments as the confirm
                            // button.
                            ShiftingOutlinedTextField(
                                titleResId = R.string.shop_claim_offer_label5,
                                text = city.value,
                                onTextChange = { city.value = it },
                                errorMessageResId = R.string.error_feedback_21,
                                imeAction = ImeAction.Done,
                                keyboardActions = KeyboardActions(onDone = {
                                    softwareKeyboardController?.hide()
                                    validateAndSubmitForm(
                                        model,
                                        controller,
                                        offerId,
                                        name.value,
                                        lastName.value,
                                        email.value,
                                        streetAddress.value,
                                        postalCode.value,
                                        city.value,
                                        state.value.personalInfo.countryCode,
                                        stringError
                                    )
                                }),

                                capitalization = KeyboardCapitalization.Sentences,
                                validator = { it.isNotBlank() },
                                maxLength = 100,
                            )
                        }


                    }
                    // Read-only display of the region name. Submission sends
                    // personalInfo.countryCode instead, so editing this text would not change what
                    // is claimed.
                    ShiftingOutlinedTextField(
                        titleResId = R.string.shop_claim_offer_label7,
                        text = countryName.value,
                        isEnabled = false
                    )
                }
                Spacer(modifier = Modifier.height(dp_40))
                // Validity is recomputed on every recomposition from the current local values; the
                // country is not part of the check. The result and the purchase-loading flag are
                // passed to the button.
                ConfirmPurchaseButton(
                    allFieldsAreValid(
                        name.value,
                        lastName.value,
                        email.value,
                        streetAddress.value,
                        postalCode.value,
                        city.value,
                    ),
                    state.value.confirmPurchaseLoading
                ) {
                    softwareKeyboardController?.hide()
                    validateAndSubmitForm(
                        model,
                        controller,
                        offerId,
                        name.value,
                        lastName.value,
                        email.value,
                        streetAddress.value,
                        postalCode.value,
                        city.value,
                        state.value.personalInfo.countryCode,
                        stringError
                    )
                }
                Spacer(modifier = Modifier.height(dp_40))
            }
        }
        // Overlays the error feedback on the form, aligned to the bottom centre and lifted by
        // dp_100 of bottom padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dp_100),
            contentAlignment = Alignment.BottomCenter
        )
        {
            ErrorFeedback(stateErrorFeedback.value)
        }
    }
}

/**
 * Shared submit path for the button and the Done action. It checks the fields again because the
 * Done action reaches it without going through the button's validity argument.
 */
private fun validateAndSubmitForm(
    viewModel: ClaimOfferScreenViewModel,
    navController: NavController,
    offerId: String?,
    name: String,
    lastName: String,
    email: String,
    streetAddress: String,
    postalCode: String,
    city: String,
    countryCode: String,
    errorText: String
) {
    if (allFieldsAreValid(
            name,
            lastName,
            email,
            streetAddress,
            postalCode,
            city
        )
    )
        // The arguments follow claimOffer's parameter order, which differs from this function's.
        // Postal code, country code, city and street address come in that order, so a reordering
        // here would silently swap values.
        viewModel.claimOffer(
            offerId.toString(),
            name,
            lastName,
            email,
            postalCode,
            countryCode,
            city,
            streetAddress
        ) {
            // Only a true result leaves the screen; any other result keeps the form and its
            // entered values in place.
            when (it) {
                true -> navController.popBackStack()

                else -> Unit
            }
        }
    else viewModel.showErrorMessage(errorText)
}

/**
 * Preview that passes emptyClaimOfferScreenViewModel directly, so the Koin default and its
 * parametersOf block are never evaluated. The sample strings only reach the offer card and the
 * form.
 */
@PreviewDefault
@Composable
fun ClaimOfferScreenPreview() {
    ClaimOfferScreen(
        NavController(
            LocalContext.current
        ),
        "id",
        "ICANIWILL",
        "https://api.example/files/offers/61936c6e94088a0012d010bb/banner/145mlybikw1u73eb-icon.png",
        "30",
        false,
        emptyClaimOfferScreenViewModel
    )
}
