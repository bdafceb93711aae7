/*
 * Exposes DepartmentListItem's companion-provided KSerializer through an instance method and
 * forwards every call to DepartmentListItem.Companion.serializer() without storing the result.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem;

import kotlinx.serialization.KSerializer;

public final class DepartmentListItemSerializerHolder {
    public final KSerializer serializer() {
        return DepartmentListItem.Companion.serializer();
    }
}
