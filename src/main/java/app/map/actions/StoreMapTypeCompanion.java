/*
 * Forwards to StoreMapType.Companion so Java code can get the StoreMapType serializer through an
 * instance method.
 */
package app.map.actions;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType;

public final class StoreMapTypeCompanion {
    /**
     * Returns the serializer StoreMapType's companion caches.
     */
    public final KSerializer serializer() {
        return StoreMapType.Companion.serializer();
    }
}
