/*
 * Returns the KSerializer for BindingListResponse by delegating to the BindingListResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BindingListResponse;


public final class BindingListResponseCompanion {

    public final KSerializer serializer() {
        return BindingListResponse.Companion.serializer();
    }
}
