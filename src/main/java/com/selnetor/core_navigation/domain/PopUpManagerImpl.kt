/*
 * Queues popup requests that pass feature-flag checks and publishes them one at a time on a
 * replaying shared flow. Flags are read at construction and kept current by a collector. popUp
 * appends accepted entries to a state-flow list, whose collector publishes the head whenever
 * nothing is showing. onNext drops the head and clears the showing flag, so the next entry
 * follows, while hide only publishes null.
 */
package com.selnetor.core_navigation.domain

import android.content.Context

import com.selnetor.core_navigation.data.PopUpEntry
import com.selnetor.core_utils.compose.bottom_sheet.types.PopupType
import com.selnetor.core_utils.utils.FeatureFlagKey
import com.selnetor.core_utils.utils.FeatureFlagManager
import com.selnetor.core_utils.utils.isFirstBoot
import com.selnetor.core_utils.utils.isFlagEnabled

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PopUpManagerImpl(
    featureFlagManager: FeatureFlagManager,
    context: Context,
) : PopUpManager() {
    /**
     * Replay of one lets a late subscriber still receive the entry currently shown, or null after
     * hide.
     */
    protected override val _currentPopUpFlow: MutableSharedFlow<PopUpEntry?> =
        MutableSharedFlow(replay = 1)

    /**
     * Gates the list collector so only the head is published; only onNext clears it, and only when
     * an entry was actually removed.
     */
    private var isPopUpShowing = false
    private var popUpEntries = MutableStateFlow<List<PopUpEntry>>(listOf())
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var isFirstUserSession: Boolean = false
    private var popUpsEnabled: Boolean = false
    private var streakStartedPopUpEnabled: Boolean = false
    private var streakEndedPopUpEnabled: Boolean = false

    init {
        isFirstUserSession = isFirstBoot(context)

        popUpsEnabled =
            if (isFirstUserSession)
                featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnSessionOne)
            else
                featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnAllSessions)

        streakStartedPopUpEnabled = featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.StreakStartedScreenEnabled)
        streakEndedPopUpEnabled = featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.StreakBrokenScreenEnabled)

        // Flag values are read synchronously before the collectors start, so popUp calls made
        // right after construction already see them.
        popUpHandler()

        coroutineScope.launch {
            featureFlagManager.state.collectLatest { stateMap ->

                popUpsEnabled =
                    if (isFirstUserSession)
                        featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnSessionOne)
                    else
                        featureFlagManager.state.value.isFlagEnabled(FeatureFlagKey.ShowPopUpsOnAllSessions)

                // this enabled or disabled EVERY streak end/start popups
                streakStartedPopUpEnabled = stateMap.isFlagEnabled(FeatureFlagKey.StreakStartedScreenEnabled)
                streakEndedPopUpEnabled = stateMap.isFlagEnabled(FeatureFlagKey.StreakBrokenScreenEnabled)
            }
        }
    }

    override fun popUp(popUpEntry: PopUpEntry) {
        val isLostStreak = popUpEntry.popupType is PopupType.StreakBonusPopup.LostStreak
        val isStreakStarted = popUpEntry.popupType is PopupType.StreakBonusPopup.OneDayStreak

        // Milestone and streak bonus popups, including both streak subtypes, are dropped when
        // popups are disabled; other types pass every check below.
        val isRestrictedPopUp = popUpEntry.popupType is PopupType.StreakBonusPopup.LostStreak ||
                popUpEntry.popupType is PopupType.StreakBonusPopup.OneDayStreak ||
                popUpEntry.popupType is PopupType.MilestoneAchieved ||
                popUpEntry.popupType is PopupType.StreakBonusPopup

        if (!popUpsEnabled && isRestrictedPopUp) {
            Timber.tag("SelnetorRemoteConfRemoteConfig").d("escaping because !popUpsEnabled && isRestrictedPopUp")
            return
        }

        if (isLostStreak && !streakEndedPopUpEnabled) {
            Timber.tag("SelnetorRemoteConfig").d("escaping because isLostStreak && !streakEndedPopUpEnabled")
            return
        }

        if (isStreakStarted && !streakStartedPopUpEnabled) {
            Timber.tag("SelnetorRemoteConfig").d("escaping because isStreakStarted && !streakStartedPopUpEnabled")
            return
        }

        // The append runs on the scope, so the entry reaches the queue after popUp returns;
        // duplicate entries are kept separately.
        coroutineScope.launch {
            popUpEntries.update { currentList ->
                currentList.toMutableList().apply {
                    this.add(popUpEntry)
                }
            }
        }
    }

    override fun popUp(popupType: PopupType?) {
        popupType?.let { popUp(PopUpEntry(popupType)) }
    }

    override fun hide() {
        coroutineScope.launch {
            // Publishes null without removing the head, so the hidden entry stays first and
            // isPopUpShowing stays true until onNext.
            _currentPopUpFlow.emit(null)
        }
    }

    override fun onNext() {
        coroutineScope.launch {
            popUpEntries.update { currentList ->
                currentList.toMutableList().apply {
                    // With queue [A, B] and A shown, this leaves [B] and clears the flag, so the
                    // collector publishes B; on an empty queue the flag is unchanged and the equal
                    // list is not re-emitted.
                    removeFirstOrNull()?.let {
                        isPopUpShowing = false
                    }
                }
            }
        }
    }

    private fun popUpHandler() {
        coroutineScope.launch {
            popUpEntries.collectLatest { entries ->
                if (!isPopUpShowing && entries.isNotEmpty()) {
                    isPopUpShowing = true
                    // collectLatest cancels this block when a newer list arrives; a
                    // non-cancellable emit keeps the flag from being set while the entry is never
                    // published.
                    withContext(NonCancellable) { _currentPopUpFlow.emit(entries.first()) }
                }
            }
        }
    }
}
