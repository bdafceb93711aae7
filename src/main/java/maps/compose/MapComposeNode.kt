/*
 * Ties one GoogleMap to its padding, camera state, map id and listeners. The constructor applies
 * the content padding, connects the camera state to the map and sets the map id when one is given.
 * b registers four listeners built from this node on the map's stub. a and d pass null to the
 * camera state in place of the map.
 */
package maps.compose

import androidx.compose.ui.unit.LayoutDirection
import android.os.RemoteException
import b6.h_2
import com.google.android.gms.maps.GoogleMap
import lb.f_2
import n1.d1_2
import app.core2.e_2

/**
 * Map node that applies the content padding and camera position state to the map
 * and registers its listeners with the map delegate.
 */
internal class MapComposeNode(
    val map: GoogleMap,
    cameraPositionState: c_2,
    mapId: String?,
    density: a5.c_2,
    layoutDirection: LayoutDirection,
    contentPadding: d1_2,
) : f0_2 {
    var density = density
    var layoutDirection = layoutDirection

    /**
     * Inside init the name cameraPositionState refers to the constructor parameter, because the
     * property is declared further down.
     */
    init {
        q0_2.a(this, map, contentPadding)
        cameraPositionState.a(map)
        mapId?.let {
            map.d(it)
        }
    }

    var cameraPositionState = cameraPositionState

    /**
     * Makes the same call as init, with null in place of the map.
     */
    override fun a() {
        cameraPositionState.a(null)
    }

    /**
     * Each block sends its listener separately with its own fixed code. A RemoteException stops
     * the sequence as h_2, and listeners sent before that point stay registered.
     */
    override fun b() {
        val iStub = map.a
        try {
            // The blocks differ only in the second argument to e_2 (none, Int 0, Byte 0, Char 0).
            // That argument selects a different constructor overload for each listener.
            val ref = e_2(i0_2(this))
            val parcel = iStub.i()
            f_2.d(parcel, ref)
            iStub.k(parcel, 99)
        } catch (e: RemoteException) {
            throw h_2(e)
        }
        try {
            val ref = e_2(i0_2(this), 0)
            val parcel = iStub.i()
            f_2.d(parcel, ref)
            iStub.k(parcel, 98)
        } catch (e: RemoteException) {
            throw h_2(e)
        }
        try {
            val ref = e_2(i0_2(this), 0.toByte())
            val parcel = iStub.i()
            f_2.d(parcel, ref)
            iStub.k(parcel, 96)
        } catch (e: RemoteException) {
            throw h_2(e)
        }
        try {
            val ref = e_2(i0_2(this), '\u0000')
            val parcel = iStub.i()
            f_2.d(parcel, ref)
            iStub.k(parcel, 97)
        } catch (e: RemoteException) {
            throw h_2(e)
        }
    }

    /**
     * Same as a.
     */
    override fun d() {
        cameraPositionState.a(null)
    }

}
