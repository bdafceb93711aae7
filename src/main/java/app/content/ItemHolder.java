/*
 * Pairs a NavigationAction with a no-argument callback in one object. CardLambda hands it to
 * TextField, and ListItemLambda hands it to ListItem.
 */
package app.content;

import navigation.NavigationAction;
import kotlin.jvm.functions.Function0;

public final class ItemHolder {
    public final NavigationAction layout;
    public final Function0 onClick;

    public ItemHolder(NavigationAction layout, Function0 onClick) {
        this.layout = layout;
        this.onClick = onClick;
    }
}
