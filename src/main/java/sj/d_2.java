/*
 * An interface of nine methods, of which only cancel() has a descriptive name.
 */
package sj;

import app.files.j0_2;

import nj.f0_2;
import nj.i0_2;

import okhttp.j_2;

public interface d_2 {
    void a();

    j0_2 b(nj.j0_2 input);

    long c(nj.j0_2 input);

    void cancel();

    i0_2 d(boolean flag);

    j_2 e();

    void f();

    void g(f0_2 input);

    ck.i0_2 h(f0_2 input, long length);
}
