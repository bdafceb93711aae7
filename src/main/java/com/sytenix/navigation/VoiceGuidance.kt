package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents voice guidance information for a route tracker.
 */
public class VoiceGuidance internal constructor(internal val coreVoiceGuidance: CoreVoiceGuidance) {

    /**
     * Text to be displayed on the map or read aloud for voice guidance.
     */
    public val text: String
        get() = coreVoiceGuidance.text

    /**
     * The type of voice guidance.
     */
    public val type: VoiceGuidanceType
        get() = VoiceGuidanceType.Factory.convertToPublic(coreVoiceGuidance.type)

    /**
     * Wraps each core voice guidance in a new object. The text and type getters read through to
     * the core on every access.
     */
    internal object Factory : WrappingFactory<CoreVoiceGuidance, VoiceGuidance>(::VoiceGuidance)
}
