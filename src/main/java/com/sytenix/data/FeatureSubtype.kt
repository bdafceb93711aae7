package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSubtype
import com.sytenix.internal.wrapping.WrappingFactory

/** A feature subtype defining a subtype of a feature class. */
public class FeatureSubtype internal constructor(internal val coreFeatureSubtype: CoreFeatureSubtype) {

    //region Factory
    /** Contains the instance creation method for the FeatureSubtype class. */
    public object Factory :
        WrappingFactory<CoreFeatureSubtype, FeatureSubtype>(::FeatureSubtype)
    //endregion

    /** The code identifying this subtype. */
    private var _code: Any? = null
    /**
     * A non-null code is cached after the first call. A null code is fetched again on every call.
     */
    public fun getCode(): Any? {
        return _code ?: run {
            coreFeatureSubtype.getCode()?.convertToPublic<Any?>().also { _code = it }
        }
    }


    /** The domain override table for this particular subtype. */
    private var _domains: MutableDictionaryImpl<String, Domain>? = null
    /**
     * The converted dictionary is cached, so every call returns the same map instance.
     */
    public fun getDomains(): Map<String, Domain> {
        return _domains ?: run {
            val dictionary = coreFeatureSubtype.getDomains()
            dictionary.convertToPublic<String, Domain>().also { _domains = it }
        }
    }


    /** Field definitions for this particular subtype. */
    public val fieldOverrides: List<Field>
        get() = coreFeatureSubtype.getFieldOverrides().convertToPublic()

    /** The name of this particular subtype. */
    public val name: String
        get() = coreFeatureSubtype.getName()

    /**  Attribute and default values for this particular subtype. */
    private var _prototypeAttributes: MutableDictionaryImpl<String, Any?>? = null
    /**
     * Cached like the domains, so every call returns the same map instance.
     */
    public fun getPrototypeAttributes(): Map<String, Any?> {
        return _prototypeAttributes ?: run {
            val dictionary = coreFeatureSubtype.getPrototypeAttributes()
            dictionary.convertToPublic<String, Any?>().also {
                _prototypeAttributes = it
            }
        }
    }
}
