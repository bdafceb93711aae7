package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSymbolStyleSearchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters used to search a symbol style.
 */
public class SymbolStyleSearchParameters internal constructor(
    internal val coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters
) {

    public constructor() : this(CoreSymbolStyleSearchParameters())

    /**
     * Each name is added through the names getter, so it lands in the wrapped core list, not in a
     * local copy. An empty iterable leaves the list empty.
     */
    public constructor(names: Iterable<String>) : this(CoreSymbolStyleSearchParameters()) {
        names.toCollection(this.names)
    }

    /**
     * The categories of symbols to find.
     */
    public val categories: MutableList<String>
        get() = _categories ?: coreSymbolStyleSearchParameters.categories.convertToPublic<String>().also {
            // The wrapper is cached, so later reads return the same instance instead of wrapping
            // the core list again.
            _categories = it
        }

    /**
     * Stays null until categories is first read. The same lazy caching applies to keys, names,
     * symbolClasses and tags.
     */
    private var _categories: MutableListImpl<String>? = null

    /**
     * Whether constraints given for [categories] are strictly matched.
     */
    public var categoriesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.categoriesStrictlyMatch
        set(value) {
            // Setters write straight through to the core object and keep no Kotlin-side state.
            coreSymbolStyleSearchParameters.categoriesStrictlyMatch = value
        }

    /**
     * The keys of symbols to find.
     */
    public val keys: MutableList<String>
        get() = _keys ?: coreSymbolStyleSearchParameters.keys.convertToPublic<String>().also {
            _keys = it
        }

    private var _keys: MutableListImpl<String>? = null

    /**
     * Whether constraints given for [keys] are strictly matched.
     */
    public var keysStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.keysStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.keysStrictlyMatch = value
        }

    /**
     * The names of symbols to find.
     */
    public val names: MutableList<String>
        get() = _names ?: coreSymbolStyleSearchParameters.names.convertToPublic<String>().also {
            _names = it
        }

    private var _names: MutableListImpl<String>? = null

    /**
     * Whether constraints given for [names] are strictly matched.
     */
    public var namesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.namesStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.namesStrictlyMatch = value
        }

    /**
     *  The classes of symbols to find.
     */
    public val symbolClasses: MutableList<String>
        get() = _symbolClasses
            ?: coreSymbolStyleSearchParameters.symbolClasses.convertToPublic<String>().also {
                _symbolClasses = it
            }

    private var _symbolClasses: MutableListImpl<String>? = null

    /**
     * Whether constraints given for [symbolClasses] are strictly matched.
     */
    public var symbolClassesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch = value
        }

    /**
     * The tags of symbols to find.
     */
    public val tags: MutableList<String>
        get() = _tags ?: coreSymbolStyleSearchParameters.tags.convertToPublic<String>().also {
            _tags = it
        }

    private var _tags: MutableListImpl<String>? = null

    /**
     * Whether constraints given for [tags] are strictly matched.
     */
    public var tagsStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.tagsStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.tagsStrictlyMatch = value
        }

    /**
     * True if no constraints are set for the properties.
     */
    public val isEmpty: Boolean
        get() = coreSymbolStyleSearchParameters.isEmpty

    /**
     * Wraps an existing core object without copying its values into Kotlin fields.
     */
    internal companion object Factory : WrappingFactory<CoreSymbolStyleSearchParameters, SymbolStyleSearchParameters>(
        ::SymbolStyleSearchParameters
    )
}
