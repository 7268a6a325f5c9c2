/*
 * Declares a file-private constant of 60, named as the SMS resend delay in seconds.
 */
package com.selnetor.feature_onboarding.viewmodels

private const val TIME_SECONDS_TO_RESEND_SMS = 60
