/*
 * Toggles selectedItem the same way as SelectValueAction. With selected captured as true it sets
 * null, otherwise it stores value. So clicking row 3 while row 3 is selected clears it, and
 * clicking row 4 selects 4.
 */
package app.billing;

public final class SelectValueCopyAction implements kotlin.jvm.functions.Function0 {
    public final int value;
    public final boolean selected;
    public final JalmeZaViewModel vm;

    public SelectValueCopyAction(boolean z, JalmeZaViewModel jalmeZaViewModel, int i) {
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
