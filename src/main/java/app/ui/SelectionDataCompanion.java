package app.ui;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

public final class SelectionDataCompanion {

    /**
     * Returns SelectionData's generated serializer, the same instance on every call.
     */
    public final KSerializer serializer() {
        return SelectionData.Companion.serializer();
    }
}
