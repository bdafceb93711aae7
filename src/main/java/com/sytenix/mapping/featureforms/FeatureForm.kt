/*
 * Presents a core feature form to callers. Three state flows mirror edit status, title and
 * validation errors: each starts from the core value at construction and is updated by a listener
 * registered in init. The suspending methods run core async tasks and return a Result, but rethrow
 * cancellation. The feature, definition and default attachments element are fetched from the core
 * form on first request and cached in private fields, which the public constructors fill in
 * advance with the objects passed in. Description, elements and preserveFieldValuesWhenHidden are
 * read from the core form on every access.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.data.ArcGISFeature
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureForm
import com.sytenix.internal.jni.CoreFeatureFormValidationErrorsChangedCallbackListener
import com.sytenix.internal.jni.CoreHasEditsChangedCallbackListener
import com.sytenix.internal.jni.CoreTitleChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import converters.ElementConverters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class FeatureForm internal constructor(
   internal val coreFeatureForm: CoreFeatureForm,
) {

   /**
    * These caches stay null until their getter first runs or a public constructor fills them.
    */
   private var _defaultAttachmentsElement: AttachmentsFormElement? = null
   private var _feature: ArcGISFeature? = null
   private var _definition: FeatureFormDefinition? = null

   /**
    * Seeded from the core value, so collectors see a state before any callback fires.
    */
   private val _hasEdits: MutableStateFlow<Boolean> = MutableStateFlow(coreFeatureForm.hasEdits)
   public val hasEdits: StateFlow<Boolean> = _hasEdits.asStateFlow()

   /**
    * The listeners are held in fields so the form keeps references to them; each callback replaces
    * the flow's value.
    */
   private val hasEditsChangedCallbackListener = CoreHasEditsChangedCallbackListener {
      _hasEdits.value = it
   }

   private val _title: MutableStateFlow<String> = MutableStateFlow(coreFeatureForm.title)
   public val title: StateFlow<String> = _title.asStateFlow()

   private val titleChangedCallbackListener = CoreTitleChangedCallbackListener {
      _title.value = it
   }

   /**
    * Each core update is converted again into a public dictionary, which replaces the previous
    * value.
    */
   private val _validationErrors: MutableStateFlow<MutableDictionaryImpl> =
      MutableStateFlow(coreFeatureForm.validationErrors.convertToPublic())
   public val validationErrors: StateFlow<MutableDictionaryImpl> = _validationErrors.asStateFlow()

   private val validationErrorsChangedCallbackListener = CoreFeatureFormValidationErrorsChangedCallbackListener {
      _validationErrors.value = it.convertToPublic()
   }

   /**
    * Property initializers and init blocks run in declaration order, so the listeners above
    * already exist here; moving this block above them would register null listeners.
    */
   init {
      coreFeatureForm.setHasEditsChangedCallback(hasEditsChangedCallbackListener)
      coreFeatureForm.setTitleChangedCallback(titleChangedCallbackListener)
      coreFeatureForm.setValidationErrorsChangedCallback(validationErrorsChangedCallbackListener)
   }

   /**
    * Filling the cache here makes getFeature return this same object instead of wrapping the core
    * feature again.
    */
   public constructor(feature: ArcGISFeature) : this(CoreFeatureForm(feature.coreArcGISFeature)) {
      _feature = feature
   }

   /**
    * Both the feature and the definition are cached, so their getters return the objects the
    * caller supplied.
    */
   public constructor(feature: ArcGISFeature, definition: FeatureFormDefinition) :
           this(CoreFeatureForm(feature.coreArcGISFeature, definition.coreFeatureFormDefinition)) {
      _feature = feature
      _definition = definition
   }

   public fun discardEdits() {
      coreFeatureForm.discardEdits()
   }

   public suspend fun evaluateExpressions(): Result<List<FormElement>> {
      val result = runCatching {
         // The !! requires a non-null task wrapper; the lambda converts the core result into a
         // list of FormElement.
         val task = CoreTaskWrapper.Factory.convertToPublic(coreFeatureForm.evaluateExpressionsAsync())!!
         task.await { coreElement ->
            ElementConverters.convertToList(coreElement, "coreElement", null, 1, null)
         }
      }
      // Cancellation is rethrown instead of being returned as a failed result.
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
   }

   public suspend fun finishEditing(): Result<Unit> {
      val result = runCatching<Unit> {
         val task = CoreTaskWrapper.Factory.convertToPublic(coreFeatureForm.finishEditingAsync())!!
         task.await()
      }
      // Cancellation is rethrown instead of being returned as a failed result.
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
   }

   /**
    * The first call wraps the core default attachments element and stores it; later calls return
    * that stored instance.
    */
   public fun getDefaultAttachmentsElement(): AttachmentsFormElement {
      return _defaultAttachmentsElement ?: run {
         val defaultAttachmentsElement = AttachmentsFormElement.Factory.convertToPublic(coreFeatureForm.defaultAttachmentsElement)
         _defaultAttachmentsElement = defaultAttachmentsElement
         defaultAttachmentsElement
      }
   }

   public fun getDefinition(): FeatureFormDefinition {
      return _definition ?: run {
         // The !! throws if the core definition converts to null; otherwise the wrapper is cached
         // for later calls.
         val definition = FeatureFormDefinition.Factory.convertToPublic(coreFeatureForm.definition)!!
         _definition = definition
         definition
      }
   }

   public val description: String
      get() = coreFeatureForm.description

   /**
    * Converted from the core collection on every read, unlike the cached feature and definition.
    */
   public val elements: List<FormElement>
      get() = coreFeatureForm.elements.convertToPublic()

   public fun getFeature(): ArcGISFeature {
      return _feature ?: run {
         val feature = ArcGISFeature.Factory.convertToPublic(coreFeatureForm.feature)!!
         _feature = feature
         feature
      }
   }

   public val preserveFieldValuesWhenHidden: Boolean
      get() = coreFeatureForm.preserveFieldValuesWhenHidden

   internal object Factory : WrappingFactory<CoreFeatureForm, FeatureForm>(::FeatureForm)
}
