/*
 * Exposes HgOTPRequest's companion-provided KSerializer through an instance method and forwards
 * every call to HgOTPRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest;

import kotlinx.serialization.KSerializer;

public final class HgOTPRequestSerializerHolder {
    public final KSerializer serializer() {
        return HgOTPRequest.Companion.serializer();
    }
}
