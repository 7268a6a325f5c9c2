/*
 * Keeps one saved step-source choice and moves the step pipeline between the Google Fit and Fitbit
 * sources. The choice is stored only as an enum name in the general data, so each read of
 * stepSource resolves it again. Setting a source writes that name first. Login then logs out
 * according to the option flags and registers the matching source with the steps use case. After a
 * switch, callers pass the same options to logoutFromPreviousStepSourceIfOptionsSet or
 * revertStepSourceToPreviousIfOptionsSet to finish or undo it. Step queries hand the saved
 * source's type to the use case and wrap the awaited value in a Result.
 */
package com.selnetor.core_step_sources.manager

import android.content.Context
import com.selnetor.core_health_repository.data.SourceType
import com.selnetor.core_health_repository.usecase.GetStepsUseCase
import com.selnetor.core_step_sources.data.StepSources
import com.selnetor.core_utils.exceptions.SourceAlreadyActivatedException
import com.selnetor.core_utils.storage.GeneralDataStorage
import com.selnetor.core_utils.storage.general_data.GeneralData
import com.selnetor.core_utils.utils.Result
import com.selnetor.core_utils.utils.containsAny
import com.selnetor.feature_fit_bit.domain.FitbitSource
import com.selnetor.feature_google_fit.domain.GoogleFitSource
import java.util.Date
import timber.log.Timber

class StepSourceManager(
    private val generalUserData: GeneralData,
    private val stepsUseCase: GetStepsUseCase,
    private val googleFitSource: GoogleFitSource,
    private val fitbitSource: FitbitSource
) {

    /**
     * Read again from storage on each access; it is null when no name is stored or when find
     * resolves nothing for the stored name.
     */
    val stepSource: StepSources?
        get() = StepSources.find(generalUserData.stepSourceEnumName)

    private val stepSourceType: SourceType<*>?
        get() = stepSource?.sourceType

    /**
     * Checks the source object's own authorization flag, which is separate from whether the use
     * case currently holds that source.
     */
    fun isLoggedInWith(stepSource: StepSources): Boolean {
        return when (stepSource) {
            StepSources.GoogleFit -> googleFitSource.isOAuthorized
            StepSources.FitBit -> fitbitSource.isAuthorized
        }
    }

    /**
     * No previous source is passed, so only the option list decides whether the saved source is
     * logged out before it is added again.
     */
    suspend fun initializeWithLogin(): Result<*> {
        val stepSource = stepSource
            ?: return Result.Failure(Exception("Step source has not been set"))
        return loginStepSource(
            stepSource, null, listOf(
                Options.AllowReLoginIfStepSourceNotAuthorized
            )
        )
    }

    /**
     * Returns whether the stored name reads back as the same source; this is false when find
     * cannot resolve the name.
     */
    fun setStepSource(stepSource: StepSources): Boolean {
        generalUserData.stepSourceEnumName = stepSource.name
        return this.stepSource == stepSource
    }

    suspend fun setStepSourceAndLogIn(
        stepSource: StepSources,
        options: List<Options> = listOf()
    ): Result<*> {
        // The saved source counts as previous only if it differs from the new one
        val previousStepSource = this.stepSource?.takeIf {
            it.name != stepSource.name
        }
        // The new source is saved before login, so it stays saved even when login returns a
        // Failure; revertStepSourceToPreviousIfOptionsSet is what restores the old one.
        setStepSource(stepSource)
        return loginStepSource(stepSource, previousStepSource, options)
    }

    private suspend fun loginStepSource(
        currentStepSource: StepSources,
        previousStepSource: StepSources?,
        options: List<Options> = listOf()
    ): Result<*> {
        // Log out from previous source, if needed and possible
        if (previousStepSource != null && !options.containsAny(
                Options.LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne
            )
        ) {
            // The old source is dropped before login unless the options defer its logout until the
            // new source succeeds.
            logoutStepSource(previousStepSource)
        }
        // If options require, log out step source before log in
        if (options.hasAnyOptionsToLogoutBeforeAdd()) {
            if (options.containsAny(Options.AllowReLoginIfStepSourceNotAuthorized)) {
                // Counts how many of the given options are logout-before-add flags. When re-login
                // is allowed and exactly one such flag is present, a source that is already
                // authorized keeps its session.
                val loginOptionsCountWithSkipLogOut =
                    options.count {
                        Options.itemsToLogoutBeforeAdd.contains(it)
                    }
                if (loginOptionsCountWithSkipLogOut == 1) {
                    // If we have only one flag, we can check it before
                    if (!isLoggedInWith(currentStepSource)) {
                        logoutStepSource(currentStepSource)
                    }
                } else {
                    // If we have many flags, we need to logout and before login actions
                    logoutStepSource(currentStepSource)
                }
            } else {
                // Without the re-login flag, always log out before login
                logoutStepSource(currentStepSource)
            }
        }
        // Add step source to manager
        return when (currentStepSource) {
            // Google Fit gets initMe before it is added, while Fitbit below is added without that
            // step. A source that is already registered returns SourceAlreadyActivatedException
            // instead of being added twice.
            StepSources.GoogleFit -> {
                if (!stepsUseCase.sourceExists(googleFitSource)) {
                    googleFitSource.initMe()
                    stepsUseCase.addSource(googleFitSource)
                } else Result.Failure(
                    SourceAlreadyActivatedException(
                        currentStepSource.sourceType.sourceName
                    )
                )
            }
            StepSources.FitBit -> {
                if (!stepsUseCase.sourceExists(fitbitSource)) {
                    stepsUseCase.addSource(fitbitSource)
                } else Result.Failure(
                    SourceAlreadyActivatedException(
                        currentStepSource.sourceType.sourceName
                    )
                )
            }
        }
    }

    /**
     * Completes the deferred half of a switch: when the options postponed the old source's logout,
     * it happens here, and only once the new source reports authorized.
     */
    fun logoutFromPreviousStepSourceIfOptionsSet(
        fromStepSources: StepSources,
        toStepSources: StepSources,
        options: List<Options>
    ) {
        if (fromStepSources == toStepSources) return
        if (options.containsAny(Options.LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne)
            && isLoggedInWith(toStepSources)
        ) {
            logoutStepSource(fromStepSources)
        }
    }

    suspend fun revertStepSourceToPreviousIfOptionsSet(
        fromStepSources: StepSources,
        toStepSources: StepSources,
        options: List<Options>
    ) {
        if (fromStepSources == toStepSources) return
        // With the revert flag set, this logs out the side that the deferred-logout rule left
        // active, then switches back to fromStepSources with the same options. Without the
        // deferred flag, the old source was already logged out during login, so only the new one
        // is removed.
        if (options.containsAny(Options.RevertStepSourceChangeOnFailure)) {
            if (options.containsAny(Options.LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne)) {
                if (!isLoggedInWith(toStepSources)) {
                    logoutStepSource(toStepSources)
                } else {
                    logoutStepSource(fromStepSources)
                }
            } else {
                logoutStepSource(toStepSources)
            }
            setStepSourceAndLogIn(fromStepSources, options)
        }
    }

    /**
     * Logs out whichever source is not the saved one; when nothing is saved, both are logged out
     * and an error is logged.
     */
    fun logoutFromNotActualStepSources() {
        when (stepSource) {
            StepSources.GoogleFit -> {
                logoutStepSource(StepSources.FitBit)
            }
            StepSources.FitBit -> {
                logoutStepSource(StepSources.GoogleFit)
            }
            null -> {
                logoutStepSource(StepSources.GoogleFit)
                logoutStepSource(StepSources.FitBit)
                Timber.e("Step source has not been set")
            }
        }
    }

    fun stepSourceEqualsWithSaved(stepSource: StepSources) = stepSource.name == this@StepSourceManager.stepSource?.name

    /**
     * Returns Result.Nothing instead of logging out the saved source, so only sources other than
     * the saved one are logged out here.
     */
    fun safeLogoutStepSource(stepSourceToLogOut: StepSources): Result<*> {
        return if (stepSourceEqualsWithSaved(stepSourceToLogOut)) {
            Result.Nothing()
        } else {
            logoutStepSource(stepSourceToLogOut)
        }
    }

    /**
     * Ends the provider session and then unregisters the source; the returned Result comes from
     * removeSource.
     */
    fun logoutStepSource(stepSourceToLogOut: StepSources): Result<*> {
        return when (stepSourceToLogOut) {
            StepSources.GoogleFit -> {
                googleFitSource.logOut()
                stepsUseCase.removeSource(googleFitSource)
            }
            StepSources.FitBit -> {
                fitbitSource.logOut()
                stepsUseCase.removeSource(fitbitSource)
            }
        }
    }

    /**
     * Queries with the saved source's type, which is null when no source is set. Any exception,
     * including a ClassCastException when the awaited value is not a Number, becomes a Failure.
     */
    suspend fun getDailyStepsAsync(): Result<Int> {
        return try {
            val steps = stepsUseCase.getDailyStepsAsync(source = stepSourceType)
                .await() as Number
            Result.Success(steps.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(e)
        }
    }

    suspend fun getStepsForDateRangeAsync(startDate: Date, endDate: Date): Result<Map<Long, Int>> {
        return try {
            // Dates are passed as epoch milliseconds from Date.time. The cast checks only that the
            // value is a Map, because key and value types are not verified at runtime.
            val steps = stepsUseCase.getStepsForDateRangeAsync(
                startDate = startDate.time,
                endDate = endDate.time,
                source = stepSourceType
            ).await() as Map<Long, Int>
            Result.Success(steps)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(e)
        }
    }

    companion object {
        /**
         * Builds the manager with storage, the use case and both sources, all created from the
         * same context.
         */
        fun create(context: Context) = StepSourceManager(
            generalUserData = GeneralDataStorage.get(context),
            stepsUseCase = GetStepsUseCase(context),
            googleFitSource = GoogleFitSource(context),
            fitbitSource = FitbitSource(context)
        )
    }
}
