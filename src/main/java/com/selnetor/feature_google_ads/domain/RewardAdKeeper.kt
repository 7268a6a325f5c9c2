/*
 * Keeps one rewarded ad for a single RewardVideoType and publishes its loading state as a
 * StateFlow. loadRewardedAd requests an ad through the GoogleAdsProvider resolved from Koin,
 * retries some failures and stores the loaded ad in the state, while clearRewardedAd drops it so
 * the next loadRewardedAd call fetches a new one. GoogleAdsProvider creates these keepers while
 * each keeper needs the provider; the Koin inject delegate is lazy and resolves only on first use.
 */
package com.selnetor.feature_google_ads.domain

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.selnetor.feature_google_ads.data.RewardVideoType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class RewardAdKeeper {

    private val googleAdsProvider: GoogleAdsProvider by KoinJavaComponent.inject(GoogleAdsProvider::class.java)

    /**
     * Only this class writes the state; callers observe it through the read-only state property.
     */
    private val _state: MutableStateFlow<RewardAdsLoaderState> = MutableStateFlow(RewardAdsLoaderState())
    val state: StateFlow<RewardAdsLoaderState>
        get() = _state

    fun loadRewardedAd(
        ad: RewardVideoType?,
        rewardedAdFailedLoad: (LoadAdError) -> Unit = {},
        fullScreenContentCallback: FullScreenContentCallback?
    ) {

        // A held ad blocks any new request, so clearRewardedAd must come before loading a
        // replacement.
        if (_state.value.rewardedAd == null) {

            _state.update { currentUiState ->
                currentUiState.copy(
                    isLoading = true,
                    rewardedAd = null
                )
            }

            when (ad) {

                // A null type ends the load at once with no ad and no request.
                null -> {
                    _state.update { currentUiState ->
                        currentUiState.copy(isLoading = false)
                    }
                }

                else -> {
                    googleAdsProvider.let { googleAds ->
                        googleAds.loadRewardedAd(
                            rewardVideoType = ad,
                            callback = object : RewardedAdLoadCallback() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    // Only error code 3 is retried, and only while loadAttempts is
                                    // below 3: counting from 0, the first three such failures
                                    // raise the count to 1, 2 and 3 and retry, and a fourth
                                    // failure goes to the else branch, so at most four requests
                                    // are made. The retry passes the guard above because
                                    // rewardedAd is still null.
                                    if (
                                        adError.code == 3 && _state.value.loadAttempts < 3
                                    ) {
                                        _state.update { currentUiState ->
                                            currentUiState.copy(
                                                loadAttempts = currentUiState.loadAttempts + 1
                                            )
                                        }
                                        loadRewardedAd(ad, rewardedAdFailedLoad, fullScreenContentCallback)
                                    } else {
                                        // Any other failure, or running out of retries, clears the
                                        // ad and resets the counter so the next load starts from
                                        // 0, then hands the error to the caller.
                                        _state.update { currentUiState ->
                                            currentUiState.copy(
                                                isLoading = false,
                                                rewardedAd = null,
                                                loadAttempts = 0
                                            )
                                        }
                                        rewardedAdFailedLoad(adError)
                                    }
                                }

                                override fun onAdLoaded(rewardedAd: RewardedAd) {
                                    Timber.tag("SelnetorAds").i("Attaching callback on rewardadkeeper")
                                    // The callback is the one passed when this load began, not the
                                    // provider's current one.
                                    fullScreenContentCallback?.let {
                                        rewardedAd.fullScreenContentCallback = it
                                    }
                                    Timber.tag("SelnetorAds").i("Attached callback on rewardadkeeper")
                                    // Storing the ad makes later loadRewardedAd calls do nothing
                                    // until clearRewardedAd runs.
                                    _state.update { currentUiState ->
                                        currentUiState.copy(
                                            isLoading = false,
                                            rewardedAd = rewardedAd,
                                            loadAttempts = 0
                                        )
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the ad is cleared; isLoading and loadAttempts keep their values.
     */
    fun clearRewardedAd() {
        _state.update { currentUiState ->
            currentUiState.copy(rewardedAd = null)
        }
    }

    companion object {
        private const val MAX_LOAD_ATTEMPTS = 3
    }
}
