package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * A [CoreElement] wrapping this table's core feature table.
 */
public val ArcGISFeatureTable.coreElementForArcGISFeatureTable: CoreElement
    get() = CoreElement.fromArcGISFeatureTable(this.coreArcGISFeatureTable)
