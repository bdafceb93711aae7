/*
 * Gives callers FeatureKey's KSerializer by forwarding each serializer() call to
 * FeatureKey.Companion.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.FeatureKey;

public final class FeatureKeySerializer {
    public final KSerializer serializer() {
        return FeatureKey.Companion.serializer();
    }
}
