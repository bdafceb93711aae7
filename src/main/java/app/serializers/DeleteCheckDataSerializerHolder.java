/*
 * Returns the KSerializer from DeleteCheckData's companion object by delegating each serializer()
 * call to DeleteCheckData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DeleteCheckData;

import kotlinx.serialization.KSerializer;

public final class DeleteCheckDataSerializerHolder {
    public final KSerializer serializer() {
        return DeleteCheckData.Companion.serializer();
    }
}
