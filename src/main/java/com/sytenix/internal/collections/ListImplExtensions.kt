@file:JvmName("ListImplKt")

package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreElement

/**
 * Returns a list of type [E] that consists of the elements in this [CoreArray].
 * If this [CoreArray] is `null`, an empty list is returned.
 *
 * If [coreElementConverter] is provided, it is used to convert this [CoreArray] into
 * a list of public elements of type [E].
 * For most conversions from [CoreElement] to public types, the element type [E] is simply
 * determined at runtime by indexing into the underlying array to check the value type, and
 * the overload of [convertToPublic] without [coreElementConverter] is sufficient.
 *
 * In cases where the underlying element type does not feature unique JNI/C++ types to
 * which the [CoreElement] type is able to map, however, the element type [E] will have to
 * be determined logically in the calling function and the [coreElementConverter] will have
 * to be supplied.
 */
internal fun <E> CoreArray?.convertToPublic(coreElementConverter: CoreElementConverter<E>? = null): List<E> {
    // The array is wrapped, not copied, and its elements are converted lazily on first access.
    if (this != null) {
        return ListImpl(this, coreElementConverter)
    }
    // A null array gives a plain empty list, not a ListImpl, so coreElementForArray is not
    // available for it.
    return emptyList()
}

/**
 * Convenience property that returns a [CoreElement] representing the [coreArray] backing this [ListImpl].
 */
internal val ListImpl<*>.coreElementForArray: CoreElement
    get() = CoreElement.fromArray(coreArray)
