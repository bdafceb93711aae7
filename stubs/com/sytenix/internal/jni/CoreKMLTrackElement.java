package com.sytenix.internal.jni;

import java.util.Objects;

/**
 * Stand-in for the map SDK's native core KML track element (the core library is not available):
 * the time, coordinate and angle it was given, none of them interpolated. Two elements are equal
 * when they hold equal values.
 */
public class CoreKMLTrackElement {
    private final CoreDateTime mWhen;
    private final CorePoint mCoordinate;
    private final CoreKMLOrientation mAngle;

    public CoreKMLTrackElement(CoreDateTime when, CorePoint coordinate, CoreKMLOrientation angle) {
        this.mWhen = when;
        this.mCoordinate = coordinate;
        this.mAngle = angle;
    }

    public CoreDateTime getWhen() {
        return mWhen;
    }

    public CorePoint getCoordinate() {
        return mCoordinate;
    }

    public CoreKMLOrientation getAngle() {
        return mAngle;
    }

    public boolean isAngleInterpolated() {
        return false;
    }

    public boolean isCoordinateInterpolated() {
        return false;
    }

    public long hash() {
        return Objects.hash(mWhen.toUnixMilliseconds(), mCoordinate, mAngle);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CoreKMLTrackElement)) {
            return false;
        }
        CoreKMLTrackElement o = (CoreKMLTrackElement) other;
        return mWhen.toUnixMilliseconds() == o.mWhen.toUnixMilliseconds()
                && Objects.equals(mCoordinate, o.mCoordinate) && Objects.equals(mAngle, o.mAngle);
    }

    @Override
    public int hashCode() {
        return (int) hash();
    }
}
