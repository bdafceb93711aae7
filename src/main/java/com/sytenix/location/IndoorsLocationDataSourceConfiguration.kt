package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorsLocationDataSourceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An indoors location data source configuration, as the core keeps it.
 */
public class IndoorsLocationDataSourceConfiguration internal constructor(
    internal val coreIndoorsLocationDataSourceConfiguration: CoreIndoorsLocationDataSourceConfiguration
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreIndoorsLocationDataSourceConfiguration, IndoorsLocationDataSourceConfiguration>(::IndoorsLocationDataSourceConfiguration)
}
