@file:JvmName("UtilityNetworkKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Retrieves the CoreElement for a given UtilityNetwork.
 */
public val UtilityNetwork.coreElementForUtilityNetwork: CoreElement
    get() = CoreElement.fromUtilityNetwork(coreUtilityNetwork)
