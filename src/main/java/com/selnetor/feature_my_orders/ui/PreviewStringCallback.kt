/*
 * A (String) -> Unit that ignores the string it receives.
 */
package com.selnetor.feature_my_orders.ui

private object PreviewStringCallback: (String) -> Unit {
    override fun invoke(it: String) {}
}
