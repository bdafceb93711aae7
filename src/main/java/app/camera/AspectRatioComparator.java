/*
 * Ranks candidate aspect ratios by how well each fits a target ratio inside a full frame. Every
 * ratio is first turned by computeRect into the largest rectangle of that shape that fits inside
 * the full frame's rectangle. The target's rectangle is built once in the constructor. compare
 * then works only on these rectangles, using their width, height and overlap.
 */
package app.camera;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator<Rational> {
    public final Rational aspectRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational targetRatio, Rational fullRatio) {
        // A null full ratio falls back to 4:3, so the base rectangle is 4 by 3.
        this.aspectRatio = fullRatio == null ? new Rational(4, 3) : fullRatio;
        this.targetRect = computeRect(targetRatio);
    }

    // Ratios whose rect covers the target come first (smaller area first); the rest by larger overlap.
    @Override
    public int compare(Rational first, Rational second) {
        if (first.equals(second)) {
            return 0;
        }
        RectF firstRect = computeRect(first);
        RectF secondRect = computeRect(second);
        // Covering means the candidate rectangle is at least as wide and at least as tall as the
        // target rectangle.
        boolean firstCovers = firstRect.width() >= this.targetRect.width() && firstRect.height() >= this.targetRect.height();
        boolean secondCovers = secondRect.width() >= this.targetRect.width() && secondRect.height() >= this.targetRect.height();
        if (firstCovers && secondCovers) {
            float firstArea = firstRect.width() * firstRect.height();
            float secondWidth = secondRect.width();
            // Among covering candidates the smaller area gives a negative result and is ranked
            // first; equal areas give 0.
            return (int) Math.signum(firstArea - ((secondRect.height() * secondWidth) * 1.0f));
        }
        if (firstCovers) {
            return -1;
        }
        if (secondCovers) {
            return 1;
        }
        // Negated so that the larger overlap with the target gives a negative result and is ranked
        // first.
        return -((int) Math.signum(overlapArea(firstRect, this.targetRect) - overlapArea(secondRect, this.targetRect)));
    }

    public final RectF computeRect(Rational ratio) {
        float floatValue = ratio.floatValue();
        Rational base = this.aspectRatio;
        // A ratio equal to the base fills the whole base rectangle.
        if (floatValue == base.floatValue()) {
            return new RectF(0.0f, 0.0f, base.getNumerator(), base.getDenominator());
        }
        // A wider ratio keeps the base width and shrinks the height; a narrower one keeps the base
        // height and shrinks the width. With a 4:3 base, 16:9 gives 4 by 2.25 (9*4/16) and 1:1
        // gives 3 by 3.
        return ratio.floatValue() > base.floatValue() ? new RectF(0.0f, 0.0f, base.getNumerator(), ((float) ratio.getDenominator() * base.getNumerator()) / ratio.getNumerator()) : new RectF(0.0f, 0.0f, ((float) ratio.getNumerator() * base.getDenominator()) / ratio.getDenominator(), base.getDenominator());
    }

    /**
     * Both rectangles start at the origin, so their overlap is the smaller width times the smaller
     * height; 4x2.25 against 3x3 overlaps 3x2.25 = 6.75.
     */
    public static float overlapArea(RectF rect, RectF other) {
        return (rect.width() < other.width() ? rect.width() : other.width()) * (rect.height() < other.height() ? rect.height() : other.height());
    }
}
