/*
 * Gives each of four core device orientations a public singleton that holds the core value, for
 * handing back to the core.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDeviceOrientation

/**
 * The orientation of the device, as [SceneView.setFieldOfViewFromLensIntrinsics] takes it.
 */
public sealed class DeviceOrientation(internal val coreDeviceOrientation: CoreDeviceOrientation) {

    /**
     * Each object is one shared instance, so orientations compare by identity.
     */
    public object Portrait : DeviceOrientation(CoreDeviceOrientation.PORTRAIT)

    public object LandscapeLeft : DeviceOrientation(CoreDeviceOrientation.LANDSCAPELEFT)

    public object ReversePortrait : DeviceOrientation(CoreDeviceOrientation.REVERSEPORTRAIT)

    public object LandscapeRight : DeviceOrientation(CoreDeviceOrientation.LANDSCAPERIGHT)
}
