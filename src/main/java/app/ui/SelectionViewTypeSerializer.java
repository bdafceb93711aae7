/*
 * Stateless helper that forwards to SelectionViewType's companion for the serializer; each call
 * repeats that lookup.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType;

public final class SelectionViewTypeSerializer {

    /**
     * Returns the serializer SelectionViewType's companion caches.
     */
    public final KSerializer serializer() {
        return SelectionViewType.Companion.serializer();
    }
}
