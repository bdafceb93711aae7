package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a generate offline map job, as the core keeps it.
 */
public class GenerateOfflineMapResult internal constructor(internal val coreGenerateOfflineMapResult: CoreGenerateOfflineMapResult) {

    internal object Factory : WrappingFactory<CoreGenerateOfflineMapResult, GenerateOfflineMapResult>(::GenerateOfflineMapResult)
}
