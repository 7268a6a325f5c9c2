/*
 * On each emitted value, whatever it is, advances to the next step, resets the repository's replay
 * cache subscriptions, then cancels the given scope to stop collecting.
 */
package com.selnetor.feature_onboarding.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class GoogleFitSignInCollector(
    private val nextStep: () -> Unit,
    private val viewModel: ConfigurationViewModelImpl,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        nextStep.invoke()

        viewModel.stepsDataRepository.resetReplayCacheSubscriptions()

        // cancel collect
        scope.cancel()
    }
}
