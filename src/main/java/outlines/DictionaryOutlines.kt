package outlines

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreDictionary

/**
 * The check and wrap the SDK's symbols share for a core dictionary they read: the value a core
 * getter returned must not be null (named by [expression] in the error), then it is wrapped as a
 * map of strings to values.
 */
internal object DictionaryOutlines {
    fun wrapDictionary(value: CoreDictionary?, expression: String, dictionary: CoreDictionary): MutableDictionaryImpl<String, Any?> {
        checkNotNull(value) { "$expression must not be null" }
        return MutableDictionaryImpl(dictionary)
    }
}
