/*
 * Supplies the Apollo ObjectType for Subscription, built with nothing but its name.
 */
package com.selnetor.core_apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Подписки на данные
 */
class Subscription {
    companion object {
        val type: ObjectType = ObjectType.Builder("Subscription").build()
    }
}
