/*
 * Returns the KSerializer for BindingUrlResponse by delegating to the BindingUrlResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BindingUrlResponse;


public final class BindingUrlResponseCompanion {

    public final KSerializer serializer() {
        return BindingUrlResponse.Companion.serializer();
    }
}
