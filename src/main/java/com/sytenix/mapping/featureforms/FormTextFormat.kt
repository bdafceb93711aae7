/*
 * Mirrors the two core text formats as public data objects, each keeping its core value in
 * coreFormTextFormat, while Factory.convertToPublic maps a core value back to the matching object.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFormTextFormat

/**
 * Represents the format text for a [TextFormElement].
 */
public sealed class FormTextFormat(internal val coreFormTextFormat: CoreFormTextFormat) {
    /**
     * Plain text formatting.
     */
    public data object PlainText: FormTextFormat(CoreFormTextFormat.PLAINTEXT)

    /**
     * Markdown formatting.
     */
    public data object Markdown: FormTextFormat(CoreFormTextFormat.MARKDOWN)

    internal object Factory {
        fun convertToPublic(coreFormTextFormat: CoreFormTextFormat) : FormTextFormat {
            return when (coreFormTextFormat) {
                CoreFormTextFormat.PLAINTEXT -> PlainText
                // Only PLAINTEXT and MARKDOWN map; any other core value throws
                // IllegalArgumentException rather than defaulting to a format.
                CoreFormTextFormat.MARKDOWN -> Markdown
                else -> throw IllegalArgumentException("Could not convert internal CoreFormTextFormat enum value to public type.")
            }
        }
    }
}
