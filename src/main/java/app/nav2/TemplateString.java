/*
 * Token holding a JobList of tokens. equals and hashCode both delegate to that list, so two
 * instances with equal lists behave as the same key in hashed collections.
 */
package app.nav2;

import app.collections.JobList;

public final class TemplateString implements Token {
    public final JobList tokens;

    public TemplateString(JobList jobList) {
        this.tokens = jobList;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TemplateString) {
            JobList jobList = ((TemplateString) obj).tokens;
            if (this.tokens.equals(jobList)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.tokens.hashCode();
    }

    public final String toString() {
        return "TemplateString(tokens=" + this.tokens + ")";
    }
}
