/*
 * Base parser spec holding a name and a nullable expected Integer; subclasses turn a value, input
 * and two indices into a ParseError.
 */
package app.parse;

public abstract class ParserSpec {
    public final Integer expectedValue;
    public final String name;

    public ParserSpec(String str, Integer num) {
        this.expectedValue = num;
        this.name = str;
    }

    public abstract ParseError createError(Object obj, CharSequence charSequence, int i, int i2);
}
