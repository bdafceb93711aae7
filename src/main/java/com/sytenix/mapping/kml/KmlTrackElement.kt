package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreKMLTrackElement
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * KmlTrackElements pair together a timestamp along with either a coordinate and / or angle.
 */
public class KmlTrackElement internal constructor(internal val coreKmlTrackElement: CoreKMLTrackElement) {
    public object Factory : WrappingFactory<CoreKMLTrackElement, KmlTrackElement>(::KmlTrackElement)

    /**
     * Seeds the coordinate and angle caches with the caller's own objects, so the getters return
     * those instances instead of wrapping the core values again. The instant is not seeded and is
     * read from the core element on first access.
     */
    internal constructor(instant: Instant, coordinate: Point?, angle: KmlOrientation?) : this(
        CoreKMLTrackElement(instant.coreDateTime, coordinate?.corePoint, angle?.coreKmlOrientation)
    ) {
        _coordinate = coordinate
        _angle = angle
    }

    /**
     * These caches hold wrappers built from the core element. Null means not read yet. A null
     * coordinate or angle from the core is never cached, so it is queried again on each access.
     */
    private var _instant: Instant? = null
    private var _coordinate: Point? = null
    private var _angle: KmlOrientation? = null

    /**
     * The date and time of the track record.
     */
    public val instant: Instant
        get() = _instant ?: coreKmlTrackElement.getWhen().getInstant().also {
            _instant = it
        }

    /**
     * The heading, roll and pitch details for the KML track element.
     */
    public val angle: KmlOrientation?
        get() = _angle ?: KmlOrientation.Factory.convertToPublic(coreKmlTrackElement.angle).also {
            _angle = it
        }

    /**
     * The coordinate on the sphere describing the track element, including altitude.
     */
    public val coordinate: Point?
        get() = _coordinate ?: Point.Factory.convertToPublic(coreKmlTrackElement.coordinate).also {
            _coordinate = it
        }

    /**
     * Whether [angle] is interpolated from neighboring track elements.
     */
    public val isAngleInterpolated: Boolean
        get() = coreKmlTrackElement.isAngleInterpolated

    /**
     * Whether [coordinate] is interpolated from neighboring track elements.
     */
    public val isCoordinateInterpolated: Boolean
        get() = coreKmlTrackElement.isCoordinateInterpolated

    /**
     * Equality goes by the wrapped core element, not by the cached wrappers, so two wrappers over
     * equal core elements are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is KmlTrackElement -> coreKmlTrackElement == other.coreKmlTrackElement
            else -> false
        }
    }

    /**
     * Uses the core element's hash to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return coreKmlTrackElement.hash().toInt()
    }
}
