package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionarySymbolStyleConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A dictionary symbol style configuration, as the core keeps it.
 */
public class DictionarySymbolStyleConfiguration internal constructor(
    internal val coreDictionarySymbolStyleConfiguration: CoreDictionarySymbolStyleConfiguration
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreDictionarySymbolStyleConfiguration, DictionarySymbolStyleConfiguration>(::DictionarySymbolStyleConfiguration)
}
