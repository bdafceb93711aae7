package com.sytenix

/**
 * A licensed extension of the runtime, as listed in [License.extensions].
 */
public class ExtensionLicense internal constructor()
