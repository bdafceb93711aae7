package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.VerifyWalletPwdType;

public final class VerifyWalletPwdTypeSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return VerifyWalletPwdType.$cachedSerializer$delegate.getValue();
    }
}
