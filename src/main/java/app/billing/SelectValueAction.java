/*
 * Click handler that toggles the view model's selectedItem. If the row was selected when the
 * handler was built, it clears the selection to null; otherwise it sets the selection to the row's
 * index value.
 */
package app.billing;

public final class SelectValueAction implements kotlin.jvm.functions.Function0 {
    public final boolean selected;
    public final int value;
    public final JalmeZaViewModel vm;

    public SelectValueAction(boolean z, JalmeZaViewModel jalmeZaViewModel, int i) {
        this.selected = z;
        this.vm = jalmeZaViewModel;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        if (this.selected) {
            this.vm.selectedItem.setValue(null);
            return kotlin.Unit.INSTANCE;
        }
        this.vm.selectedItem.setValue(Integer.valueOf(this.value));
        return kotlin.Unit.INSTANCE;
    }
}
