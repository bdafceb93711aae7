/*
 * Returns the KSerializer for ExchangeTokenRequest, delegating each call to the
 * ExchangeTokenRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ExchangeTokenRequest;


public final class ExchangeTokenRequestCompanion {

    public final KSerializer serializer() {
        return ExchangeTokenRequest.Companion.serializer();
    }
}
