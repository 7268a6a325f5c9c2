// Stand-in for the beastwall localisation library (com.beastwall.localisation). No artifact of it
// is served by any reachable registry, so this plain replacement has only the members the app
// calls, with a small table of the countries the app knows (its regions and Mexico).
package com.beastwall.localisation.model

import com.beastwall.localisation.model.complex_fields.Translations

@Suppress("PropertyName")
class Country(
    val iso2: String,
    val name: String,
    val nativeL: String,
    val phone_code: String,
    val translations: Translations,
) {
    /** The flag emoji: each letter of the code as a regional indicator symbol. */
    val emoji: String = buildString {
        iso2.uppercase().forEach { appendCodePoint(0x1F1E6 + (it - 'A')) }
    }
}
