/*
 * Deferred error message that quotes the expected element's label and a slice of the input. The
 * slice is taken only on invoke, so the input must still hold those characters then.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ExpectedMismatch implements Function0 {
    public final GeoprocessingElementLambda expectation;
    public final CharSequence input;
    public final int start;
    public final int end;

    public ExpectedMismatch(GeoprocessingElementLambda geoprocessingElementLambda, CharSequence input, int start, int end) {
        this.expectation = geoprocessingElementLambda;
        this.input = input;
        this.start = start;
        this.end = end;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        GeoprocessingElementLambda geoprocessingElementLambda = this.expectation;
        CharSequence charSequence = this.input;
        int i = this.start;
        // The slice runs from start to start + end + 1, exclusive: start 2 and end 3 give indices
        // 2 through 5.
        return "Expected " + geoprocessingElementLambda.label + " but got " + charSequence.subSequence(i, this.end + i + 1).toString();
    }
}
