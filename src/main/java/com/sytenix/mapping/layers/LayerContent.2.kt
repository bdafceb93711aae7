package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Returns the `CoreElementType` corresponding to the given `LayerContent` instance.
 *
 * @return The `CoreElementType` corresponding to the receiver type.
 * @throws UnsupportedOperationException If the instance is an unsupported `LayerContent` type.
 */
internal fun LayerContent.coreElementType(): CoreElementType =
  when (this) {
    is AnnotationSublayer -> CoreElementType.ANNOTATIONSUBLAYER
    is ArcGISSublayer -> CoreElementType.ARCGISSUBLAYER
    is Layer -> CoreElementType.LAYER
    is WmsSublayer -> CoreElementType.WMSSUBLAYER
    else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElementType.")
  }

/**
 * Returns the `CoreElementType` that represents the element type for this collection of layer contents. If the collection is empty,
 * returns `CoreElementType.VARIANT`.
 *
 * @return The `CoreElementType` that represents the element type for the given collection of layer contents.
 */
internal fun Iterable<LayerContent>.coreElementType(): CoreElementType =
  when (firstOrNull()?.coreElementType()) {
    // Only the first element decides the type of the whole collection. A first element of an
    // unsupported kind throws here instead of reaching VARIANT, so VARIANT means the collection is
    // empty.
    CoreElementType.ANNOTATIONSUBLAYER -> CoreElementType.ANNOTATIONSUBLAYER
    CoreElementType.ARCGISSUBLAYER -> CoreElementType.ARCGISSUBLAYER
    CoreElementType.LAYER -> CoreElementType.LAYER
    CoreElementType.WMSSUBLAYER -> CoreElementType.WMSSUBLAYER
    else -> CoreElementType.VARIANT
  }

/**
 * Returns a [CoreArray] from this LayerContent `Iterable`, whose element type is best represented by this
 * instance. If this instance represents an unsupported LayerContent type, an [UnsupportedOperationException] is
 * thrown.
 *
 * @return The CoreArray with an element type representing type LayerContent.
 * @throws UnsupportedOperationException If this `Iterable` instance represents an unsupported
 * element type.
 */
internal fun Iterable<LayerContent>.createCoreArray(): CoreArray {
  // The element type is read from the first element here and again at the return. Both reads must
  // see the same first element for the list and its declared type to match.
  val array = when (coreElementType()) {
    // The cast is unchecked because of type erasure. Each element only has to be one of the four
    // supported kinds, or toPublicClass throws.
    CoreElementType.ANNOTATIONSUBLAYER -> map { it.toPublicClass<AnnotationSublayer>() }
    CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
    CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
    CoreElementType.WMSSUBLAYER -> map { it.toPublicClass<WmsSublayer>() }
    // Reached only for an empty collection, so this yields an empty list.
    CoreElementType.VARIANT -> map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreArray.")
  }
  return array.createCoreArray(coreElementType())
}

/**
 * Returns a [CoreVector] from this LayerContent `Iterable`, whose element type is best represented by
 * this instance. If this instance represents an unsupported LayerContent type, an
 * [UnsupportedOperationException] is thrown.
 *
 * @return The CoreVector with an element type representing type LayerContent.
 * @throws UnsupportedOperationException If this `Iterable` instance represents an unsupported
 * element type.
 */
internal fun Iterable<LayerContent>.createCoreVector(): CoreVector {
  // As in createCoreArray, the first element is read twice. The Iterable must give the same first
  // element on each pass.
  val vector = when (coreElementType()) {
    CoreElementType.ANNOTATIONSUBLAYER -> map { it.toPublicClass<AnnotationSublayer>() }
    CoreElementType.ARCGISSUBLAYER -> map { it.toPublicClass<ArcGISSublayer>() }
    CoreElementType.LAYER -> map { it.toPublicClass<Layer>() }
    CoreElementType.WMSSUBLAYER -> map { it.toPublicClass<WmsSublayer>() }
    // Reached only for an empty collection, so this yields an empty vector.
    CoreElementType.VARIANT -> map { it }
    else -> throw UnsupportedOperationException("Cannot convert Iterable<LayerContent> to a CoreVector.")
  }
  return vector.createCoreVector(coreElementType())
}

/**
 * Returns a [CoreElement] for this [LayerContent].
 *
 * @return The CoreElement representing this LayerContent.
 * @throws UnsupportedOperationException If this LayerContent represents an unsupported type.
 */
internal val LayerContent.coreElement: CoreElement
  get() = when (this) {
    is AnnotationSublayer -> coreElementForAnnotationSublayer
    is ArcGISSublayer -> coreElementForArcGISSublayer
    is Layer -> coreElementForLayer
    is WmsSublayer -> coreElementForWmsSublayer
    else -> throw UnsupportedOperationException("Cannot convert LayerContent to CoreElement")
  }

/**
 * Returns this instance, unchecked cast to type [T].
 *
 * @return This instance, unsafe cast to type [T]
 * @throws UnsupportedOperationException If this LayerContent represents an unsupported type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> LayerContent.toPublicClass(): T =
  when (this) {
    is AnnotationSublayer -> this as T
    is ArcGISSublayer -> this as T
    is Layer -> this as T
    is WmsSublayer -> this as T
    else -> throw UnsupportedOperationException("Cannot convert LayerContent to a public class")
  }
