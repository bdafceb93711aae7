package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext

/**
 * Where an Arcade script wrote a console message.
 */
public class ArcadeConsoleMessageContext internal constructor(
    internal val coreArcadeConsoleMessageContext: CoreArcadeConsoleMessageContext
)
