package app.ui;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType;

public final class SelectionViewTypeSerializer {

    /**
     * Returns the value held by SelectionViewType's cached serializer delegate.
     */
    public final KSerializer serializer() {
        return (KSerializer) SelectionViewType.$cachedSerializer$delegate.getValue();
    }
}
