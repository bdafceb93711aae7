package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UploadFeature;

public final class UploadFeatureSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return UploadFeature.$cachedSerializer$delegate.getValue();
    }
}
