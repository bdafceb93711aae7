package app.carrier;

import androidx.lifecycle.y0_2;

import app.coroutines3.SuspendTask;
import app.provider.LaunchBlock;

import kotlin.Unit;

import app.tasks.f0_2;

import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

    public final int mode;

    public final CarrierViewModel owner;

    public LaunchAction(CarrierViewModel owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 launches a LaunchBlock and every other mode a SuspendTask, both bound to the
        // owner; invoke always returns Unit.
        switch (mode) {
            case 0: {
                f0_2.B(y0_2.h(owner),
                        null, new LaunchBlock(owner, null ,27), 3);
                break;
            }
                default: {
                    f0_2.B(y0_2.h(owner),
                            null, new SuspendTask(owner, null, 10), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
