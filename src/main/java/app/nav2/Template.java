/*
 * Wraps a JobList as a TemplatePart with value equality: two Templates are equal when their lists
 * are equal. hashCode reuses the list's hash, which keeps it consistent with equals.
 */
package app.nav2;

import app.collections.JobList;

public final class Template implements TemplatePart {
    public final JobList value;

    public Template(JobList jobList) {
        this.value = jobList;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Template) {
            JobList jobList = ((Template) obj).value;
            if (this.value.equals(jobList)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Template(value=" + this.value + ")";
    }
}
