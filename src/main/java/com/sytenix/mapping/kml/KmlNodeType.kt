/*
 * Mirrors the core's eight KML node kinds as internal singletons, each carrying its core constant,
 * and Factory.convertToPublic maps a core value back to its singleton.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNodeType

/**
 * The kind of a KML node. Each kind corresponds to a subclass of [KmlNode].
 */
internal sealed class KmlNodeType(internal val coreKmlNodeType: CoreKMLNodeType) {

    /**
     * Being objects, the kinds can be compared by identity, and a when over KmlNodeType needs no
     * else.
     */
    object Document : KmlNodeType(CoreKMLNodeType.KMLDOCUMENT)

    object Folder : KmlNodeType(CoreKMLNodeType.KMLFOLDER)

    object GroundOverlay : KmlNodeType(CoreKMLNodeType.KMLGROUNDOVERLAY)

    object NetworkLink : KmlNodeType(CoreKMLNodeType.KMLNETWORKLINK)

    object PhotoOverlay : KmlNodeType(CoreKMLNodeType.KMLPHOTOOVERLAY)

    object Placemark : KmlNodeType(CoreKMLNodeType.KMLPLACEMARK)

    object ScreenOverlay : KmlNodeType(CoreKMLNodeType.KMLSCREENOVERLAY)

    object Tour : KmlNodeType(CoreKMLNodeType.KMLTOUR)

    object Factory {
        /**
         * Without an else, this when compiles only while its eight branches cover every
         * CoreKMLNodeType value; for example, KMLPLACEMARK yields the Placemark singleton, the
         * same instance on every call.
         */
        fun convertToPublic(coreKmlNodeType: CoreKMLNodeType): KmlNodeType =
            when (coreKmlNodeType) {
                CoreKMLNodeType.KMLDOCUMENT -> Document
                CoreKMLNodeType.KMLFOLDER -> Folder
                CoreKMLNodeType.KMLGROUNDOVERLAY -> GroundOverlay
                CoreKMLNodeType.KMLNETWORKLINK -> NetworkLink
                CoreKMLNodeType.KMLPHOTOOVERLAY -> PhotoOverlay
                CoreKMLNodeType.KMLPLACEMARK -> Placemark
                CoreKMLNodeType.KMLSCREENOVERLAY -> ScreenOverlay
                CoreKMLNodeType.KMLTOUR -> Tour
            }
    }
}
