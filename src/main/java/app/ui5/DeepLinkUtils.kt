/*
 * Renders a byte string as an escaped text literal and builds a DeepLink from a route class, a
 * base path and a builder lambda.
 */
package app.ui5

import androidx.datastore.preferences.protobuf.g_2
import kotlin.reflect.KClass
import navigation.DeepLink
import navigation.DeepLinkBuilder

object DeepLinkUtils {
    /** Escapes the bytes for a quoted text literal, using C-style and octal escapes.  */
    fun escapeBytes(bytes: g_2): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val b = bytes.a(i)
            when (b.toInt()) {
                '\u0007'.code -> builder.append("\\a")
                '\b'.code -> builder.append("\\b")
                '\t'.code -> builder.append("\\t")
                '\n'.code -> builder.append("\\n")
                0x0b -> builder.append("\\v")
                '\u000c'.code -> builder.append("\\f")
                '\r'.code -> builder.append("\\r")
                '\"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\'")
                '\\'.code -> builder.append("\\\\")
                else -> {
                    // Byte is signed, so bytes from 0x80 upward are negative, fail this range test
                    // and take the octal branch, as do control bytes below 0x20.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        builder.append('\\')
                        // Three octal digits are written from the bits; for byte 0xC3 (-61) the
                        // masks give 3, 0 and 3, so the output is \303, and the 'and 3' drops the
                        // sign-extended bits.
                        builder.append((48 + ((b.toInt() ushr 6) and 3)).toChar())
                        builder.append((48 + ((b.toInt() ushr 3) and 7)).toChar())
                        builder.append((48 + (b.toInt() and 7)).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    fun createDeepLink(
        route: KClass<*>,
        basePath: String,
        deepLinkBuilder: DeepLinkBuilder.() -> Unit
    ): DeepLink {
        val builder = DeepLinkBuilder(basePath, route)
        deepLinkBuilder.invoke(builder)
        // ensure we have a uri set
        val uriPattern = builder.uriPattern
        // The builder lambda must have set a uriPattern, or creation fails with
        // IllegalStateException.
        if (uriPattern == null) {
            throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
        }
        // The checked pattern is copied into the inner link builder, which the returned DeepLink
        // is built from.
        val linkBuilder = builder.linkBuilder
        linkBuilder.uriPattern = uriPattern
        return DeepLink(linkBuilder.uriPattern)
    }
}
