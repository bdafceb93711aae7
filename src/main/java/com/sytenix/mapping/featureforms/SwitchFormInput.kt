package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreSwitchFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A switch input of a [FieldFormElement], as the core keeps it.
 */
public class SwitchFormInput internal constructor(
    internal val coreSwitchFormInput: CoreSwitchFormInput
) : FormInput(coreSwitchFormInput) {

    internal object Factory : WrappingFactory<CoreSwitchFormInput, SwitchFormInput>(::SwitchFormInput)
}
