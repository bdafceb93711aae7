/*
 * Gives callers UploadFeature's KSerializer through its companion, whereas SerializerFactory's
 * default case calls UploadFeature.createDescriptor().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UploadFeature;

public final class UploadFeatureSerializer {
    public final KSerializer serializer() {
        return UploadFeature.Companion.serializer();
    }
}
