package com.sytenix.arcade

/**
 * A console message written by an Arcade script, with the context it came from.
 */
public class ArcadeConsoleMessageEvent internal constructor(
    public val context: ArcadeConsoleMessageContext,
    public val message: String
)
