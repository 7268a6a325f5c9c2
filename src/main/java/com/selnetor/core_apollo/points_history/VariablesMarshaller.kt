/*
 * Writes a GetPointsHistoryAndroidQuery's variables into an InputFieldWriter, always including
 * timezone.
 */
package com.selnetor.core_apollo.points_history

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: GetPointsHistoryAndroidQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Pagination is left out unless defined; a defined null value passes a null marshaller.
    if (query.pagination.defined) {
      writer.writeObject("pagination", query.pagination.value?.marshaller())
    }
    writer.writeString("timezone", query.timezone)
  }
}
