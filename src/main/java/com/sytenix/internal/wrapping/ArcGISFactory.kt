package com.sytenix.internal.wrapping

/**
 * Turns a core object into its public wrapper. Subclasses choose the wrapper, for example from the
 * core object's type.
 */
public abstract class ArcGISFactory<C, P> {
    public abstract fun convertToPublic(coreObject: C?): P?
}
