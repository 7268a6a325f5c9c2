/*
 * Shows a form for claiming a shop offer. The user's delivery details are prefilled from the view
 * model's personal info, edited locally, and sent through the view model's claimOffer call.
 * ClaimOfferScreen builds the interactors and storage that the view model factory needs, collects
 * the claim state, and shows either a spinner or ClaimOfferForm. The form keeps one saveable text
 * state per field, and the confirm button and the city field's Done action share one submit path.
 * validateAndSubmitForm checks the fields again, then either calls claimOffer with a callback that
 * pops back or pushes an error text that the form's ErrorFeedback shows.
 */
package com.selnetor.feature_offer_details.presentation.screens

import android.util.Patterns
import androidx.compose.foundation.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.selnetor.core_apollo.domain.GetMyOrdersInteractor
import com.selnetor.core_apollo.domain.PurchaseOfferInteractor
import com.selnetor.core_navigation.directions.ShopDirections
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReportProvider
import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter
import com.selnetor.core_utils.compose.other.ErrorFeedback
import com.selnetor.core_utils.compose.other.OverlayWithSpinner
import com.selnetor.core_utils.compose.other.Toolbar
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
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.utils.allFieldsAreValid
import com.selnetor.core_utils.utils.findActivity
import com.selnetor.feature_offer_details.R
import com.selnetor.feature_offer_details.presentation.components.claim_offer_components.ConfirmPurchaseButton
import com.selnetor.feature_offer_details.presentation.components.claim_offer_components.OfferDataCard
import com.selnetor.feature_offer_details.presentation.viewmodel.ClaimOfferScreenViewModel
import com.selnetor.feature_offer_details.presentation.viewmodel.ClaimOfferScreenViewModelProviderFactory
import com.selnetor.feature_offer_details.presentation.viewmodel.ClaimOfferState

/**
 * Entry composable for the claim screen, taking nullable navigation arguments: offerTitle,
 * offerBannerUrl and offerPoints are only passed to OfferDataCard, and offerId is only used when
 * the form is submitted.
 */
@ExperimentalComposeUiApi
@Composable
fun ClaimOfferScreen(
    navController: NavController,
    offerId: String?,
    offerTitle: String?,
    offerBannerUrl: String?,
    offerPoints: String?
) {


    // These objects are built again on each composition, but viewModel() returns the ViewModel
    // already held by the current owner, so the factory and everything passed into it only matter
    // when no instance exists yet.
    val purchaseOfferInteractor = PurchaseOfferInteractor(LocalContext.current)
    val getMyOrdersInteractor = GetMyOrdersInteractor(LocalContext.current)
    val generalDataStorage = GeneralDataStorage[LocalContext.current]

    val viewModel: ClaimOfferScreenViewModel = viewModel(
        factory = ClaimOfferScreenViewModelProviderFactory(
            purchaseOfferInteractor,
            getMyOrdersInteractor,
            generalDataStorage
        )
    )

    // collectAsState turns the flow into Compose state, so changes to isLoading, personalInfo or
    // confirmPurchaseLoading recompose the screen.
    val claimOfferState = viewModel.claimOfferStateFlow.collectAsState()

    LightVioletBackgroundBox {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dp_16, vertical = 0.dp)
        ) {
            Toolbar(
                title = stringResource(id = R.string.shop_claim_offer_title),
                action2 = { navController.popBackStack() }
            )
            // While isLoading is true the form is not composed at all, so its rememberSaveable
            // field states leave composition and start again from personalInfo once loading ends.
            if (claimOfferState.value.isLoading) {
                OverlayWithSpinner(true, 0.dp, true)
            } else {
                ClaimOfferForm(
                    navController,
                    viewModel,
                    claimOfferState,
                    offerId, offerTitle, offerBannerUrl, offerPoints
                )
            }
        }

    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ClaimOfferForm(
    controller: NavController,
    viewModel: ClaimOfferScreenViewModel,
    claimOfferState: State<ClaimOfferState>,
    offerId: String?,
    offerTitle: String?,
    offerBannerUrl: String?,
    offerPoints: String?
) {

    // Keying rememberSaveable on the loaded value means that when personalInfo.firstName changes,
    // for example from an empty string to a name loaded later, the remembered state is dropped and
    // the field restarts from the new value. Typed edits survive recomposition and configuration
    // changes only while that key stays the same. The same pattern holds for every field below.
    val nameState = rememberSaveable(claimOfferState.value.personalInfo.firstName) {
        mutableStateOf(claimOfferState.value.personalInfo.firstName)
    }

    val lastNameState = rememberSaveable(claimOfferState.value.personalInfo.lastName) {
        mutableStateOf(claimOfferState.value.personalInfo.lastName)
    }

    val emailState = rememberSaveable(claimOfferState.value.personalInfo.email) {
        mutableStateOf(claimOfferState.value.personalInfo.email)
    }
    val streetAddressState = rememberSaveable(claimOfferState.value.personalInfo.streetAddress) {
        mutableStateOf(claimOfferState.value.personalInfo.streetAddress)
    }
    val postalCodeState = rememberSaveable(claimOfferState.value.personalInfo.postalCode) {
        mutableStateOf(claimOfferState.value.personalInfo.postalCode)
    }
    val cityState = rememberSaveable(claimOfferState.value.personalInfo.city) {
        mutableStateOf(claimOfferState.value.personalInfo.city)
    }
    // The field shows regionName, or an empty string when no country is set, while submitForm
    // sends regionCode converted to text. The field is disabled, so this state only holds the
    // display value.
    val countryState = rememberSaveable(claimOfferState.value.personalInfo.country?.regionName) {
        mutableStateOf(claimOfferState.value.personalInfo.country?.regionName ?: "")
    }

    // Resolved here because stringResource can only be called from a composable, and
    // validateAndSubmitForm is a plain function that receives the finished text.
    val formIsNotCorrectErrorText = stringResource(id = R.string.error_feedback_3)

    // Null when the hosting activity does not implement AnalyticsEventsReportProvider. The safe
    // calls in validateAndSubmitForm then skip the analytics events.
    val analyticsEventsReporter =
        (LocalContext.current.findActivity() as? AnalyticsEventsReportProvider)?.eventsReporter

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // A local function lets the confirm button and the city field's Done action share one path. It
    // reads each state's value when it runs, so it submits the latest typed text. The keyboard is
    // hidden first, before validation or the network call starts.
    fun submitForm() {
        keyboardController?.hide()
        validateAndSubmitForm(
            viewModel,
            controller,
            analyticsEventsReporter,
            offerId,
            nameState.value,
            lastNameState.value,
            emailState.value,
            streetAddressState.value,
            postalCodeState.value,
            cityState.value,
            claimOfferState.value.personalInfo.country?.regionCode?.toString() ?: "",
            formIsNotCorrectErrorText
        )
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column {
            // weight(1f) gives this scrollable column all the height left after the spacers and
            // the button, so the confirm button stays fixed at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(dp_15))
                OfferDataCard(offerTitle, offerBannerUrl, offerPoints)
                Spacer(modifier = Modifier.height(dp_23))
                TextMedium(
                    text = stringResource(id = R.string.shop_claim_offer_details)
                )
                Spacer(modifier = Modifier.height(dp_16))
                Column(
                    verticalArrangement = Arrangement.spacedBy(dp_8)
                ) {
                    // Each editable field gets its own validation lambda and error string id. Name
                    // and last name only need non-blank text and are capped at 50 characters.
                    ShiftingOutlinedTextField(
                        labelId = R.string.shop_claim_offer_label1,
                        inputValue = nameState.value,
                        errorMessageId = R.string.error_feedback_15,
                        imeAction = ImeAction.Next,
                        capitalization = KeyboardCapitalization.Sentences,
                        maxChars = 50,
                        validation = { text -> text.isNotBlank() },
                        action = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        ),
                        onValueChange = { value ->
                            nameState.value = value
                        }
                    )
                    ShiftingOutlinedTextField(
                        labelId = R.string.shop_claim_offer_label2,
                        inputValue = lastNameState.value,
                        errorMessageId = R.string.error_feedback_16,
                        imeAction = ImeAction.Next,
                        capitalization = KeyboardCapitalization.Sentences,
                        maxChars = 50,
                        validation = { text -> text.isNotBlank() },
                        action = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        ),
                        onValueChange = { value ->
                            lastNameState.value = value
                        }
                    )
                    // Email is matched against Android's Patterns.EMAIL_ADDRESS. It is the only
                    // editable field here that sets no maxChars and no capitalization.
                    ShiftingOutlinedTextField(
                        labelId = R.string.settings_personal_information_label3,
                        inputValue = emailState.value,
                        errorMessageId = R.string.error_feedback_17,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                        validation = { text -> Patterns.EMAIL_ADDRESS.matcher(text).matches() },
                        action = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Down) }
                        ),
                        onValueChange = { value ->
                            emailState.value = value

                        }
                    )
                    // From this field on, focus moves with FocusDirection.Next instead of Down,
                    // because postal code and city sit side by side in one row below.
                    ShiftingOutlinedTextField(
                        labelId = R.string.shop_claim_offer_label6,
                        inputValue = streetAddressState.value,
                        errorMessageId = R.string.error_feedback_18,
                        imeAction = ImeAction.Next,
                        capitalization = KeyboardCapitalization.Sentences,
                        maxChars = 100,
                        validation = { text -> text.isNotBlank() },
                        action = KeyboardActions(
                            onNext = { focusManager.moveFocus(FocusDirection.Next) }
                        ),
                        onValueChange = { value ->
                            streetAddressState.value = value
                        }
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(dp_14),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Two boxes of equal weight 0.5 split the row width evenly after the dp_14
                        // gap between them.
                        Box(modifier = Modifier.weight(.5f)) {
                            ShiftingOutlinedTextField(
                                labelId = R.string.shop_claim_offer_label4,
                                inputValue = postalCodeState.value,
                                errorMessageId = R.string.error_feedback_21,
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next,
                                maxChars = 25,
                                validation = { text -> text.isNotBlank() },
                                action = KeyboardActions(
                                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                                ),
                                onValueChange = { value ->
                                    postalCodeState.value = value
                                }
                            )
                        }
                        Box(modifier = Modifier.weight(.5f)) {
                            // City is the last editable field, so its IME action is Done and it
                            // calls submitForm directly, without the button's enabled check. It
                            // shares the error string error_feedback_21 with the postal code
                            // field.
                            ShiftingOutlinedTextField(
                                labelId = R.string.shop_claim_offer_label5,
                                inputValue = cityState.value,
                                errorMessageId = R.string.error_feedback_21,
                                imeAction = ImeAction.Done,
                                capitalization = KeyboardCapitalization.Sentences,
                                maxChars = 100,
                                validation = { text -> text.isNotBlank() },
                                action = KeyboardActions(
                                    onDone = { submitForm() }
                                ),
                                onValueChange = { value ->
                                    cityState.value = value
                                }
                            )
                        }
                    }
                    // No onValueChange is passed and enabled is false, so the country can only
                    // come from personalInfo.
                    ShiftingOutlinedTextField(
                        labelId = R.string.shop_claim_offer_label7,
                        inputValue = countryState.value,
                        enabled = false
                    )
                }
            }
            Spacer(modifier = Modifier.height(dp_40))

            // The enabled check uses the same six values that validateAndSubmitForm checks.
            // Country is not among them, so an empty country does not disable the button. The
            // spinner state follows confirmPurchaseLoading from the view model.
            ConfirmPurchaseButton(
                isEnabled = allFieldsAreValid(
                    nameState.value,
                    lastNameState.value,
                    emailState.value,
                    streetAddressState.value,
                    postalCodeState.value,
                    cityState.value
                ),
                isLoading = claimOfferState.value.confirmPurchaseLoading,
                onClick = { submitForm() }
            )
            Spacer(modifier = Modifier.height(dp_40))
        }

        // Placed in the Box after the Column, so ErrorFeedback is drawn over the form. It is
        // aligned to the bottom center and raised by dp_100 of bottom padding.
        val errorState = viewModel.errorState.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = dp_100
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            ErrorFeedback(errorState = errorState)
        }
    }

}

/**
 * Takes the field values in form order but passes them to claimOffer in a different order:
 * postalCode, countryCode, city, then streetAddress. These are all Strings, so swapping arguments
 * here compiles and sends values into the wrong slots.
 */
private fun validateAndSubmitForm(
    viewModel: ClaimOfferScreenViewModel,
    navController: NavController,
    eventsSender: AnalyticsEventsReporter?,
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
    // Validation runs again here because the city field's Done action reaches this function
    // without going through the button's enabled state.
    if (allFieldsAreValid(name, lastName, email, streetAddress, postalCode, city)) {
        viewModel.claimOffer(
            offerId.toString(),
            name,
            lastName,
            email,
            postalCode,
            countryCode,
            city,
            streetAddress
        ) { isSuccessful ->
            if (isSuccessful) {
                // On success, the offer details refresh key is updated and
                // setShouldShowBottomSheet(true) is called before popping back. The failure branch
                // skips both, and the two branches send the same analytics event.
                ShopDirections.offerDetails.refreshKey.updateKey()
                setShouldShowBottomSheet(true)
                navController.popBackStack()
                eventsSender?.sendEvent_offer_purchase_result_screen_ok_click()
            } else {
                navController.popBackStack()
                eventsSender?.sendEvent_offer_purchase_result_screen_ok_click()
            }
        }
    } else {
        // Invalid input never reaches claimOffer. The error text goes into the view model's
        // errorState, which ErrorFeedback in ClaimOfferForm collects and shows.
        viewModel.updateErrorState(errorText)
    }
}

/**
 * Preview with fixed sample arguments and a NavController built from the preview context. It still
 * goes through viewModel() and the factory, so it builds the same interactors and storage as the
 * real screen.
 */
@PreviewDefault
@Composable
fun ClaimOfferScreenPreview() {
    ClaimOfferScreen(
        NavController(LocalContext.current),
        "id",
        "ICANIWILL",
        "https://offers.example/files/offers/sample/banner/icon.png",
        "30"
    )
}
