/*
 * Stateless settings type. Every instance is equal to every other, hashCode returns the same
 * constant each time, and toString prints fixed values. None of these depend on fields, because
 * the class declares none.
 */
package app.map;

import aa.q_2;

public final class MapUiSettings {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapUiSettings)) return false;
        // Having no fields to compare, any two MapUiSettings instances are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Only literals go into the hash, so the value is the same for every instance. That keeps
        // it consistent with equals.
        return Boolean.hashCode(false) + q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(q_2.d(Boolean.hashCode(false) * 31, 31, false), 31, true), 31, true), 31, true), 31, true), 31, false), 31, true), 31, false), 31, true), 31, true);
    }

    @Override
    public final String toString() {
        return "MapUISettings(compassEnabled=false, myLocationButtonEnabled=false, scaleBarEnabled=true, togglePitchEnabled=true, scrollEnabled=true, zoomEnabled=true, rotateGesturesEnabled=false, androidIndoorLevelPickerEnabled=true, androidMapToolbarEnabled=false, androidScrollGesturesEnabledDuringRotateOrZoom=true, androidTiltGesturesEnabled=true, androidZoomControlsEnabled=false)";
    }
}
