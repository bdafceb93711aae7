/*
 * Converts styled text into a plain-text ClipData. The text is copied as is, and each style range
 * becomes an Annotation span whose value is a Base64 parcel of that range's style. Every set field
 * is written as a one-byte tag followed by its value, and unset fields are skipped, so a reader
 * walks tags until the parcel ends. A null input returns null, and text with no ranges is copied
 * without spans.
 */
package text;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.flow2.d2_2;
import app.flow2.r1_2;


import java.util.List;

import k3.u0_2;
import k3.v_2;

import app.ui4.e_2;
import app.ui4.f0_2;
import app.ui4.g_2;

import r4.k_2;
import r4.l_2;
import r4.m_2;

import y4.o_2;
import y4.p_2;
import kotlin.collections.EmptyList;

public abstract class AnnotatedStringClipboard {
    /**
     * Shared zero-length array that StackTraceCancellation installs as a stack trace.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Each span style is written to a parcel and attached as a Base64 annotation.
    public static final r1_2 toClipEntry(g_2 annotatedString) {
        CharSequence spannableString;
        if (annotatedString == null) {
            return null;
        }
        List list2 = annotatedString.Y;
        EmptyList emptyCollections = kotlin.collections.EmptyList.INSTANCE;
        // A null range list counts as empty, so the text goes into the clip unchanged.
        if (list2 == null) {
            list2 = emptyCollections;
        }
        CharSequence charSequence = annotatedString.X;
        if (!list2.isEmpty()) {
            SpannableString spannableString2 = new SpannableString(charSequence);
            d2_2 encoder = new d2_2(1);
            encoder.b = Parcel.obtain();
            int size = list2.size();
            for (int i = 0; i < size; i++) {
                e_2 range = (e_2) list2.get(i);
                f0_2 style = (f0_2) range.a;
                int i2 = range.b;
                int i3 = range.c;
                // Each range gets a fresh parcel, so each annotation carries only its own style;
                // the parcel obtained before the loop is recycled unused on the first pass.
                encoder.b.recycle();
                encoder.b = Parcel.obtain();
                o_2 foreground = style.a;
                long j = style.l;
                long j2 = style.h;
                long j3 = style.b;
                long color = foreground.b();
                long j4 = v_2.g;
                // Tag 1 is the foreground color as a long, written only when it differs from
                // v_2.g.
                if (!v_2.c(color, j4)) {
                    encoder.a((byte) 1);
                    long packedValue = style.a.b();
                    encoder.b.writeLong(packedValue);
                }
                long unspecified = a5.o_2.c;
                // Tag 2 is field b, written through encoder.c and skipped when it equals a5.o_2.c.
                if (!a5.o_2.a(j3, unspecified)) {
                    encoder.a((byte) 2);
                    encoder.c(j3);
                }
                m_2 fontWeight = style.c;
                if (fontWeight != null) {
                    encoder.a((byte) 3);
                    // Tag 3 writes fontWeight.c as an int.
                    int i4 = fontWeight.c;
                    encoder.b.writeInt(i4);
                }
                k_2 fontStyle = style.d;
                if (fontStyle != null) {
                    int i5 = fontStyle.a;
                    encoder.a((byte) 4);
                    // Tag 4 writes one byte: 1 when the style value is 1, and 0 for any other
                    // value.
                    encoder.a(i5 == 1 ? (byte) 1 : (byte) 0);
                }
                l_2 fontSynthesis = style.e;
                if (fontSynthesis != null) {
                    int i6 = fontSynthesis.a;
                    encoder.a((byte) 5);
                    byte b = 2;
                    // The synthesis value maps to a byte. 0 gives 0, 65535 gives 1, 1 gives 2, 2
                    // gives 3, and anything else gives 0. For example, 1 passes neither the 65535
                    // nor the 1 test, so b keeps its starting 2.
                    if (i6 != 0) {
                        if (i6 == 65535) {
                            b = (byte) 1;
                        } else if (i6 != 1) {
                            if (i6 == 2) {
                                b = (byte) 3;
                            } else {
                                b = (byte) 0;
                            }
                        }
                    } else {
                        b = (byte) 0;
                    }
                    encoder.a(b);
                }
                String str = style.g;
                if (str != null) {
                    // Tag 6 writes the string field g.
                    encoder.a((byte) 6);
                    encoder.b.writeString(str);
                }
                // Tag 7 is field h, under the same a5.o_2.c skip rule as tag 2.
                if (!a5.o_2.a(j2, unspecified)) {
                    encoder.a((byte) 7);
                    encoder.c(j2);
                }
                y4.a_2 baselineShift = style.i;
                if (baselineShift != null) {
                    float f = baselineShift.a;
                    // Tag 8 writes one float.
                    encoder.a((byte) 8);
                    encoder.b(f);
                }
                p_2 geometricTransform = style.j;
                if (geometricTransform != null) {
                    // Tag 9 writes two floats, a then b.
                    encoder.a((byte) 9);
                    encoder.b(geometricTransform.a);
                    encoder.b(geometricTransform.b);
                }
                // Tag 10 is field l as a long, skipped when equal to v_2.g, like tag 1.
                if (!v_2.c(j, j4)) {
                    encoder.a((byte) 10);
                    encoder.b.writeLong(j);
                }
                y4.l_2 decoration = style.m;
                if (decoration != null) {
                    // Tag 11 writes decoration.a as an int.
                    encoder.a((byte) 11);
                    int i7 = decoration.a;
                    encoder.b.writeInt(i7);
                }
                u0_2 shadow = style.n;
                if (shadow != null) {
                    // Tag 12 writes a long, then the high and low 32 bits of shadow.b each read as
                    // a float (high first), then shadow.c. For example, high bits 0x3F800000 are
                    // written as 1.0f.
                    encoder.a((byte) 12);
                    encoder.b.writeLong(shadow.a);
                    encoder.b(Float.intBitsToFloat((int) (shadow.b >> 32)));
                    encoder.b(Float.intBitsToFloat((int) (shadow.b & 4294967295L)));
                    encoder.b(shadow.c);
                }
                // Flag 0 is Base64.DEFAULT, so the string is padded and broken into lines.
                String encodeToString = Base64.encodeToString(encoder.b.marshall(), 0);
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is inserted
                // at its ends. The fixed key is what a reader matches on to find style
                // annotations.
                spannableString2.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodeToString), i2, i3, 33);
            }
            spannableString = spannableString2;
        } else {
            spannableString = charSequence;
        }
        // The spans travel inside the CharSequence under the "plain text" label, and the result is
        // wrapped in r1_2.
        ClipData newPlainText = ClipData.newPlainText("plain text", spannableString);
        return new r1_2(newPlainText);
    }
}
