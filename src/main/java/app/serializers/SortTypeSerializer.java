package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SortType;

public final class SortTypeSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return SortType.$cachedSerializer$delegate.getValue();
    }
}
