package app.deposit;

import androidx.lifecycle.y0_2;

import app.tasks.f0_2;

import p8.z_2;

import tw.gov.dordador.imc.newtaipay.model.BindingListItem;
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class BindingAction implements vh.a_2 {
    public final BindingListItem item;
    public final z_2 navigator;
    public final BindingViewModel viewModel;

    public BindingAction(BindingListItem bindingListItem, z_2 navController, BindingViewModel bindingViewModel) {
        this.item = bindingListItem;
        this.navigator = navController;
        this.viewModel = bindingViewModel;
    }

    @Override
    public final Object invoke() {
        // A null vendor, or any vendor not listed below, does nothing.
        BindingVendorType vendor = this.item.getVendor();
        if (vendor != null) {
            switch (vendor) {
                case HAPPY_GO:
                    // HAPPY_GO and IPASS_ESG only navigate; the deposit vendors start a coroutine
                    // in the view model instead.
                    z_2.e(this.navigator, RootRoute.BindingHG.INSTANCE);
                    break;
                case IPASS_DEPOSIT:
                    BindingViewModel bindingViewModel = this.viewModel;
                    bindingViewModel.getClass();
                    // The third constructor argument picks the flow: 1 for IPASS_DEPOSIT, 0 for
                    // EASYCARD, 3 for DD_PAY.
                    f0_2.B(y0_2.h(bindingViewModel), null, new DepositFlowCoroutine(bindingViewModel, null, 1), 3);
                    break;
                case EASYCARD:
                    BindingViewModel bindingViewModel2 = this.viewModel;
                    bindingViewModel2.getClass();
                    f0_2.B(y0_2.h(bindingViewModel2), null, new DepositFlowCoroutine(bindingViewModel2, null, 0), 3);
                    break;
                case DD_PAY:
                    BindingViewModel bindingViewModel3 = this.viewModel;
                    bindingViewModel3.getClass();
                    f0_2.B(y0_2.h(bindingViewModel3), null, new DepositFlowCoroutine(bindingViewModel3, null, 3), 3);
                    break;
                case IPASS_ESG:
                    z_2.e(this.navigator, RootRoute.IPassESG.INSTANCE);
                    break;
            }
        }
        // Returns the same unit value whichever branch ran.
        return gh.c0_2.a;
    }
}
