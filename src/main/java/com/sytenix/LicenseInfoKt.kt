package com.sytenix

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] for a given license info.
 */
internal val LicenseInfo.coreElementForLicenseInfo: CoreElement
    get() = CoreElement.fromLicenseInfo(coreLicenseInfo)
