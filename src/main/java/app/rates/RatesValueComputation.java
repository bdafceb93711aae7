/*
 * Computes values derived from ExchangeViewModel state on each call. Kind 0 gives the rate's
 * points, kind 1 its binding points, and any other kind the converted fee for the typed query as a
 * string.
 */
package app.rates;

import app.text.StringMatcher;

import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData;

public final class RatesValueComputation implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ExchangeViewModel viewModel;

    public RatesValueComputation(ExchangeViewModel exchangeViewModel, int i) {
        this.kind = i;
        this.viewModel = exchangeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                HgExchangeRateData hgExchangeRateData = (HgExchangeRateData) this.viewModel.exchangeRate.getValue();
                Integer points = hgExchangeRateData != null ? hgExchangeRateData.getPoints() : null;
                // A missing rate or a points value of 0 becomes 1, so this kind never returns 0; a
                // points value of 5 stays 5.
                if (!(points == null || points.intValue() != 0)) {
                    points = null;
                }
                return Integer.valueOf(points != null ? points.intValue() : 1);
            case 1:
                HgExchangeRateData hgExchangeRateData2 = (HgExchangeRateData) this.viewModel.exchangeRate.getValue();
                // Without rate data the binding points default to 1.
                return Integer.valueOf(hgExchangeRateData2 != null ? hgExchangeRateData2.getBindingPoints() : 1);
            default:
                // Converts the entered amount only when it is a whole multiple of the latest points value.
                String query = (String) this.viewModel.query.getValue();
                q2.h0_2 pointsState = this.viewModel.latestPoints;
                Integer parsed = StringMatcher.parseInt(query);
                // A query that parseInt turns into null counts as 0, which gives "0" whenever the
                // points value is nonzero.
                int amount = parsed != null ? parsed.intValue() : 0;
                int pointsValue = ((Number) pointsState.getValue()).intValue();
                // Example: query 300, points 100 and fees 3 give 3*300/100, so "9"; query 250, or
                // a points value of 0, gives "-".
                return pointsValue != 0 && amount % pointsValue == 0 ? String.valueOf((((Number) this.viewModel.latestFees.getValue()).intValue() * amount) / pointsValue) : "-";
        }
    }
}
