/*
 * Zero-argument factory that, on each invoke, creates a new ViewHelper on the owner's context,
 * binds the owner's attrs with that context and returns it. Both kind branches run the same steps,
 * so the result is the same for any kind.
 */
package app.serial2;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewHelper;

public final class ThunkFactory implements Function0 {
    public final int kind;
    public final ResourceProvider2 owner;

    public ThunkFactory(ResourceProvider2 resourceProvider2, int i) {
        this.kind = i;
        this.owner = resourceProvider2;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ResourceProvider2 resourceProvider2 = this.owner;
                ViewHelper viewHelper = new ViewHelper(resourceProvider2.context);
                // bind runs before the return, so callers always receive an already bound helper.
                viewHelper.bind(resourceProvider2.attrs, resourceProvider2.context);
                return viewHelper;
            default:
                ResourceProvider2 resourceProvider22 = this.owner;
                ViewHelper viewHelper2 = new ViewHelper(resourceProvider22.context);
                viewHelper2.bind(resourceProvider22.attrs, resourceProvider22.context);
                return viewHelper2;
        }
    }
}
