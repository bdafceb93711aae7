/*
 * Each JsValue is turned into a long key, and the two keys go to ResumeState2.compareValues with
 * obj2's key first.
 */
package app.flow3;

import java.util.Comparator;

import app.util.ResumeState2;

/**
 * Orders values by descending sort key: positive numbers by their value, then strings,
 * then symbols, then everything else.
 */
public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be JsValue, or the cast throws.
        JsValue jsValue = (JsValue) obj2;
        long j2 = -1L;
        Number number;
        long j;
        // A positive long value is its own key, so IntegerValue 7 gives 7; zero, negatives and
        // values whose longValue is 0, such as a Double 0.7, get -1, -2 or -3 by type.
        if (jsValue instanceof IntegerValue && (number = ((IntegerValue) jsValue).value).longValue() > 0L) {
            j = number.longValue();
        } else {
            Number number2;
            if (jsValue instanceof NumberValue && (number2 = ((NumberValue) jsValue).value).longValue() > 0L) {
                j = number2.longValue();
            } else {
                j = ((jsValue instanceof StringObject) || (jsValue instanceof StringLiteral)) ? -1L : jsValue instanceof SymbolValue ? -2L : -3L;
            }
        }
        Long valueOf = Long.valueOf(j);
        JsValue jsValue2 = (JsValue) obj;
        Number number3;
        if (jsValue2 instanceof IntegerValue && (number3 = ((IntegerValue) jsValue2).value).longValue() > 0L) {
            j2 = number3.longValue();
        } else {
            Number number4;
            if (jsValue2 instanceof NumberValue && (number4 = ((NumberValue) jsValue2).value).longValue() > 0L) {
                j2 = number4.longValue();
            } else if (!(jsValue2 instanceof StringObject) && !(jsValue2 instanceof StringLiteral)) {
                j2 = jsValue2 instanceof SymbolValue ? -2L : -3L;
            }
        }
        // For obj 3 and obj2 7 this compares 7 with 3, which reverses the usual argument order.
        return ResumeState2.compareValues(valueOf, Long.valueOf(j2));
    }
}
