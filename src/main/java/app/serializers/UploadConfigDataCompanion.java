/*
 * Returns the KSerializer for UploadConfigData by delegating to the UploadConfigData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UploadConfigData;


public final class UploadConfigDataCompanion {

    public final KSerializer serializer() {
        return UploadConfigData.Companion.serializer();
    }
}
