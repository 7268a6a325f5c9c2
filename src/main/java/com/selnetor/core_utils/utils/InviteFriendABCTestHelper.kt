/*
 * Holds the current invite-friends variant, which starts as TestA until defineTestVersion replaces
 * it from a numeric version.
 */
package com.selnetor.core_utils.utils

object InviteFriendABCTestHelper {

    private var mutableState: InviteFriendABCTest = InviteFriendABCTest.TestA
    val state: InviteFriendABCTest get() = mutableState

    const val INVITE_FRIENDS_ENTRY_VERSION = "invite_friends_entry_version"

    fun defineTestVersion(testVersion: Long) {
        // Only 0, 1 and 2 pick distinct variants. Any other number, such as 5 or -1, falls back to
        // TestA.
        mutableState = when (testVersion) {
            0L -> InviteFriendABCTest.TestA
            1L -> InviteFriendABCTest.TestB
            2L -> InviteFriendABCTest.TestC
            else -> InviteFriendABCTest.TestA
        }
    }
}
