/*
 * Fetches HgPointRecordItem's KSerializer from its companion object on each call; the holder has
 * no fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem;

import kotlinx.serialization.KSerializer;

public final class HgPointRecordItemSerializerHolder {
    public final KSerializer serializer() {
        return HgPointRecordItem.Companion.serializer();
    }
}
