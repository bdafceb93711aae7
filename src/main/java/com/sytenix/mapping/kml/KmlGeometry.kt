package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGeometry

/**
 * A geometry of a KML placemark.
 */
public sealed class KmlGeometry(internal val coreKmlGeometry: CoreKMLGeometry)
