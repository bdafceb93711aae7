/*
 * Turns a core KML node into the matching public KmlNode subclass by reading the core node's
 * object type and passing it to that subclass's own factory; a null input, or a type no branch
 * names, gives null.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreKMLNodeType
import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * KmlNode.Factory extends this class, so KmlNode's parentNode getter goes through this conversion.
 */
public open class KmlNodeFactory: ArcGISFactory<CoreKMLNode, KmlNode>() {
    override fun convertToPublic(coreObject: CoreKMLNode?): KmlNode? {
        if(coreObject != null){
            // Each branch casts to the core subtype named by its type, so objectType must match
            // the object's runtime class or the cast throws ClassCastException.
            return when(coreObject.objectType) {
                // The !! requires each subclass factory to return non-null for a non-null input.
                CoreKMLNodeType.KMLDOCUMENT -> KmlDocument.Factory.convertToPublic(coreObject as CoreKMLDocument)!!
                CoreKMLNodeType.KMLFOLDER -> KmlFolder.Factory.convertToPublic(coreObject as CoreKMLFolder)!!
                CoreKMLNodeType.KMLGROUNDOVERLAY -> KmlGroundOverlay.Factory.convertToPublic(coreObject as CoreKMLGroundOverlay)!!
                CoreKMLNodeType.KMLNETWORKLINK -> KmlNetworkLink.Factory.convertToPublic(coreObject as CoreKMLNetworkLink)!!
                CoreKMLNodeType.KMLPHOTOOVERLAY -> KmlPhotoOverlay.Factory.convertToPublic(coreObject as CoreKMLPhotoOverlay)!!
                CoreKMLNodeType.KMLPLACEMARK -> KmlPlacemark.Factory.convertToPublic(coreObject as CoreKMLPlacemark)!!
                CoreKMLNodeType.KMLSCREENOVERLAY -> KmlScreenOverlay.Factory.convertToPublic(coreObject as CoreKMLScreenOverlay)!!
                CoreKMLNodeType.KMLTOUR -> KmlTour.Factory.convertToPublic(coreObject as CoreKMLTour)!!
                else -> null
            }
        }
        // Reached only when coreObject is null.
        return null
    }
}
