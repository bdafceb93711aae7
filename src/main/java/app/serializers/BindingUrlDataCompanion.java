/*
 * Returns the KSerializer for BindingUrlData by delegating to the BindingUrlData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BindingUrlData;


public final class BindingUrlDataCompanion {

    public final KSerializer serializer() {
        return BindingUrlData.Companion.serializer();
    }
}
