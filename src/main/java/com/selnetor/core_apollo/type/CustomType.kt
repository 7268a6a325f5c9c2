/*
 * Maps three GraphQL custom scalars to the class names that the Apollo runtime uses when
 * converting them.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    DATETIME {
        override fun typeName(): String = "DateTime"

        override fun className(): String = "java.util.Date"
    },
    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "kotlin.String"
    },
    OBJECTID {
        override fun typeName(): String = "ObjectId"

        // ObjectId values are typed Any, which is why SendVerificationCodeInput takes Input<Any>
        // for its ids.
        override fun className(): String = "kotlin.Any"
    };
}
