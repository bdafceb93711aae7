/*
 * Exposes a status state that starts as an empty list, and on construction launches a
 * SuspendWorker in the view-model scope, which cancels the work when the ViewModel is cleared.
 */
package app.pet;


import app.coroutines.SuspendWorker;

import app.push3.PushViewModel;



import androidx.compose.runtime.MutableState;

public final class PointsViewModel extends PushViewModel {

    public final MutableState status = runtime.ComposeEffects.mutableStateOf(kotlin.collections.EmptyList.INSTANCE);

    public PointsViewModel() {
        super(null, 1, null);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(this, null, 9));
    }
}
