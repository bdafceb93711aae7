/*
 * Writes the current selection as JSON into the saved state of a navigation back stack entry, then
 * calls the controller's f method. The value is read from the MutableState and encoded with the
 * shared JsonParser.json format, using SelectionData's serializer passed through gd_2.b. The JSON
 * is stored under the key "selectedItem". Both modes run the same steps.
 */
package app.ui;

import androidx.lifecycle.v0_2;

import app.callback.model.JsonParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import app.ui5.gd_2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

public final class SelectionSaver implements Function0 {
    public final int mode;
    public final MutableState stateValue;
    public final NavHostController viewModel;

    public SelectionSaver(MutableState stateValue, NavHostController viewModel, int mode) {
        this.mode = mode;
        this.stateValue = stateValue;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    Object value = this.stateValue.getValue();
                    jj.d_2 jsonFormat = JsonParser.json;
                    // Starts as null so the write below still happens when encoding throws.
                    String json = null;
                    try {
                        json = jsonFormat.d((KSerializer) gd_2.b(SelectionData.Companion.serializer()), value);
                    } catch (Exception e) {
                        // Encoding failures leave the stored value null.
                    }
                    NavHostController controller = this.viewModel;
                    NavBackStackEntry navBackStackEntry = controller.b();
                    // When b() returns null, or its entry's a() returns null, nothing is written
                    // but f() is still called.
                    if (navBackStackEntry != null) {
                        v0_2 savedState = navBackStackEntry.a();
                        if (savedState != null) {
                            savedState.a(json, "selectedItem");
                        }
                    }
                    // Runs after the write, so the saved state already holds the key when f is
                    // called.
                    controller.f();
                    break;
                }
            default:
                {
                    // Same steps as mode 0; any mode other than 0 takes this branch.
                    Object value = this.stateValue.getValue();
                    jj.d_2 jsonFormat = JsonParser.json;
                    String json = null;
                    try {
                        json = jsonFormat.d((KSerializer) gd_2.b(SelectionData.Companion.serializer()), value);
                    } catch (Exception e) {
                        // Encoding failures leave the stored value null.
                    }
                    NavHostController controller = this.viewModel;
                    NavBackStackEntry navBackStackEntry = controller.b();
                    if (navBackStackEntry != null) {
                        v0_2 savedState = navBackStackEntry.a();
                        if (savedState != null) {
                            savedState.a(json, "selectedItem");
                        }
                    }
                    controller.f();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
