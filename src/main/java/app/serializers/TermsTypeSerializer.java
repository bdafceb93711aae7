package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TermsType;

public final class TermsTypeSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return TermsType.$cachedSerializer$delegate.getValue();
    }
}
