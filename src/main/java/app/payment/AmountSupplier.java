/*
 * Works out an integer amount from the PaymentViewModel each time it is invoked. Kind 0 gives the
 * number parsed from inputText while isShowing is true. Any other kind gives the verified item
 * total, reduced by pointDeduction unless the method is POINT.
 */
package app.payment;

import di.x_2;

import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData;

import kotlin.jvm.functions.Function0;

public final class AmountSupplier implements Function0 {
    public final int kind;
    public final PaymentViewModel viewModel;

    public AmountSupplier(PaymentViewModel paymentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (((Boolean) this.viewModel.isShowing.getValue()).booleanValue()) {
                    // If parsing gives null, or the input is not showing, the result is 0.
                    Integer amount = x_2.x((String) this.viewModel.inputText.getValue());
                    if (amount != null) {
                        return amount.intValue();
                    }
                }
                return 0;
            default:
                PaymentData paymentData = (PaymentData) this.viewModel.verifyData.getValue();
                // When there is no verified data yet, the result is 0 and no exception is thrown.
                if (paymentData == null) {
                    return 0;
                }
                if (paymentData.getPaymentMethod() == PaymentMethod.POINT) {
                    return paymentData.getItemPrice() * paymentData.getItemCount();
                }
                // Price 50, count 3 and deduction 30 give 150 - 30 = 120. The result is not
                // bounded below, so a deduction larger than the total gives a negative amount.
                return paymentData.getItemCount() * paymentData.getItemPrice() - ((Number) this.viewModel.pointDeduction.getValue()).intValue();
        }
    }
}
