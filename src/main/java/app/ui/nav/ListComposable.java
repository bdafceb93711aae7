package app.ui.nav;

import c3.r_2;

import gh.Unit;

import java.util.List;

import l1.k_2;

import app.ui5.ListItemsKt;
import app.ui5.MessageCards;

import q2.Composer;

import vh.Function2;
import vh.l_2;

/**
 * Two renderers share six fields, and kind picks which one runs. Slots change meaning: call holds
 * the icon or modifier, tintRes the subtitle or item model, backgroundTint the item list or click
 * handler, and error the select callback or content.
 */
public final class ListComposable implements Function2 {
    // selects which composable this lambda renders
    public final int kind;
    public final Object label;
    public final Object call;
    public final Object tintRes;
    public final boolean isError;
    public final Object backgroundTint;
    public final gh.e_2 error;

    public ListComposable(String str, fk.e_2 drawableResource, String str2, boolean z, List list, l_2 function1, int i) {
        this.kind = 0;
        this.label = str;
        this.call = drawableResource;
        this.tintRes = str2;
        this.isError = z;
        this.backgroundTint = list;
        this.error = function1;
    }

    public ListComposable(wf.a_2 itemSource, vf.l_2 itemModel, r_2 modifier, k_2 onItemClick, boolean z, vh.r_2 function4, int i) {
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
        switch (this.kind) {
            case 0:
                {
                    String title = (String) this.label;
                    fk.e_2 icon = (fk.e_2) this.call;
                    String subtitle = (String) this.tintRes;
                    List items = (List) this.backgroundTint;
                    l_2 onSelect = (l_2) this.error;
                    Composer composer = (Composer) appCtx;
                    ((Number) excluded).intValue();
                    // Kind 0 passes the fixed value 1 to E and kind 1 passes the fixed value 49;
                    // neither depends on stored flags.
                    int changed = q2.c_2.E(1);
                    MessageCards.showIconListDialog(title, icon, subtitle, this.isError, items, onSelect, composer, changed);
                    break;
                }
            default:
                {
                    // These casts only hold for objects from the kind-1 constructor; a mismatch
                    // throws ClassCastException.
                    wf.a_2 itemSource = (wf.a_2) this.label;
                    vf.l_2 itemModel = (vf.l_2) this.tintRes;
                    r_2 modifier = (r_2) this.call;
                    k_2 onItemClick = (k_2) this.backgroundTint;
                    vh.r_2 content = (vh.r_2) this.error;
                    Composer composer = (Composer) appCtx;
                    ((Number) excluded).intValue();
                    int changed = q2.c_2.E(49);
                    ListItemsKt.showItems(itemSource, itemModel, modifier, onItemClick, this.isError, content, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
