/*
 * Exposes EsgPointRecord's companion-provided KSerializer through an instance method and forwards
 * every call to EsgPointRecord.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord;

import kotlinx.serialization.KSerializer;

public final class EsgPointRecordSerializerHolder {
    public final KSerializer serializer() {
        return EsgPointRecord.Companion.serializer();
    }
}
