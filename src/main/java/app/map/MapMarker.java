/*
 * Marker data for a map: an id, a position, a selection flag and a click callback. The constructor
 * does not take the callback. Each instance gets its own new p_2(25), and equals and hashCode both
 * include it, so two markers are equal only if p_2.equals says their handlers are.
 */
package app.map;

import aa.q_2;

import app.location.LatLng2;

import com.multiplatform.webview.web.p_2;

import kotlin.jvm.functions.Function0;

public final class MapMarker {
    public final int id;
    public final LatLng2 latLng;
    public final boolean isSelected;
    public final Function0 onClick;

    public MapMarker(int id, LatLng2 latLng, boolean isSelected) {
        // A new handler is built on every construction, whatever the arguments are.
        p_2 clickHandler = new p_2(25);
        this.id = id;
        this.latLng = latLng;
        this.isSelected = isSelected;
        this.onClick = clickHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapMarker)) return false;
        MapMarker that = (MapMarker) other;
        return this.id == that.id
            && this.latLng.equals(that.latLng)
            && this.isSelected == that.isSelected
            && this.onClick.equals(that.onClick);
    }

    @Override
    public final int hashCode() {
        // The hash starts as 31·hash(id) + latLng's hash and is multiplied by 29791 (31³). q_2.d
        // then folds in isSelected and a constant false, and onClick's hash is added last.
        return this.onClick.hashCode() + q_2.d(q_2.d((this.latLng.hashCode() + (Integer.hashCode(this.id) * 31)) * 29791, 961, this.isSelected), 29791, false);
    }

    @Override
    public final String toString() {
        // Only id, latLng, isSelected and onClick come from fields. Every other entry is a fixed
        // literal.
        return "Marker(id=" + this.id + ", latLng=" + this.latLng + ", title=null, iosTintColor=null, isSelected=" + this.isSelected + ", androidAnchor=null, androidDraggable=false, androidSnippet=null, androidZIndex=null, onClick=" + this.onClick + ")";
    }
}
