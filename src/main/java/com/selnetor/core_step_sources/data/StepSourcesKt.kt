/*
 * Provides a shared step-source switching routine for view models that are also loadable and step
 * source choosers. It runs on the IO dispatcher in viewModelScope, may log out first, logs into
 * the requested source through StepSourceManager, and passes a success flag to endAction on the
 * main thread.
 */
@file:JvmName("StepSourcesKt")

package com.selnetor.core_step_sources.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnetor.core_step_sources.manager.Options
import com.selnetor.core_step_sources.manager.StepSourceManager
import com.selnetor.core_step_sources.manager.hasAnyOptionsToLogoutBeforeAdd
import com.selnetor.core_utils.exceptions.ServiceAlreadyBoundException
import com.selnetor.core_utils.exceptions.SourceAlreadyActivatedException
import com.selnetor.core_utils.utils.LoadableVMForImpl
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.containsAny
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> T.defaultTryChangeStepSourceTo(
    stepSourceManager: StepSourceManager,
    stepSource: StepSources,
    options: List<Options>,
    endAction: (isSuccessfullyChanged: Boolean) -> Unit
) where T : ViewModel, T : LoadableVMForImpl, T : StepSourceChooser {
    viewModelScope.launch(Dispatchers.IO) {
        // Logging out up front happens only when the options ask for it and do not defer logout
        // until after a successful login elsewhere.
        val deleteBeforeAdd = hasAnyOptionsToLogoutBeforeAdd(options)
                && !containsAny(options, Options.LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne)

        val isSuccessfullyChanged = loadableBlock(blockTo = (1000L..2500L).random()) {
            val stepSourcesToLogout =
                stepSourceManager
                    .run {
                        // Choosing the saved source again while not logged in with it needs no
                        // logout.
                        if (stepSourceEqualsWithSaved(stepSource) && !isLoggedInWith(stepSource)) return@run null
                        if (!deleteBeforeAdd) return@run null

                        // With re-login allowed, the same source is logged out only if it is
                        // currently logged in.
                        if (containsAny(options, Options.AllowReLoginIntoTheSameStepSource))
                            if (isLoggedInWith(stepSource)) return@run logoutStepSource(stepSource)
                            else return@run Result.Nothing()

                        safeLogoutStepSource(stepSource)
                    }

            val loginResults = stepSourceManager.setStepSourceAndLogIn(stepSource, options)

            val isRealLogin = stepSourceManager.isLoggedInWith(stepSource)
            // Any result that is not a failure gives a null error, so this evaluates to false.
            val alreadyActivated = (loginResults as? Result.Failure)?.error.let {
                it is SourceAlreadyActivatedException || it is ServiceAlreadyBoundException
            }
            // Counts as success if the manager reports a login, the result is Success, or the
            // failure says the source or service is already active.
            isRealLogin || loginResults is Result.Success || alreadyActivated
        }

        withContext(Dispatchers.Main) { endAction(isSuccessfullyChanged) }
    }
}
