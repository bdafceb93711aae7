/*
 * Keeps at most one b0.c_2 in job, built from scope, content and this handler, and moves it
 * through the four overrides. d replaces it with a new one, c forwards each event to it, and b and
 * a end the sequence and clear inProgress.
 */
package app.lambda2;

import app.lifecycle.a0_2;

import app.tasks.c0_2;

import ji.j_2;

import kotlin.jvm.functions.Function2;

public final class PaymentBackHandler extends a0_2 {
    public Function2 content;
    public boolean inProgress;
    public b0.c_2 job;
    public c0_2 scope;

    public PaymentBackHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void a() {
        b0.c_2 job = this.job;
        if (job != null) {
            job.j();
        }

        b0.c_2 currentJob = this.job;
        if (currentJob != null) {
            currentJob.c = false;
        }
        this.inProgress = false;
    }

    @Override
    public final void b() {
        b0.c_2 job = this.job;
        // A job whose c flag is still false is ended with j() and dropped, so the next step builds
        // a fresh one with false. A job with c set is kept and reused.
        if (job != null && !job.c) {
            job.j();
            this.job = null;
        }

        if (this.job == null) {
            this.job = new b0.c_2(this.scope, false, this.content, this);
        }

        b0.c_2 currentJob = this.job;
        if (currentJob != null) {
            ((j_2) currentJob.X).m(null);
        }
        b0.c_2 finishedJob = this.job;
        if (finishedJob != null) {
            finishedJob.c = false;
        }
        this.inProgress = false;
    }

    @Override
    public final void c(b.c_2 backEvent) {
        super.c(backEvent);
        b0.c_2 job = this.job;
        if (job != null) {
            ((j_2) job.X).v(backEvent);
        }
    }

    @Override
    public final void d(b.c_2 backEvent) {
        super.d(backEvent);
        b0.c_2 job = this.job;
        if (job != null) {
            job.j();
        }
        // When the inherited flag a is false, no new job is made and job still refers to the one
        // just passed to j().
        if (this.a) {
            this.job = new b0.c_2(this.scope, true, this.content, this);
        }
        this.inProgress = true;
    }
}
