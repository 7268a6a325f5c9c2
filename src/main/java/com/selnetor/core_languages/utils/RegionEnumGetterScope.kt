/*
 * Reads a field's value with index syntax by running the stored block on that field, then casting
 * the result unchecked to the field's type parameter.
 */
package com.selnetor.core_languages.utils

import androidx.compose.runtime.Immutable
import com.selnetor.core_languages.regions.RegionFieldsEnum

@Immutable
@Deprecated("Deprecated scope since Regions::class is deprecated too")
class RegionEnumGetterScope(
    val block: RegionFieldsEnum<Any>.() -> Any,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(fields: RegionFieldsEnum<T>): T {
        return (fields as RegionFieldsEnum<Any>).block() as T
    }
}
