/*
 * Connects an ActionMode to FeePaymentViewModel: the view model fills the menu on create and
 * prepare, supplies the floating content rectangle, and has its session closed when the mode is
 * destroyed.
 */
package app.lambda;

import app.geometry.RectLike;

public final class SelectionActionModeCallback extends android.view.ActionMode.Callback2 implements android.view.ActionMode.Callback {

    public final FeePaymentViewModel owner;

    public SelectionActionModeCallback(FeePaymentViewModel feePaymentViewModel) {
        this.owner = feePaymentViewModel;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(android.view.ActionMode mode, android.view.MenuItem menuItem) {
        this.owner.getClass();
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(android.view.ActionMode mode, android.view.Menu menu) {
        this.owner.populateMenu(menu);
        // The action mode is not created when populateMenu leaves the menu empty, since returning
        // false aborts it.
        return menu.size() > 0;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(android.view.ActionMode mode) {
        this.owner.session.close();
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(android.view.ActionMode mode, android.view.View view, android.graphics.Rect rect) {
        RectLike bounds = (RectLike) this.owner.rectProvider.invoke();
        // Math.round converts the float bounds to pixels: a left of 10.5 becomes 11 and a bottom
        // of 99.4 becomes 99.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(android.view.ActionMode mode, android.view.Menu menu) {
        return this.owner.populateMenu(menu);
    }
}
