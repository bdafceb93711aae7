package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBookmark
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A bookmark, as the core keeps it.
 */
public class Bookmark internal constructor(
    internal val coreBookmark: CoreBookmark
) {

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreBookmark, Bookmark>(::Bookmark)
}
