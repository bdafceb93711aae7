package app.call;

import app.session.SessionHost;

public abstract class PatternHolder {
    // Matches positional format arguments such as %1$s or %2$d
    public static final di.o_2 argumentPattern = new di.o_2("%(\\d+)\\$[ds]");
    public static final SessionHost factory = new SessionHost(15);
}
