/*
 * Returns the KSerializer from PreferenceDataItem's companion object by delegating each
 * serializer() call to PreferenceDataItem.Companion.serializer() without caching it here.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem;

import kotlinx.serialization.KSerializer;

public final class PreferenceDataItemSerializerHolder {
    public final KSerializer serializer() {
        return PreferenceDataItem.Companion.serializer();
    }
}
