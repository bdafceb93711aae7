/*
 * Holds two shared GeoprocessingElementLambda values, built once during class initialization from
 * SetFeePayment.viewModel and FeePaymentScreenKt.viewModel.
 */
package app.dispatch;

public abstract class Defaults {

    public static final GeoprocessingElementLambda defaultStart;
    public static final GeoprocessingElementLambda defaultEnd;

    static {
        defaultStart = new GeoprocessingElementLambda(SetFeePayment.viewModel);
        defaultEnd = new GeoprocessingElementLambda(FeePaymentScreenKt.viewModel);
    }
}
