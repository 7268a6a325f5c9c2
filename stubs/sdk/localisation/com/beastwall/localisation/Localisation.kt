// Stand-in for the beastwall localisation library (com.beastwall.localisation). No artifact of it
// is served by any reachable registry, so this plain replacement has only the members the app
// calls, with a small table of the countries the app knows (its regions and Mexico).
package com.beastwall.localisation

import com.beastwall.localisation.model.Country
import com.beastwall.localisation.model.complex_fields.Translations

object Localisation {

    // iso2, English name, native name, calling code, then the name in de, es, no, pl, sv.
    private val table = listOf(
        listOf("SE", "Sweden", "Sverige", "46", "Schweden", "Suecia", "Sverige", "Szwecja", "Sverige"),
        listOf("NO", "Norway", "Norge", "47", "Norwegen", "Noruega", "Norge", "Norwegia", "Norge"),
        listOf("PL", "Poland", "Polska", "48", "Polen", "Polonia", "Polen", "Polska", "Polen"),
        listOf("DE", "Germany", "Deutschland", "49", "Deutschland", "Alemania", "Tyskland", "Niemcy", "Tyskland"),
        listOf("IT", "Italy", "Italia", "39", "Italien", "Italia", "Italia", "Włochy", "Italien"),
        listOf("UA", "Ukraine", "Україна", "380", "Ukraine", "Ucrania", "Ukraina", "Ukraina", "Ukraina"),
        listOf("ES", "Spain", "España", "34", "Spanien", "España", "Spania", "Hiszpania", "Spanien"),
        listOf("MX", "Mexico", "México", "52", "Mexiko", "México", "Mexico", "Meksyk", "Mexiko"),
        listOf("NZ", "New Zealand", "New Zealand", "64", "Neuseeland", "Nueva Zelanda", "New Zealand", "Nowa Zelandia", "Nya Zeeland"),
        listOf("NL", "Netherlands", "Nederland", "31", "Niederlande", "Países Bajos", "Nederland", "Holandia", "Nederländerna"),
        listOf("GB", "United Kingdom", "United Kingdom", "44", "Vereinigtes Königreich", "Reino Unido", "Storbritannia", "Wielka Brytania", "Storbritannien"),
        listOf("US", "United States", "United States", "1", "Vereinigte Staaten", "Estados Unidos", "USA", "Stany Zjednoczone", "USA"),
        listOf("AU", "Australia", "Australia", "61", "Australien", "Australia", "Australia", "Australia", "Australien"),
    )

    @JvmStatic
    fun getCountriesList(): List<Country> = table.map { row ->
        Country(
            iso2 = row[0],
            name = row[1],
            nativeL = row[2],
            phone_code = row[3],
            translations = Translations(de = row[4], es = row[5], no = row[6], pl = row[7], sv = row[8]),
        )
    }
}
