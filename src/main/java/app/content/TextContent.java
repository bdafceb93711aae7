/*
 * Renders the string held in padding4 through TextComposables.text in the onSurfaceVariant colour,
 * in one of two styles chosen by padding2. A value of 0 uses normal weight, the FillElement d_2.a
 * as modifier, and a TextStyleProvider built with 6. Any other value uses bold weight with no
 * modifier and no style provider. Both branches pass padding3 and padding in the same argument
 * positions, and both skip the group when the composer declines.
 */
package app.content;

import androidx.compose.foundation.layout.FillElement;

import app.providers.TextComposables;

import theme.Color2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import font.FontWeight;

import kotlin.jvm.functions.Function2;

import style.TextStyleProvider;

public final class TextContent implements Function2 {
    public final int padding2;
    public final String padding4;
    public final long padding3;
    public final int padding;

    /**
     * Parameters are assigned by name, not by position: the second parameter selects the branch
     * and the fourth is the text.
     */
    public TextContent(int padding, int padding2, long padding3, String padding4) {
        this.padding2 = padding2;
        this.padding4 = padding4;
        this.padding3 = padding3;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.padding2) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low bits equal to 2 make z false. For example, 6 & 3 is 2, giving false, while 7
                // & 3 is 3, giving true.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    FontWeight fontWeight = FontWeight.NORMAL;
                    long onSurfaceVariant = Color2.onSurfaceVariant;
                    FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                    TextStyleProvider textStyleProvider = new TextStyleProvider(6);
                    // The last three integers differ from those in the bold branch. That branch
                    // also passes null where this one passes fillElement and textStyleProvider.
                    TextComposables.text(padding4, fillElement, onSurfaceVariant, padding3, fontWeight, 0L, null, textStyleProvider, 0L, 0, false, padding, 0, null, composerImpl, 1573296, 0, 244648);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(i2, z2)) {
                    FontWeight fontWeight = FontWeight.BOLD;
                    long onSurfaceVariant = Color2.onSurfaceVariant;
                    // Weight, the modifier slot and the style-provider slot are the only visible
                    // differences from the normal-weight branch, apart from the trailing
                    // constants.
                    TextComposables.text(padding4, null, onSurfaceVariant, padding3, fontWeight, 0L, null, null, 0L, 0, false, padding, 0, null, composerImpl2, 1573248, 0, 245674);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
