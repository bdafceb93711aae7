package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core layer content (the core library is not available): the values it was given, kept. */
public interface CoreLayerContent {
    default boolean getCanChangeVisibility() {
        return false;
    }

    default String getName() {
        return null;
    }

    default boolean getShowInLegend() {
        return false;
    }

    default void setShowInLegend(boolean value) {
    }

    default CoreArrayObservable getSubLayerContents() {
        return null;
    }

    default boolean isVisible() {
        return false;
    }

    default void setVisible(boolean value) {
    }

    default CoreTask fetchLegendInfos() {
        return CoreTask.completed(null);
    }

    default boolean isVisibleAtScale(double arg0) {
        return false;
    }
}
