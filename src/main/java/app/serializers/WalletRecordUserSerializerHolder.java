/*
 * Exposes WalletRecordUser's companion-provided KSerializer through an instance method and
 * forwards every call to WalletRecordUser.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.WalletRecordUser;

import kotlinx.serialization.KSerializer;

public final class WalletRecordUserSerializerHolder {
    public final KSerializer serializer() {
        return WalletRecordUser.Companion.serializer();
    }
}
