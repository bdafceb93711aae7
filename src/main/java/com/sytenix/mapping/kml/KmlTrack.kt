package com.sytenix.mapping.kml

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreKMLTrack
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A KML track: an ordered collection of [KmlTrackElement]s that represents the motion path for a point.
 */
public class KmlTrack internal constructor(
    internal val coreKmlTrack: CoreKMLTrack
) :
    KmlGeometry(coreKmlTrack) {

    /**
     * Creates a [KmlTrack].
     *
     * @param elements the list of motion path elements
     * @param altitudeMode the [KmlAltitudeMode] for the path
     * @param isExtruded whether the track is extruded. Defaults to `false`.
     * @param isTessellated whether the track is tessellated. Defaults to `false`.
     * @param model Defaults to `null`. The kml model associated with the track.
     */
    public constructor(
        elements: Iterable<KmlTrackElement>,
        altitudeMode: KmlAltitudeMode,
        isExtruded: Boolean = false,
        isTessellated: Boolean = false,
        model: KmlModel? = null
    ) : this(
        CoreKMLTrack(
            elements.createCoreArray(CoreElementType.KMLTRACKELEMENT),
            altitudeMode.coreKmlAltitudeMode,
            isExtruded,
            isTessellated,
            model?.coreKmlModel
        )
    ) {
        // Keeps the caller's model so the model getter returns this same instance instead of
        // converting the core model again.
        _model = model
    }

    /**
     * The ordered collection of [KmlTrackElement]s that represents the motion path for a point.
     */
    public val elements: List<KmlTrackElement>
        get() = coreKmlTrack.elements.convertToPublic()

    /**
     * A data field which supports non-schema KML data.
     * See [KmlNonSchemaData] for more about the data format.
     */
    public var extendedNonSchemaData: KmlNonSchemaData? = null
        get() {
            // The value is cached after the first read; if conversion yields null, the next read
            // asks the core again.
            if (field != null) return field
            field = KmlNonSchemaData.Factory.convertToPublic(coreKmlTrack.extendedNonSchemaData)
            return field
        }
        set(value) {
            // Cache and core are updated together; assigning null clears both.
            field = value
            coreKmlTrack.extendedNonSchemaData = value?.coreKmlNonSchemaData
        }

    /**
     * A data field which supports schema-based KML data.
     * Each element of the list contains a KmlSchema and the data associated with that schema.
     */
    public val extendedSchemaData: List<KmlSchemaData>
        get() {
            // Converted once; later reads return the same list instance rather than a new
            // conversion.
            if (_extendedSchemaData != null) {
                // if already set, just return the cached value
                return _extendedSchemaData!!
            }
            // retrieve from core and convert to public list
            _extendedSchemaData =
                coreKmlTrack.extendedSchemaData.convertToPublic()
            return _extendedSchemaData!!
        }

    private var _extendedSchemaData: MutableListImpl<KmlSchemaData>? = null

    private var _model: KmlModel? = null

    /**
     * The KmlModel associated with the track.
     */
    public val model: KmlModel?
        get() {
            // A null model is not cached, so each read while it stays null asks the core again.
            if (_model == null) {
                _model = KmlModel.Factory.convertToPublic(coreKmlTrack.model)
            }
            return _model
        }

    public object Factory : WrappingFactory<CoreKMLTrack, KmlTrack>(::KmlTrack)
}
