/*
 * Returns the KSerializer from HgOTPResponse's companion object by delegating each serializer()
 * call to HgOTPResponse.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HgOTPResponse;

import kotlinx.serialization.KSerializer;

public final class HgOTPResponseSerializerHolder {
    public final KSerializer serializer() {
        return HgOTPResponse.Companion.serializer();
    }
}
