/*
 * Fetches WalletRecordType's KSerializer through its companion, unlike RouteModelFactory index 19,
 * which calls WalletRecordType.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.WalletRecordType;

public final class WalletRecordTypeSerializer {
    public final KSerializer serializer() {
        return WalletRecordType.Companion.serializer();
    }
}
