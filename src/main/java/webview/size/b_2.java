/*
 * An interface with one predicate g over a2_2 items and a shared ed.d_2 constant.
 */
package webview.size;

import app.payment.model.a2_2;

public interface b_2 {
	ed.d_2 b = new ed.d_2(5);

	boolean g(a2_2 item);
}
