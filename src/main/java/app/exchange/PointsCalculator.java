/*
 * Zero-argument calculator over VerifyViewModel state, selected by mode. Mode 0 returns the
 * exchange-rate data's points, or 1 when the data or the points are missing. Mode 1 returns the
 * binding points, or 1 when there is no data. Any other mode turns the parsed input amount into a
 * string result using the current points and exchange rate.
 */
package app.exchange;

import di.x_2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData;

import kotlin.jvm.functions.Function0;

public final class PointsCalculator implements Function0 {

    public final int mode;

    public final VerifyViewModel owner;

    public PointsCalculator(VerifyViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                HgExchangeRateData value = (HgExchangeRateData) owner.exchangeRateData.getValue();
                Integer points = value != null ? value.getPoints() : null;
                // zero points counts as missing
                if (points != null && points == 0) {
                    points = null;
                }
                return points != null ? points : 1;
            }
            case 1: {
                HgExchangeRateData value = (HgExchangeRateData) owner.exchangeRateData.getValue();
                // Unlike mode 0, a zero from getBindingPoints is returned unchanged; only missing
                // data gives 1.
                return value != null ? value.getBindingPoints() : 1;
            }
            default: {
                VerifyViewModel state = owner;
                String input = (String) state.input.getValue();
                // Input for which x_2.x returns null counts as 0, which passes the divisibility
                // check and yields "0".
                Integer amount = x_2.x(input);
                int value = amount != null ? amount : 0;
                Number pointsValue = (Number) state.pointsState.getValue();
                // Missing or zero points fall back to 1, as in mode 0, so the remainder never divides by zero.
                int points = pointsValue != null && pointsValue.intValue() != 0 ? pointsValue.intValue() : 1;
                // Only amounts that are multiples of points get a number. With rate 1.5, input 30
                // and points 10, 1.5 × 30 = 45.0, divided by 10 and rounded down, gives 4. Input
                // 25 gives "-".
                return value % points == 0
                        ? String.valueOf(BigDecimal.valueOf(((Number) state.exchangeRateState.getValue()).doubleValue())
                                .multiply(BigDecimal.valueOf(value))
                                .divide(BigDecimal.valueOf(points), RoundingMode.DOWN).intValue())
                        : "-";
            }
        }
    }
}
