/*
 * Exposes a CoreArrayObservable as a StateFlow of list snapshots. The initial value and every
 * later one is an ObservableListImpl that copies all converted elements when built, and each add
 * or remove callback replaces the flow's value with a fresh snapshot.
 */
package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreArrayObservable
import com.sytenix.internal.jni.CoreElementAddedCallbackListener
import com.sytenix.internal.jni.CoreElementRemovedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An Observable List in State Flow
 */
internal class ObservableListFlow<E>(
    private val coreArrayObservable: CoreArrayObservable,
    private val listFlow: MutableStateFlow<List<E>> = MutableStateFlow(ObservableListImpl<E>(coreArrayObservable))
) : StateFlow<List<E>> by listFlow.asStateFlow() {

    /**
     * The index and element are ignored, and the whole list is rebuilt from the observable.
     */
    private val elementAddedCallbackListener = CoreElementAddedCallbackListener { _, _ ->
        listFlow.value = ObservableListImpl(coreArrayObservable)
    }

    private val elementRemovedCallbackListener = CoreElementRemovedCallbackListener { _, _ ->
        listFlow.value = ObservableListImpl(coreArrayObservable)
    }

    init {
        // This runs after both listener properties are set, because initializers and init blocks
        // execute in declaration order.
        coreArrayObservable.setElementAddedCallback(elementAddedCallbackListener)
        coreArrayObservable.setElementRemovedCallback(elementRemovedCallbackListener)
    }
}
