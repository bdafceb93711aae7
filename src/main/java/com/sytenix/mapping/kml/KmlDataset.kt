package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKmlDataset
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A KML dataset, as the core keeps it.
 */
public class KmlDataset internal constructor(
    internal val coreKmlDataset: CoreKmlDataset
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreKmlDataset, KmlDataset>(::KmlDataset)
}
