/*
 * Runs a computation on one shared list, chosen by kind. Kind 0 returns the Kotlin classifier of
 * the first element, read as a KType. Kind 1 trims empty strings from the ends of the list. Any
 * other kind returns the list size.
 */
package app.serial;

import collections.EmptyCollections;
import collections.StringJoiner;

import java.util.ArrayList;

import kotlin.reflect.KType;

import app.ui5.ErrorMessages;

import kotlin.jvm.functions.Function0;

public final class ClassifierResolver implements Function0 {
    public final int kind;
    public final ArrayList values;

    public ClassifierResolver(int kind, ArrayList values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only element 0 is read. An empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((KType)this.values.get(0)).getClassifier();
            case 1:
                ArrayList list = this.values;
                if (list.isEmpty()) {
                    return EmptyCollections.EMPTY;
                } else {
                    // Skip a leading empty element and drop a trailing empty one
                    int from = 0;
                    // Elements must be CharSequence for kind 1, or these casts throw
                    // ClassCastException. The size check keeps a lone [""] at from 0, so it is
                    // never skipped past its own end.
                    if (((CharSequence)StringJoiner.first(list)).length() == 0 && list.size() > 1) {
                        from = 1;
                    }

                    int to = ErrorMessages.lastIndex(list);
                    if (((CharSequence)StringJoiner.last(list)).length() != 0) {
                        ++to;
                    }

                    // Taking lastIndex as the final index, [\"\", \"a\", \"\"] gives from 1 and to
                    // 2, so the result is [\"a\"]. A lone [\"\"] gives subList(0, 0), which is
                    // empty. The result is a subList view backed by values.
                    return list.subList(from, to);
                }
            default:
                return this.values.size();
        }
    }


}
