/*
 * Builds a ProfileViewModel stub whose state stays a default ProfileState and whose callbacks do
 * nothing, so a profile screen can render without loading data.
 */
package com.selnetor.feature_profile.data

import com.selnetor.core_utils.compose.other.ChartInfo
import com.selnetor.feature_profile.viewmodels.ProfileViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun getEmptyProfileViewModel() = object: ProfileViewModel() {
    override val state: StateFlow<ProfileState> = MutableStateFlow(ProfileState())
    override fun onScreenCreated() {}
    override fun execWalletDataQuery() {}
    override fun onChartClicked(isVisible: Boolean, chartInfo: ChartInfo?) {}
    override fun showErrorMessage(message: String?) {}
}
