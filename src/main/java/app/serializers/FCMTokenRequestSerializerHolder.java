/*
 * Returns the KSerializer from FCMTokenRequest's companion object by delegating each serializer()
 * call to FCMTokenRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.FCMTokenRequest;

import kotlinx.serialization.KSerializer;

public final class FCMTokenRequestSerializerHolder {
    public final KSerializer serializer() {
        return FCMTokenRequest.Companion.serializer();
    }
}
