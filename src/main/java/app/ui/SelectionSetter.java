package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q2.b1_2;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

/**
 * Writes the captured data into stateValue as given, null included. Every mode value takes the
 * same path.
 */
public final class SelectionSetter implements Function0 {
    public final int mode;
    public final b1_2 stateValue;
    public final SelectionData data;

    public SelectionSetter(b1_2 stateValue, SelectionData data, int mode) {
        this.mode = mode;
        this.stateValue = stateValue;
        this.data = data;
    }

    @Override
    public final Object invoke() {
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
