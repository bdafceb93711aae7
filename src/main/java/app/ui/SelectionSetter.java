/*
 * Stores the SelectionData captured at construction into the given MutableState when invoked,
 * returning Unit; the mode picks a branch, but both branches set the same value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

public final class SelectionSetter implements Function0 {
    public final int mode;
    public final MutableState stateValue;
    public final SelectionData data;

    public SelectionSetter(MutableState stateValue, SelectionData data, int mode) {
        this.mode = mode;
        this.stateValue = stateValue;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Repeated calls write the same object each time.
        switch (this.mode) {
            case 0:
                this.stateValue.setValue(this.data);
                return Unit.INSTANCE;
            default:
                this.stateValue.setValue(this.data);
                return Unit.INSTANCE;
        }
    }
}
