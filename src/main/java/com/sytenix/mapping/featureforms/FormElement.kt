package com.sytenix.mapping.featureforms

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreFormElement
import com.sytenix.internal.jni.CoreIsVisibleChangedCallbackListener

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base class for the elements of a feature form.
 */
public sealed class FormElement(internal val coreFormElement: CoreFormElement) {

  /**
   * The description of the form element.
   */
  public val description: String
    get() = coreFormElement.description

  /**
   * The label of the form element.
   */
  public val label: String
    get() = coreFormElement.label

  /**
   * The type of the form element.
   */
  internal val objectType: FormElementType
    get() = FormElementType.Factory.convertToPublic(coreFormElement.objectType)

  /**
   * Seeded from the core value so isVisible is correct before any change callback arrives.
   */
  private val _isVisible = MutableStateFlow(coreFormElement.isVisible)

  /**
   * Indicates whether the form element is visible.
   */
  public val isVisible: StateFlow<Boolean> = _isVisible.asStateFlow()

  // Keeps the visibility flow in sync with the core element.
  private val isVisibleChangedCallbackListener = CoreIsVisibleChangedCallbackListener { visible ->
    _isVisible.value = visible
  }

  init {
    // The listener property is declared above this block, so it is initialised before being
    // registered. Properties and init blocks run in declaration order.
    coreFormElement.setIsVisibleChangedCallback(isVisibleChangedCallbackListener)
  }

  /**
   * Raw json content, represented as a dictionary of string keys for values of unknown types.
   */
  private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
  /**
   * Wrapped on first read and reused after that.
   */
  public val unknownJson: Map<String, Any> get() = _unknownJson ?: MutableDictionaryImpl<String, Any>(coreFormElement.unknownJSON)
    .also { _unknownJson = it }

  /**
   * Raw json content, represented as a dictionary of string keys for values of unsupported types.
   */
  private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
  public val unsupportedJson: Map<String, Any> get() = _unsupportedJson ?: MutableDictionaryImpl<String, Any>(coreFormElement.unsupportedJSON)
    .also { _unsupportedJson = it }

  public override fun equals(other: Any?): Boolean {
    // Two wrappers are equal when they hold equal core elements, even if they are distinct
    // objects.
    return if (other != null && other is FormElement)
      coreFormElement == other.coreFormElement
    else false
  }

  /**
   * Derived from the core hash so that elements which are equal by equals() hash alike.
   */
  public override fun hashCode(): Int = coreFormElement.hash().toInt()

  public object Factory : FormElementFactory()
}
