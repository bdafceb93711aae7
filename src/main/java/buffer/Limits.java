/*
 * Holds two shared Limit constants that differ only in their second argument.
 */
package buffer;

import app.limits.Limit;

public abstract class Limits {
    public static final Limit defaultLimit = new Limit(1000, 2);
    public static final Limit alternateLimit = new Limit(1000, 1);
}
