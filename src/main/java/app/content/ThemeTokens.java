/*
 * Shared static style constants: three BookAction values taken from its named entries and one
 * HashBuilder built with 21.
 */
package app.content;

import hashing.HashBuilder;

public abstract class ThemeTokens {
    public static final BookAction ChipStyle = BookAction.viewModel;
    public static final HashBuilder ChipAnimation = new HashBuilder(21);
    public static final BookAction ButtonStyle = BookAction.context;
    public static final BookAction IconStyle = BookAction.dialog;
}
