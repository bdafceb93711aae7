package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreBarcodeScannerFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A barcode scanner form input.
 */
public class BarcodeScannerFormInput internal constructor(
    internal val coreBarcodeScannerFormInput: CoreBarcodeScannerFormInput
) : FormInput(coreBarcodeScannerFormInput) {

    /**
     * The maximum length of the barcode scanner use case.
     */
    public val maxLength: Long
        get() = coreBarcodeScannerFormInput.maxLength

    /**
     * The minimum length of the barcode scanner use case.
     */
    public val minLength: Long
        get() = coreBarcodeScannerFormInput.minLength

    /**
     * Both length limits are read from the core object on every access and are not stored in this
     * wrapper.
     */
    public object Factory: WrappingFactory<CoreBarcodeScannerFormInput, BarcodeScannerFormInput>(::BarcodeScannerFormInput)
}
