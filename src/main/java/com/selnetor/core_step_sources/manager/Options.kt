package com.selnetor.core_step_sources.manager

sealed class Options {

    /**
     * If has no other Source authorized, but is requested login into another one
     */
    object AllowReLoginIfStepSourceNotAuthorized : Options()

    /**
     * Revert step source to previous if failed to login into new step source
     * Will works if AllowReLoginIfStepSourceNotAuthorized options enabled
     * and if new step source was not authorized before error occurred
     */
    object RevertStepSourceChangeOnFailure : Options()

    /**
     * If login into old source requested, and user is authorized into this old one
     * Relogin procedure will applied
     */
    object AllowReLoginIntoTheSameStepSource : Options()

    object LogoutOldBeforeAddNew : Options()

    object LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne : Options()

    companion object {
        /**
         * Built anew on every read. Holds three of the five options;
         * RevertStepSourceChangeOnFailure and
         * LogoutFromPreviousStepSourceOnlyAfterSuccessfulLoginToAnotherOne are left out.
         */
        val itemsToLogoutBeforeAdd: List<Options>
            get() = listOf(
                AllowReLoginIfStepSourceNotAuthorized,
                LogoutOldBeforeAddNew,
                AllowReLoginIntoTheSameStepSource
            )
    }
}
