/*
 * Renders either an icon list dialog or an item list, depending on which constructor built the
 * object. Each constructor stores its arguments in the same shared Object fields and fixes kind.
 * invoke casts the fields back to that constructor's types and passes them, with the Composer, to
 * MessageCards.showIconListDialog for kind 0 or to ListItemsKt.showItems otherwise.
 */
package app.ui.nav;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

import l1.k_2;

import app.ui5.ListItemsKt;
import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ListComposable implements Function2 {
    // selects which composable this lambda renders
    public final int kind;
    public final Object label;
    public final Object call;
    public final Object tintRes;
    public final boolean isError;
    public final Object backgroundTint;
    public final gh.e_2 error;

    /**
     * For kind 0, call holds the icon, tintRes the subtitle, backgroundTint the item list and
     * error the selection callback; the trailing int i is discarded.
     */
    public ListComposable(String str, org.jetbrains.compose.resources.DrawableResource drawableResource, String str2, boolean z, List list, Function1 function1, int i) {
        this.kind = 0;
        this.label = str;
        this.call = drawableResource;
        this.tintRes = str2;
        this.isError = z;
        this.backgroundTint = list;
        this.error = function1;
    }

    /**
     * Kind 1 uses the slots differently from kind 0: tintRes holds the item model, call the
     * modifier and backgroundTint the click handler, so the casts in invoke must follow this
     * mapping. The trailing int i is discarded here too.
     */
    public ListComposable(wf.a_2 itemSource, vf.l_2 itemModel, Modifier modifier, k_2 onItemClick, boolean z, kotlin.jvm.functions.Function4 function4, int i) {
        this.kind = 1;
        this.label = itemSource;
        this.tintRes = itemModel;
        this.call = modifier;
        this.backgroundTint = onItemClick;
        this.isError = z;
        this.error = function4;
    }

    @Override
    public final Object invoke(Object appCtx, Object excluded) {
        // The casts succeed only because each constructor sets kind and the field contents
        // together. A new constructor must keep that pairing, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    String title = (String) this.label;
                    org.jetbrains.compose.resources.DrawableResource icon = (org.jetbrains.compose.resources.DrawableResource) this.call;
                    String subtitle = (String) this.tintRes;
                    List items = (List) this.backgroundTint;
                    Function1 onSelect = (Function1) this.error;
                    Composer composer = (Composer) appCtx;
                    ((Number) excluded).intValue();
                    int changed = runtime.ComposeEffects.updateChangedFlags(1);
                    MessageCards.showIconListDialog(title, icon, subtitle, this.isError, items, onSelect, composer, changed);
                    break;
                }
            default:
                {
                    wf.a_2 itemSource = (wf.a_2) this.label;
                    vf.l_2 itemModel = (vf.l_2) this.tintRes;
                    Modifier modifier = (Modifier) this.call;
                    k_2 onItemClick = (k_2) this.backgroundTint;
                    kotlin.jvm.functions.Function4 content = (kotlin.jvm.functions.Function4) this.error;
                    Composer composer = (Composer) appCtx;
                    ((Number) excluded).intValue();
                    // Both branches use constant changed flags, 1 for the dialog and 49 here, and
                    // neither uses a stored value.
                    int changed = runtime.ComposeEffects.updateChangedFlags(49);
                    ListItemsKt.showItems(itemSource, itemModel, modifier, onItemClick, this.isError, content, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
