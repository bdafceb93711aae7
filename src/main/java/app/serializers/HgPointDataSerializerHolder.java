/*
 * Gives callers HgPointData's KSerializer by forwarding each serializer() call to
 * HgPointData.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HgPointData;

import kotlinx.serialization.KSerializer;

public final class HgPointDataSerializerHolder {
    public final KSerializer serializer() {
        return HgPointData.Companion.serializer();
    }
}
