package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreFormInput

/**
 * A form input. With its form element, an input specifies the layout and the behavior of a
 * control for editing a feature attribute value.
 */
public sealed class FormInput(internal val coreFormInput: CoreFormInput) {

    /**
     * Converted again on every read; nothing is cached.
     */
    internal val objectType: FormInputType
        get() = FormInputType.Factory.convertToPublic(coreFormInput.objectType)

    /**
     * Builds the concrete FormInput subclass that matches the core input's object type.
     */
    internal object Factory : FormInputFactory()

    /**
     * The JSON unknown properties.
     * These are properties in the loaded JSON that the API was unable to parse into known properties.
     */
    public val unknownJson: Map<String, Any> by lazy {
        // The wrapper is built on first access and reused, so later reads return the same map
        // instance.
        return@lazy MutableDictionaryImpl<String, Any>(coreFormInput.unknownJSON)
    }

    /**
     * The JSON unsupported properties.
     * These are properties in the loaded JSON that the API was unable to parse because it's not
     * supported by the API.
     */
    public val unsupportedJson: Map<String, Any> by lazy {
        return@lazy MutableDictionaryImpl<String, Any>(coreFormInput.unsupportedJSON)
    }

}
