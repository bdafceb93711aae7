/*
 * Builds two composable lambdas once, when the class loads, each wrapping a SpecsContent made with
 * 0 or 1. Each gets a fixed integer key and false as its tracked flag, and callers share these two
 * static instances.
 */
package app.vehicle;

public abstract class Specs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;

    static {
        SpecsContent content = new SpecsContent(0);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-464067168, false, content);
        SpecsContent content2 = new SpecsContent(1);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(737074175, false, content2);
    }
}
