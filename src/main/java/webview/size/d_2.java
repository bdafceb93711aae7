/*
 * Builds a lookup table from enum position to switch case number, sized by e_2.values().
 */
package webview.size;

public abstract class d_2 {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[e_2.values().length];
		// Index i maps to case i+1, so index 2 maps to 3; a NoSuchFieldError skips only that slot
		// and leaves it at zero.
		try {
			fe.a_2 entry = e_2.X;
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			fe.a_2 entry = e_2.X;
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			fe.a_2 entry = e_2.X;
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			fe.a_2 entry = e_2.X;
			mapping[3] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			fe.a_2 entry = e_2.X;
			mapping[4] = 5;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
