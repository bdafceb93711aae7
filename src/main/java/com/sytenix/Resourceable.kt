package com.sytenix

/**
 * An object of the core that reads resources (such as the text of spoken guidance) through a
 * [ResourceProvider].
 */
public interface Resourceable
