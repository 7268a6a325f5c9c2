/*
 * Lists three movement directions: NEXT, BACK and PASS.
 */
package com.selnetor.feature_onboarding.components

enum class MoveToDirection {
    NEXT, BACK, PASS
}
