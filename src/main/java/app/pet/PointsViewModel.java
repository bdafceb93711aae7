package app.pet;

import androidx.lifecycle.y0_2;

import app.coroutines.SuspendWorker;

import app.push3.PushViewModel;

import app.tasks.CoroutineLauncher;

import hh.w_2;

import q2.MutableState;

public final class PointsViewModel extends PushViewModel {

    public final MutableState status = q2.c_2.w(w_2.c);

    public PointsViewModel() {
        super(null, 1, null);
        // The worker is launched from the constructor, so it starts when the view model is
        // created.
        CoroutineLauncher.launch(y0_2.h(this), null, new SuspendWorker(this, null, 9), 3);
    }
}
