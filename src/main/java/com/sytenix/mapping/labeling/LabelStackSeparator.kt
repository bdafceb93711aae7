package com.sytenix.mapping.labeling

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreLabelStackSeparator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Represents the string used to break up a stacked label, and its behavior.
 *
 * A stacked label is a single label feature that contains multiple label parts, as defined
 * by the line separators. Stacked label parts will be arranged on multiple lines. Stacked
 * labels are constructed from label features with multiple label parts broken by paragraph
 * separator characters, newlines '\n' and carriage returns '\r'.
 */
public class LabelStackSeparator(
    internal val coreLabelStackSeparator: CoreLabelStackSeparator
) : JsonSerializable by JsonSerializableImpl(coreLabelStackSeparator) {

    /**
     * Creates a label stack separator with the default settings.
     */
    public constructor() : this(CoreLabelStackSeparator())

    /**
     * Indicates the preferred position of labels in a stacked label relative to the position
     * where labels are broken according to line separator characters.
     */
    public var breakPosition: LabelStackSeparatorBreakPosition
        get() = LabelStackSeparatorBreakPosition.Factory.convertToPublic(coreLabelStackSeparator.breakPosition)
        set(value) {
            // The getter and setter go straight through to the core object, so this wrapper caches
            // nothing. A value set here is seen at once by every holder of the same core object.
            coreLabelStackSeparator.breakPosition = value.coreLabelStackSeparatorBreakPosition
        }

    /**
     * Indicates whether to use the prescribed line separators or automatically determine the ideal
     * places to break the stacked labels.
     */
    public var forced: Boolean
        get() = coreLabelStackSeparator.forced
        set(value) {
            // When false, the core may pick its own break places instead of using only the given
            // separators.
            coreLabelStackSeparator.forced = value
        }

    /**
     * The string to use for newlines when stacking label text on new lines. Returns the string to
     * automatically break up a line based on line separators such as newline, carriage return or
     * paragraph characters.
     */
    public var separator: String
        get() = coreLabelStackSeparator.separator
        set(value) {
            coreLabelStackSeparator.separator = value
        }

    /**
     * A JSON representation of any unknown JSON properties that may require special handling.
     */
    internal val unknownJson: Map<String, Any?> by lazy {
        // Built once on first access and reused for the life of this wrapper. It is read-only
        // through the Map type, though the backing class is a mutable dictionary.
        MutableDictionaryImpl<String, Any?>(coreLabelStackSeparator.unknownJSON)
    }

    /**
     * A JSON representation of any unsupported JSON properties that may require special handling.
     */
    internal val unsupportedJson: Map<String, Any?> by lazy {
        // Also lazy and reused after first access, like unknownJson. It is kept apart so the two
        // kinds of JSON properties stay distinct.
        MutableDictionaryImpl<String, Any?>(coreLabelStackSeparator.unsupportedJSON)
    }

    /**
     * Indicates whether a default label stack separator for the map or scene will be visible.
     */
    public var visible: Boolean
        get() = coreLabelStackSeparator.visible
        set(value) {
            coreLabelStackSeparator.visible = value
        }

    /**
     * Companion object that creates a LabelStackSeparator from the provided JSON string. Returns null if the string is
     * not supported in this version of the API instead of raising an exception.
     */
    public companion object {
        /**
         * Creates a Label Stack Separator from the provided Json string. Returns null if the string is not supported in
         * this version of the API instead of raising an exception.
         */
        @Suppress("TooGenericExceptionCaught")
        public fun fromJsonOrNull(json: String): LabelStackSeparator? = try {
            // Wraps the core object parsed from the JSON in a new public LabelStackSeparator.
            Factory.convertToPublic(CoreLabelStackSeparator.fromJSON(json))
        } catch (e: Throwable) {
            // Every Throwable is turned into null here, errors included. So malformed JSON and
            // unsupported JSON both give null, and the caller cannot tell them apart.
            null
        }
    }

    /**
     * Factory object that converts CoreLabelStackSeparator to LabelStackSeparator.
     */
    internal object Factory:
        WrappingFactory<CoreLabelStackSeparator, LabelStackSeparator>({ LabelStackSeparator(it) })
}
