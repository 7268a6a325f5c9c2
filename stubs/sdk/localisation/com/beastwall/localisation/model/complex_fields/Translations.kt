// Stand-in for the beastwall localisation library (com.beastwall.localisation). No artifact of it
// is served by any reachable registry, so this plain replacement has only the members the app
// calls, with a small table of the countries the app knows (its regions and Mexico).
package com.beastwall.localisation.model.complex_fields

/** The country's name per language code; the app reads it as a map through Gson. */
class Translations(
    val de: String,
    val es: String,
    val no: String,
    val pl: String,
    val sv: String,
)
