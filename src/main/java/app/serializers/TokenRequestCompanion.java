/*
 * Returns the serializer for TokenRequest by delegating to the TokenRequest companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TokenRequest;


public final class TokenRequestCompanion {

    public final KSerializer serializer() {
        return TokenRequest.Companion.serializer();
    }
}
