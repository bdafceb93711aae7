/*
 * Gives callers EsgCardVerifyTime's KSerializer by forwarding each serializer() call to
 * EsgCardVerifyTime.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTime;

import kotlinx.serialization.KSerializer;

public final class EsgCardVerifyTimeSerializerHolder {
    public final KSerializer serializer() {
        return EsgCardVerifyTime.Companion.serializer();
    }
}
