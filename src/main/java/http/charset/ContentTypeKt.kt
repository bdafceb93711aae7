/*
 * Reads and sets the charset parameter of a HeaderValue.
 */
package http.charset

import app.format.HeaderValue
import app.ui5.CharsetNames
import java.nio.charset.Charset

fun HeaderValue.parseCharset(): Charset? {
    val charset = parameter("charset") ?: return null
    // An illegal or unsupported charset name yields null instead of throwing.
    return try {
        Charset.forName(charset)
    } catch (err: IllegalArgumentException) {
        null
    }
}

fun HeaderValue.withCharset(charset: Charset): HeaderValue {
    val lowercaseType = value.lowercase()
    // Only a value equal to "text", ignoring case, gets the parameter; any other value is returned
    // as is.
    return if (lowercaseType != "text") {
        this
    } else {
        withParameters(CharsetNames.nameOf(charset))
    }
}
