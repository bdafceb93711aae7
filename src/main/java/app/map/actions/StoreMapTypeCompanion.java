package app.map.actions;

import app.serial.a_2;

import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType;

public final class StoreMapTypeCompanion {
    /**
     * Returns the value held by StoreMapType's cached serializer delegate, cast to a_2.
     */
    public final a_2 serializer() {
        return (a_2) StoreMapType.$cachedSerializer$delegate.getValue();
    }
}
