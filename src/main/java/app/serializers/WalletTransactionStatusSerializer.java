/*
 * Returns WalletTransactionStatus's KSerializer through its companion, unlike RouteModelFactory
 * index 20, which calls WalletTransactionStatus.serializer() directly.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus;

public final class WalletTransactionStatusSerializer {
    public final KSerializer serializer() {
        return WalletTransactionStatus.Companion.serializer();
    }
}
