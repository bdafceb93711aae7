/*
 * Stateless singleton login event, shared through INSTANCE.
 */
package app.login;

public final class LoginSuccess implements LoginEvent {

    public static final LoginSuccess INSTANCE = new LoginSuccess();

    @Override
    public final String toString() {
        return "LoginSuccess";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LoginSuccess)) return false;

        // Every LoginSuccess equals every other, so hashCode returns one fixed constant to stay
        // consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1245641767;
    }
}
