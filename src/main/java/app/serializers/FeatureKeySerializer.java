package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.FeatureKey;

public final class FeatureKeySerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return FeatureKey.$cachedSerializer$delegate.getValue();
    }
}
