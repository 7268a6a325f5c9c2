/*
 * Reacts to connectivity changes: when both flags are true, it hides the no-internet sheet,
 * refetches region data, resends a request, then re-runs destination routing.
 */
package com.selnetor

/**
 * Handler of internet access restoration.
 *
 * @property activity MainActivity.
 */
internal class InternetRestoredHandler(private val activity: MainActivity) : (Boolean, Boolean) -> Unit {
	override fun invoke(isInternetGranted: Boolean, isNetworkAvailable: Boolean) {
		// If either flag is false, this handler does nothing and leaves the sheet as it is.
		if (isInternetGranted && isNetworkAvailable) {
			activity.navigationManager.setNoInternetConnectionSheetVisibility(false)
            activity.viewModel.fetchRegionsV2Data()
            activity.viewModel.resendRequest()
			activity.recognizeWhereToGo()
		}
	}
}
