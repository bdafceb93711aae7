/*
 * Returns the KSerializer for ExchangeUrlCode by delegating to the ExchangeUrlCode companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode;

public final class ExchangeUrlCodeSerializerHolder {

    public final KSerializer serializer() {
        return ExchangeUrlCode.Companion.serializer();
    }
}
