/*
 * Fetches PushType's KSerializer from its companion object on each call, with no fields.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PushType;

public final class PushTypeSerializer {
    public final KSerializer serializer() {
        return PushType.Companion.serializer();
    }
}
