/*
 * Single-method contract; each implementer decides what execWalletDataQuery runs.
 */
package com.selnetor.core_utils.utils

interface UpdateWalletData {
    fun execWalletDataQuery()
}
