/*
 * Joins an optional callback and a required action into one function of T; mode picks which of
 * them run and how null is handled.
 */
package app.core

import app.home2.EmptyKey

class ChainedCallback<T>(
    private val callback: ((T) -> Unit)?,
    private val action: ((T) -> Unit),
    private val mode: Int):Function1<T,Unit>{
    override fun invoke(p1: T) {
        when(mode){
            0->{
                callback!!.invoke(p1)
                action(p1)
            }
            1->{
                callback!!.invoke(p1)
                action?.invoke(p1)
            }
            2->{
                if (p1 != null) {
                    callback!!.invoke(p1)
                } else {
                    // A null argument skips callback and hands EmptyKey to action through an
                    // unchecked cast to T.
                    action(EmptyKey as T)
                }
            }
            else->{
                callback?.invoke(p1)
                action(p1)
            }
        }
    }
}
