package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType;

public final class WalletRecordTypeSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return WalletRecordType.$cachedSerializer$delegate.getValue();
    }
}
