/*
 * Empty abstract base type with no members; subclasses supply all content.
 */
package app.login;

public abstract class LoginResult {
}
