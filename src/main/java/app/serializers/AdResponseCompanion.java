/*
 * Returns the serializer for AdResponse by delegating to the AdResponse companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AdResponse;


public final class AdResponseCompanion {

    public final KSerializer serializer() {
        return AdResponse.Companion.serializer();
    }
}
