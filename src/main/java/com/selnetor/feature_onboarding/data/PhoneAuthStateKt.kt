/*
 * Sets the SMS code length and its all-space default input.
 */
@file:JvmName("PhoneAuthStateKt")

package com.selnetor.feature_onboarding.data

const val SMS_CODE_LENGTH = 4
val EMPTY_SMS_CODE_INPUT = " ".repeat(SMS_CODE_LENGTH)
