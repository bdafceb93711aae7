/*
 * Token subtype whose implementers must supply their text through getText.
 */
package app.nav2;

public interface NamedToken extends Token {
    String getText();
}
