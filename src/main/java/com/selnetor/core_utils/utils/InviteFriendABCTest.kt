/*
 * Closed set of three invite-friend variants, so a when over them needs no else.
 */
package com.selnetor.core_utils.utils

sealed interface InviteFriendABCTest {

    object TestA : InviteFriendABCTest
    object TestB : InviteFriendABCTest
    object TestC : InviteFriendABCTest
}
