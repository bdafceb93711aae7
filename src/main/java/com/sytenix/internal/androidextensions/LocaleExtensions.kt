package com.sytenix.internal.androidextensions

import java.util.Locale

/**
 * Java's Locale.language can return the legacy codes on the left; these map them to the current
 * codes.
 */
public val ISO_CODES_MAP: Map<String, String> = mapOf(
    "in" to "id",
    "iw" to "he",
    "ji" to "yi"
)

/**
 * Returns a culture tag for a locale using the new ISO language codes,
 * not the old codes, which are still returned in Java.
 *
 * Example: "es-es" is returned for Spanish in Spain,
 * whereas "es-ES" would be canonical.
 */
public fun Locale.determineCultureWithNewIso(): String {
    val languageCode = ISO_CODES_MAP[language] ?: language

    val languageLowerCase = languageCode.lowercase(Locale.ROOT)
    val countryLowerCase = country.lowercase(Locale.ROOT)

    // For example, Locale("iw", "IL") gives "he-il".
    return "$languageLowerCase-$countryLowerCase"
}
