/*
 * Runs phone sign-in in two steps over GraphQL mutations. sendVerificationCode sends the dial code
 * and number with the current invite link ID. confirmVerificationCode sends the entered code and,
 * on success, passes the sign-in amount to setupLinkResponse and the returned token to the
 * inherited authenticateWithToken.
 */
package com.selnetor.core_apollo.domain

import android.content.Context
import com.apollographql.apollo.api.Input
import com.selnetor.core_apollo.auth.phone.ConfirmVerificationCodeAndroidMutation
import com.selnetor.core_apollo.auth.phone.SendVerificationCodeAndroidMutation
import com.selnetor.core_apollo.data.RegionAndUserID
import com.selnetor.core_apollo.type.ConfirmVerificationCodeInput
import com.selnetor.core_apollo.type.SendVerificationCodeInput
import com.selnetor.core_apollo.utils.toResult
import com.selnetor.core_utils.storage.Credentials
import com.selnetor.core_utils.utils.InviteLinkHelper
import com.selnetor.core_utils.utils.Result

class PhoneAuthInteractor(context: Context) :
	LocalAuthInteractor(context, true) {

	suspend fun sendVerificationCode(
		prefix: String,
		number: String
	): Result<Any> = tryCatch<SendVerificationCodeAndroidMutation.Data> {
		client.mutate(
			SendVerificationCodeAndroidMutation(
				input = SendVerificationCodeInput(
					dialCode = prefix,
					phoneNumber = number,
					invitationLinkId = Input.optional(InviteLinkHelper.state.linkId)
				)
			)
		)
			.awaitTry()
			.toResult()
			.let { if (it is Result.Success) Result.Success(it.value) else it }
	}

	suspend fun confirmVerificationCode(
		prefix: String,
		number: String,
		code: Int
	) = tryCatch<RegionAndUserID> {
		client.mutate(
			ConfirmVerificationCodeAndroidMutation(
				input = ConfirmVerificationCodeInput(
					dialCode = prefix,
					phoneNumber = number,
					code = code
				)
			)
		)
			.awaitTry()
			.toResult()
			.let { result ->
				when (result) {
					is Result.Success -> {
						val data = result.value.confirmVerificationCodeV2
						// The amount becomes null if the payload, its transaction or the amount is
						// missing.
						setupLinkResponse(data?.signInTransaction?.amount?.toInt())
						// The method returns authenticateWithToken's result, so success also
						// depends on loading the region and user IDs, and a missing token yields
						// Credentials(null).
						with(Credentials(data?.token)) { authenticateWithToken(this) }
					}
					is Result.Failure -> Result.Failure(result.error)
					is Result.Nothing -> Result.Nothing()
				}
			}
	}
}
