package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLAudioPlayer

/**
 * Plays a sound of a KML tour, made when the tour asks for one.
 */
internal class KmlAudioPlayer(audioSource: String) {
    internal val coreKmlAudioPlayer: CoreKMLAudioPlayer = CoreKMLAudioPlayer(audioSource)
}
