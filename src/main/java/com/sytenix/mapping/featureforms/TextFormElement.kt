package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreTextChangedCallbackListener
import com.sytenix.internal.jni.CoreTextFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A non-editable element that provides information to the user.
 */

public class TextFormElement internal constructor(
    internal val coreTextFormElement: CoreTextFormElement,
    addToCache: Boolean
) : FormElement(coreTextFormElement) {

    /**
     * Seeded with the core text so collectors see the current value before any change callback
     * arrives.
     */
    private val _text = MutableStateFlow(coreTextFormElement.text)

    /**
     * Represents the text of the element to be observed for updates.
     */
    public val text: StateFlow<String> = _text.asStateFlow()

    /**
     * Runs before the callback is registered below, so registering with the cache never depends on
     * the listener.
     */
    init {
        if (addToCache) {
            // add this instance to the object cache so that we return the same instance
            // each time this element or its parent are fetched
            Factory.cache(coreTextFormElement, this)
        }
    }

    /**
     * Returns the format of the text in this element.
     */
    public val format: FormTextFormat get() = FormTextFormat.Factory.convertToPublic(coreTextFormElement.format)

    /**
     * A callback invoked when a [TextFormElement]'s text is updated.
     */
    private val textChangedCallbackListener = CoreTextChangedCallbackListener { text ->
        _text.value = text
    }

    /**
     * Must stay below textChangedCallbackListener, because Kotlin initializes in declaration order
     * and the listener would be null here otherwise. A callback with unchanged text emits nothing,
     * because StateFlow drops equal values.
     */
    init {
        coreTextFormElement.setTextChangedCallback(textChangedCallbackListener)
    }

    /**
     * Caching factory, so repeated lookups can return the same wrapper and its single text flow.
     */
    internal object Factory : WrapperCachingFactory<CoreTextFormElement, TextFormElement>(::TextFormElement)
}
