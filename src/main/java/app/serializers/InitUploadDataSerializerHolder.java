/*
 * Returns the KSerializer from InitUploadData's companion object by delegating each serializer()
 * call to InitUploadData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.InitUploadData;

import kotlinx.serialization.KSerializer;

public final class InitUploadDataSerializerHolder {
    public final KSerializer serializer() {
        return InitUploadData.Companion.serializer();
    }
}
