package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when a motion sensor error occurs.
 */
public class MotionSensorException(coreError: CoreError) : ArcGISException(coreError)
