package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus;

public final class WalletTransactionStatusSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return WalletTransactionStatus.$cachedSerializer$delegate.getValue();
    }
}
