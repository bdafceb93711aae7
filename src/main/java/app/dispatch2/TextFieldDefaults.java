/*
 * Exposes the default TextInputPolicy as one shared constant.
 */
package app.dispatch2;

public abstract class TextFieldDefaults {
    public static final TextInputPolicy POLICY = TextInputPolicy.DEFAULT;
}
