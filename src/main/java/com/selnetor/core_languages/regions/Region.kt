/*
 * Region contract with a code, name, phone prefix, optional week start and flag resource.
 */
package com.selnetor.core_languages.regions

interface Region {
    val regionCode: String
    val regionName: String
    val prefixPhoneNumber: String
    val firstDayOfWeek: Int?
    val flagResID: Int
}
