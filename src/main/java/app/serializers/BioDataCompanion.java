/*
 * Returns the serializer for BioData by delegating to the BioData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BioData;


public final class BioDataCompanion {

    public final KSerializer serializer() {
        return BioData.Companion.serializer();
    }
}
