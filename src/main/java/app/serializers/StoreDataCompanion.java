/*
 * Returns the serializer for StoreData by delegating to the StoreData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StoreData;


public final class StoreDataCompanion {

    public final KSerializer serializer() {
        return StoreData.Companion.serializer();
    }
}
