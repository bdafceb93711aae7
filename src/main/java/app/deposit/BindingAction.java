/*
 * Click handler for a binding list item. It reads the item's vendor and either navigates to a
 * dedicated route or starts a deposit flow coroutine in the view model's scope. HAPPY_GO and
 * IPASS_ESG navigate, while IPASS_DEPOSIT, EASYCARD and DD_PAY launch DepositFlowCoroutine with a
 * flow code. A null vendor, or any value not listed, does nothing, and the call always returns
 * Unit.
 */
package app.deposit;



import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.BindingListItem;
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class BindingAction implements kotlin.jvm.functions.Function0 {
    public final BindingListItem item;
    public final NavHostController navigator;
    public final BindingViewModel viewModel;

    public BindingAction(BindingListItem bindingListItem, NavHostController navController, BindingViewModel bindingViewModel) {
        this.item = bindingListItem;
        this.navigator = navController;
        this.viewModel = bindingViewModel;
    }

    @Override
    public final Object invoke() {
        BindingVendorType vendor = this.item.getVendor();
        // Without this check the switch would throw NullPointerException on a null vendor.
        if (vendor != null) {
            switch (vendor) {
                case HAPPY_GO:
                    // No options or extras are passed, so the route is pushed with default
                    // navigation behaviour.
                    this.navigator.navigate(RootRoute.BindingHG.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
                case IPASS_DEPOSIT:
                    BindingViewModel bindingViewModel = this.viewModel;
                    // getClass() throws NullPointerException on a null view model before launch is
                    // reached.
                    bindingViewModel.getClass();
                    // The second constructor argument picks the flow: 1 for IPASS_DEPOSIT, 0 for
                    // EASYCARD, 3 for DD_PAY.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bindingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DepositFlowCoroutine(bindingViewModel, 1));
                    break;
                case EASYCARD:
                    BindingViewModel bindingViewModel2 = this.viewModel;
                    bindingViewModel2.getClass();
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared; the click returns without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bindingViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DepositFlowCoroutine(bindingViewModel2, 0));
                    break;
                case DD_PAY:
                    BindingViewModel bindingViewModel3 = this.viewModel;
                    bindingViewModel3.getClass();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bindingViewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DepositFlowCoroutine(bindingViewModel3, 3));
                    break;
                case IPASS_ESG:
                    this.navigator.navigate(RootRoute.IPassESG.INSTANCE, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
