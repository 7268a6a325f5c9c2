/*
 * Drives one modal bottom sheet from the popup manager's current-popup flow and picks the matching
 * content for each PopupType. PopUpHost keeps the current type in Compose state and shows the
 * sheet when the flow emits a popup. It hides the sheet when the flow emits null, and calls the
 * manager's onNext whenever the sheet settles at Hidden. A second effect fires the type's
 * presented or dismissed callbacks on every visibility change. PopUpContent maps the type to its
 * composable and wires button clicks to manager.hide plus the type's own callbacks, sometimes in a
 * fixed order.
 */
package com.selnetor.navigation

import android.app.Activity
import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import com.example.feature_health_connect.presentation.bottom_sheet.InstallHealthConnectBottomSheet
import com.selnetor.core_navigation.domain.PopUpManager
import com.selnetor.core_utils.compose.bottom_sheet.BottomSheet
import com.selnetor.core_utils.compose.bottom_sheet.popups.NotificationPopup
import com.selnetor.core_utils.compose.bottom_sheet.streak_bonus.StreakBonusPopup
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.compose.other.getActivity
import com.selnetor.feature_dashboard.presentation.StepCampaignInfoModal
import com.selnetor.feature_dashboard.presentation.components.NoConnectedStepSourceContent
import com.selnetor.feature_dashboard.presentation.components.WhyICantSeeMyStepsBottomSheetContent
import com.selnetor.feature_google_rate_us.presentation.SelnetorRateManager
import com.selnetor.feature_leaderboard.ui.popups.LeaderboardClaimedCongratsBottomSheetContent
import com.selnetor.feature_leaderboard.ui.popups.LeaderboardWellDoneBottomSheetContent
import com.selnetor.feature_offer_details.ui.components.bottom_sheets.BonusCongratulationsBottomSheet
import com.selnetor.feature_offer_details.ui.components.bottom_sheets.ThankYouBottomSheet
import com.selnetor.feature_offer_details.ui.components.bottom_sheets.ThankYouCodeBottomSheet
import com.selnetor.feature_offer_details.ui.components.bottom_sheets.VerifyEmailBottomSheet
import com.selnetor.feature_rewards.presentation.popup.Celebration100kPopup
import com.selnetor.feature_rewards.presentation.popup.CelebrationPopup
import com.selnetor.feature_rewards.presentation.popup.MilestoneAchievedPopup
import com.selnetor.feature_rewards.presentation.popup.MissingConsentPopup
import com.selnetor.feature_rewards.presentation.popup.PointsLinkPopup
import com.selnetor.feature_settings.components.bottomsheets.ConfirmationDisconnectBottomSheetContent
import com.selnetor.feature_settings.components.bottomsheets.LastLoginDisconnectFailedBottomSheetContent
import com.selnetor.feature_settings.components.bottomsheets.StepSourceChangingAlertBottomSheetContent
import com.selnetor.feature_settings.components.bottomsheets.StepSourceConnectionFailedBottomSheetContent
import kotlinx.coroutines.flow.collectLatest

/**
 * Needs to be composed once, above the screens that request popups, because it owns the single
 * sheet state that all popups share.
 */
@Composable
fun PopUpHost(
    popUpManager: PopUpManager,
    rateManager: SelnetorRateManager,
) {
    // With skipHalfExpanded set, the sheet moves only between Hidden and Expanded. The three
    // effects below can therefore treat anything other than Hidden as showing.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SpringSpec(
            visibilityThreshold = 0f,
        ),
        skipHalfExpanded = true,
    )

    // Holds the type that the sheet content renders. It uses remember, not a saveable state, so it
    // is rebuilt as null if the composition is recreated.
    var popUpType by remember { mutableStateOf<PopupType?>(null) }

    // Move on to the next queued popup whenever the sheet becomes hidden.
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value as soon as collection starts, which is Hidden. It
        // then emits only changes, so onNext runs once at start and again on every return to
        // Hidden.
        snapshotFlow { sheetState.currentValue }
            .collectLatest {
                if (it == ModalBottomSheetValue.Hidden) {
                    popUpManager.onNext()
                }
            }
    }
    // Keyed on visibility, so this restarts on each flip between shown and hidden. It reads
    // whatever popUpType holds at that moment.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            // The safe calls make the first run a no-op, because popUpType is still null when the
            // sheet starts hidden.
            popUpType?.onPopupPresented?.invoke()
        } else {
            // The dismissed callback runs before hidePopup, both from the type that was current
            // when the sheet became invisible.
            popUpType?.onPopupDismissed?.invoke()
            popUpType?.hidePopup?.invoke()
        }
    }
    // collectLatest cancels an unfinished show or hide animation when a newer value arrives. Only
    // the latest emission settles the sheet.
    LaunchedEffect(Unit) {
        popUpManager.currentPopUpFlow.collectLatest {
            // The type is assigned before the animation starts. On a new popup, the content is
            // already composed when show runs. On null, the content is cleared before hide, and
            // the visibility effect then finds null.
            popUpType = it?.popupType
            if (it != null) {
                // show suspends until the animation ends or collectLatest cancels it.
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }
    }
    // The content lambda is recomposed whenever popUpType changes, so the same sheet instance
    // swaps content without being recreated.
    BottomSheet(
        sheetState = sheetState,
    ) {
        popUpType?.let {
            // getActivity may return null. It is passed on so that only the rate prompt in the
            // order-details branches is skipped in that case.
            PopUpContent(it, popUpManager, rateManager, activity = getActivity())
        }
    }
}

/**
 * Renders the body for one popup type. Every button either calls manager.hide directly or goes
 * through the local hidePopup helper, and some also run the type's own action.
 */
@Composable
private fun PopUpContent(
    type: PopupType,
    manager: PopUpManager,
    rateManager: SelnetorRateManager,
    activity: Activity?,
) {
    // Every call site passes the same type the branch matched on, so the parameter shadows the
    // outer one without changing which callbacks run.
    fun hidePopup(type: PopupType) {
        // The manager is told first, then the type's dismissed callback runs synchronously on the
        // click.
        manager.hide()
        type.onPopupDismissed.invoke()
    }

    // Branch order sets the callback order. Where hidePopup comes first, the popup closes before
    // the type's action runs, for example getting points, going to the shop or continuing.
    // StepSourceChangingAlert runs its confirm callback first, then hides.
    // AskConfirmationToDisconnect and ConnectionStepSourceFailed pass hidePopup as a continuation,
    // so they close only when the type's action invokes it. WhyICantSeeMySteps and the PointsLink
    // decline button call manager.hide alone, without the dismissed callback.
    // StepSourceNotAuthenticated hands its buttons straight to the type. The three order-details
    // branches ask for a rate prompt before hiding. Any other type renders no content.
    when (type) {
        is PopupType.WhyICantSeeMySteps -> WhyICantSeeMyStepsBottomSheetContent(
            onDismiss = { manager.hide() },
            stepSourceName = type.stepSourceName,
        )

        is PopupType.StepSourceNotAuthenticated -> NoConnectedStepSourceContent(
            currentStepSourceItemName = type.stepSourceItemName,
            onGrantAccessClick = type.onGrantAccessClick,
            onNotNowClick = type.onNotNowClick,
        )

        is PopupType.SettingsIntegrationPopup.AskConfirmationToDisconnect -> ConfirmationDisconnectBottomSheetContent(
            chosenServiceToDisconnect = type.serviceName,
            onYesClick = {
                type.onYesClick { hidePopup(type) }
            },
            onNoClick = { hidePopup(type) },
        )

        is PopupType.SettingsIntegrationPopup.ConnectionStepSourceFailed -> StepSourceConnectionFailedBottomSheetContent(
            stepSourceName = type.stepSourceName,
            onCancelClick = {
                hidePopup(type)
            },
            onReconnectClick = {
                type.onReconnectClick { hidePopup(type) }
            },
        )

        is PopupType.SettingsIntegrationPopup.StepSourceChangingAlert -> StepSourceChangingAlertBottomSheetContent(
            onContinueClick = {
                type.onConfirmClick()
                hidePopup(type)
            },
            onCancelClick = { hidePopup(type) },
        )

        is PopupType.SettingsIntegrationPopup.TryingToDisconnectLastLoginMethod -> LastLoginDisconnectFailedBottomSheetContent(
            onGotItClick = { hidePopup(type) },
        )

        is PopupType.Reward -> CelebrationPopup(type) { hidePopup(type) }

        is PopupType.MilestoneAchieved -> MilestoneAchievedPopup(
            milestoneAchieved = type,
            onClickGetPoints = {
                hidePopup(type)
                type.onClickGetPoints()
            },
            onNotNowBtnClick = { hidePopup(type) },
        )

        is PopupType.PointsLink -> PointsLinkPopup(
            points = type.points,
            onGoToShopClick = {
                hidePopup(type)
                type.onGoToShop()
            },
            onNoThanksBtnClick = { manager.hide() },
        )

        is PopupType.Notification -> NotificationPopup(
            message = stringResource(type.messageResId),
            onOkClick = { hidePopup(type) },
        )

        is PopupType.OneHundredKCongratulations -> Celebration100kPopup(type) { hidePopup(type) }

        is PopupType.StepCampaignInfo -> StepCampaignInfoModal(
            reward = type.rewardCoins,
            onLetsGoButtonClicked = { hidePopup(type) },
        )

        is PopupType.OrderDetails.BonusCongratulations -> BonusCongratulationsBottomSheet(
            onThanksClick = {
                activity?.let { rateManager.propRateUs(activity) }
                hidePopup(type)
            },
            offerId = type.offerId,
            offerName = type.offerName,
            offerPrice = type.offerPrice,
            isFavorited = type.isFavorited,
        )

        is PopupType.OrderDetails.ThankYou -> ThankYouBottomSheet(
            imageUrl = type.imageUrl,
            onOkayClick = {
                activity?.let { rateManager.propRateUs(activity) }
                hidePopup(type)
            },
            offerId = type.offerId,
            offerName = type.offerName,
            offerPrice = type.offerPrice,
            isFavorited = type.isFavorited,
        )

        is PopupType.OrderDetails.ThankYouCode -> ThankYouCodeBottomSheet(
            code = type.code,
            websiteLink = type.websiteLink,
            imageUrl = type.imageUrl,
            onClose = {
                activity?.let { rateManager.propRateUs(activity) }
                hidePopup(type)
            },
            offerId = type.offerId,
            offerName = type.offerName,
            offerPrice = type.offerPrice,
            isFavorited = type.isFavorited,
        )

        is PopupType.Leaderboard.ClaimedCongrats -> LeaderboardClaimedCongratsBottomSheetContent(
            leaderboardName = type.leaderboardName,
            points = type.points,
            onHide = { hidePopup(type) }
        )

        is PopupType.Leaderboard.WellDone -> LeaderboardWellDoneBottomSheetContent(
            popupType = type,
            onHide = { hidePopup(type) }
        )

        is PopupType.StreakBonusPopup -> StreakBonusPopup(
            streakBonus = type,
            onClickPositive = {
                hidePopup(type)
                type.onClickPositive()
            },
            onClickNegative = {
                hidePopup(type)
                type.onClickNegative()
            },
            hidePopup = {
                hidePopup(type)
            },
        )

        is PopupType.InstallHealthConnect -> InstallHealthConnectBottomSheet(
            onContinue = {
                hidePopup(type)
                type.onContinue()
            }
        )

        is PopupType.MissingConsent -> MissingConsentPopup(
            onContinue = {
                hidePopup(type)
                type.onContinue()
            },
            onNotNowBtnClick = {
                hidePopup(type)
            }
        )

        is PopupType.VerifyEmail -> VerifyEmailBottomSheet(
            onVerifyEmailClick = {
                hidePopup(type)
                type.onVerifyEmailClick()
            },
            hidePopup = {
                hidePopup(type)
            }
        )

        else -> Unit
    }
}
