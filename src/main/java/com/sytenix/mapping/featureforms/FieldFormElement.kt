package com.sytenix.mapping.featureforms

import com.sytenix.data.Domain
import com.sytenix.data.FieldType
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.getCoreElement
import com.sytenix.internal.jni.CoreFieldFormElement
import com.sytenix.internal.jni.CoreFieldFormElementValidationErrorsChangedCallbackListener
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.jni.CoreIsRequiredChangedCallbackListener
import com.sytenix.internal.jni.CoreValueChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A FieldFormElement represents a form element that displays a value from a feature's attribute field.
 */
public class FieldFormElement internal constructor(
    private val coreFieldFormElement: CoreFieldFormElement,
    addToCache: Boolean
) : FormElement(coreFieldFormElement) {

    /**
     * Set on the first non-null read of domain. A null domain is not stored, so every later read
     * asks the core again.
     */
    private var _domain: Domain? = null

    /**
     * Set on the first read of input. The converted input is asserted non-null, so a null from the
     * core throws on that read.
     */
    private var _input: FormInput? = null

    public object Factory : WrapperCachingFactory<CoreFieldFormElement, FieldFormElement>(
        ::FieldFormElement
    )

    /**
     * Determines if the field is currently editable.
     */
    private val _isEditable = MutableStateFlow(coreFieldFormElement.isEditable)
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    /**
     * The core calls this when the flag changes, and the new value goes into the state flow that
     * collectors observe.
     */
    private val isEditableChangedCallbackListener = CoreIsEditableChangedCallbackListener {
        _isEditable.value = it
    }

    /**
     * Determines if the field is currently required.
     */
    private val _isRequired = MutableStateFlow(coreFieldFormElement.isRequired)
    public val isRequired: StateFlow<Boolean> = _isRequired.asStateFlow()

    private val isRequiredChangedCallbackListener = CoreIsRequiredChangedCallbackListener {
        _isRequired.value = it
    }

    /**
     * The value of the field element.
     */
    private val _value = MutableStateFlow(coreFieldFormElement.value?.convertToPublic())
    public val value: StateFlow<Any?> = _value.asStateFlow()

    /**
     * A null core value stays null. Any other value is converted to its public form.
     */
    private val valueChangedCallbackListener = CoreValueChangedCallbackListener {
        _value.value = it?.convertToPublic()
    }

    /**
     * A list of validation errors for the field element.
     */
    private val _validationErrors = MutableStateFlow(coreFieldFormElement.validationErrors.convertToPublic())
    public val validationErrors: StateFlow<List<FormValidationError>> = _validationErrors.asStateFlow()

    private val validationErrorsChangedCallbackListener =
        CoreFieldFormElementValidationErrorsChangedCallbackListener {
            _validationErrors.value = it.convertToPublic()
        }

    /**
     * This block runs after the property initializers above it, so every listener already exists
     * when it is registered. Moving the block above them would register null listeners.
     */
    init {
        // The wrapper is cached before the callbacks are set, and only when the caller asks, so
        // the factory can return this same wrapper for this core element.
        if (addToCache) { Factory.cache(coreFieldFormElement, this) }

        coreFieldFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
        coreFieldFormElement.setIsRequiredChangedCallback(isRequiredChangedCallbackListener)
        coreFieldFormElement.setValueChangedCallback(valueChangedCallbackListener)
        coreFieldFormElement.setValidationErrorsChangedCallback(validationErrorsChangedCallbackListener)
    }

    /**
     * The domain associated with the field element.
     * This property may be null if there is no domain.
     */
    public val domain: Domain? get() =
        _domain ?: Domain.Factory.convertToPublic(coreFieldFormElement.domain).also { _domain = it }

    /**
     * The name of the field element.
     */
    public val fieldName: String get() = coreFieldFormElement.fieldName

    /**
     * The type of the field element.
     */
    public val fieldType: FieldType get() = FieldType.Factory.convertToPublic(coreFieldFormElement.fieldType)

    /**
     * The formatted string representation of the field element's value.
     */
    public val formattedValue: String get() = coreFieldFormElement.formattedValue

    /**
     * Indicates if the field element's value is computed by a value expression.
     */
    public val hasValueExpression: Boolean get() = coreFieldFormElement.hasValueExpression

    /**
     * The hint describing the field element.
     */
    public val hint: String get() = coreFieldFormElement.hint

    /**
     * The input type associated with the field element.
     */
    public val input: FormInput get() = _input ?: FormInput.Factory.convertToPublic(coreFieldFormElement.input)!!.also { _input = it }

    /**
     * Applies the given value to the field.
     */
    public fun updateValue(value: Any?) {
        // Null is passed on as null. The value flow is not set here; it changes only when the core
        // reports the new value through the value callback.
        coreFieldFormElement.updateValue(value?.getCoreElement())
    }
}
