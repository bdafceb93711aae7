/*
 * Returns the KSerializer for WalletRecordItem by delegating to the WalletRecordItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordItem;


public final class WalletRecordItemCompanion {

    public final KSerializer serializer() {
        return WalletRecordItem.Companion.serializer();
    }
}
