/*
 * Gives callers WalletRecordTransaction's whole-type KSerializer via its companion;
 * RouteModelFactory index 18 instead fetches its status serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.WalletRecordTransaction;

import kotlinx.serialization.KSerializer;

public final class WalletRecordTransactionSerializerHolder {
    public final KSerializer serializer() {
        return WalletRecordTransaction.Companion.serializer();
    }
}
