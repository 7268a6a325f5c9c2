/*
 * Supplies a DiagnosticInfo snapshot directly from one suspend call, with no result wrapper.
 */
package com.selnetor.core_data_repository.repository

import com.selnetor.core_data_repository.data.DiagnosticInfo

interface DiagnosticInfoRepository {
    suspend fun getDiagnosticInfo(): DiagnosticInfo
}
