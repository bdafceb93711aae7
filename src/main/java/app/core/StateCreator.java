/*
 * Parcelable creator whose constructor-fixed kind selects what a parcel is rebuilt into. Kind 0
 * gives an ObservableList backed by an immutable list, 1 a MutableObservableList, and 2 a
 * FetchContinuation2. Any other kind gives EmptyState.INSTANCE after checking that the parcel
 * holds a null super state. newArray uses the same kind mapping. Both list readers expect an int
 * count followed by that many values written with writeValue.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import immutable.ImmutableList;
import immutable.ListBuilder;
import saved.EmptyState;
import widget.FetchContinuation2;

public final class StateCreator implements Parcelable.ClassLoaderCreator {

    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The one-argument form passes a null loader, so the list readers fall back to their own
        // class's loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return switch (this.kind) {
            case 0 -> {
                yield readImmutableList(parcel, loader);
            }
            case 1 -> {
                yield readMutableList(parcel, loader);
            }
            case 2 -> {
                yield new FetchContinuation2(parcel, loader);
            }
            default -> {
                // Exactly one parcelable is read here, and a non-null one is rejected with
                // IllegalStateException.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                yield EmptyState.INSTANCE;
            }
        };
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (this.kind) {
            case 0 -> new ObservableList[size];
            case 1 -> new MutableObservableList[size];
            case 2 -> new FetchContinuation2[size];
            default -> new EmptyState[size];
        };
    }

    public StateCreator(int kind) {
        this.kind = kind;
    }

    public static ObservableList readImmutableList(Parcel parcel, ClassLoader loader) {
        if (loader == null) {
            loader = StateCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A zero count returns an ObservableList from its no-argument constructor and never
        // touches the builder.
        if (readInt == 0) {
            return new ObservableList();
        }
        // Values are collected in a builder and frozen once. For example, a count of 2 reads two
        // values and yields a two-element list.
        ListBuilder builder = ImmutableList.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(loader));
        }
        return new ObservableList(builder.build());
    }

    public static MutableObservableList readMutableList(Parcel parcel, ClassLoader loader) {
        // Unlike the immutable reader, a zero count still returns this freshly created list, left
        // empty.
        MutableObservableList observableList = new MutableObservableList();
        if (loader == null) {
            loader = MutableObservableList.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            observableList.add(parcel.readValue(loader));
        }
        return observableList;
    }
}
