/*
 * Returns the serializer for DefaultParam by delegating to the DefaultParam companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DefaultParam;


public final class DefaultParamCompanion {

    public final KSerializer serializer() {
        return DefaultParam.Companion.serializer();
    }
}
