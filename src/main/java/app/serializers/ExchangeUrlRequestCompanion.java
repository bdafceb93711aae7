/*
 * Returns the KSerializer for ExchangeUrlRequest by delegating to the ExchangeUrlRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlRequest;


public final class ExchangeUrlRequestCompanion {

    public final KSerializer serializer() {
        return ExchangeUrlRequest.Companion.serializer();
    }
}
