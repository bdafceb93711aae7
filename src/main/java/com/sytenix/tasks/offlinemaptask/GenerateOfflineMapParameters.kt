package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters a generate offline map job is made with, as the core keeps it.
 */
public class GenerateOfflineMapParameters internal constructor(internal val coreGenerateOfflineMapParameters: CoreGenerateOfflineMapParameters) {

    internal object Factory : WrappingFactory<CoreGenerateOfflineMapParameters, GenerateOfflineMapParameters>(::GenerateOfflineMapParameters)
}
