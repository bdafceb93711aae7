package app.map.actions;

import app.serial.a_2;

import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreSortType;

/**
 * Returns the value held by StoreSortType's cached serializer delegate, cast to a_2.
 */
public final class StoreSortTypeCompanion {
    public final a_2 serializer() {
        return (a_2) StoreSortType.$cachedSerializer$delegate.getValue();
    }
}
