package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Информация по условиям и юридическим документам
 */
class TermsData {
    companion object {
        /**
         * Holds only the schema type name, with no interfaces or key fields.
         */
        val type: ObjectType = ObjectType.Builder("TermsData").build()
    }
}
