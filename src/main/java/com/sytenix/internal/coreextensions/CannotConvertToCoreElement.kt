/*
 * Callable object that rejects any value by throwing IllegalArgumentException naming it.
 */
package com.sytenix.internal.coreextensions

private object CannotConvertToCoreElement : (Any) -> Nothing {
    override fun invoke(p1: Any): Nothing {
        throw IllegalArgumentException("cannot provide conversion to a CoreElement from $p1")
    }
}
