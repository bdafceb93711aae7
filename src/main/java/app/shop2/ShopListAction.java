/*
 * Forwards a failed result to the user by casting the single argument to ErrorResult and passing
 * it to PushViewModel.sendMessage$default on the held ShopListViewModel. Both kind branches make
 * the same call.
 */
package app.shop2;

import api.call.ErrorResult;

import app.push3.PushViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShopListAction implements Function1 {
    public final int kind;
    public final ShopListViewModel viewModel;

    public ShopListAction(ShopListViewModel shopListViewModel, int i) {
        this.kind = i;
        this.viewModel = shopListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-ErrorResult argument throws ClassCastException
        // whatever the kind. A null argument passes through as null.
        ErrorResult error = (ErrorResult) obj;
        switch (kind) {
            case 0:
                PushViewModel.sendMessage$default(this.viewModel, error, null, null, 6);
                break;
            default:
                PushViewModel.sendMessage$default(this.viewModel, error, null, null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
