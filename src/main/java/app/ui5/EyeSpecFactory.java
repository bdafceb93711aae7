/*
 * Supplies fixed EyeSpec values for eye numbers 0 to 3 and unwraps the result of a finished
 * future, throwing IllegalStateException for an unknown eye number or an unfinished future.
 */
package app.ui5;

import app.camera.feature.ComposeHelpers;
import app.eye.EyeSpec;
import app.geometry.ObjectStrings;

public abstract class EyeSpecFactory {

    public static final EyeSpec getEyeSpec(int eye) {
        switch (eye) {
            case 0:
                return new EyeSpec(47, true, true);
            case 1:
                return new EyeSpec(155, false, false);
            case 2:
                return new EyeSpec(229, false, false);
            case 3:
                return new EyeSpec(242, false, false);
            default:
                // Any eye number outside 0 to 3 throws; there is no fallback spec.
                throw new IllegalStateException(ComposeHelpers.concat(eye, "Incorrect eye number: "));
        }
    }

    public static Object getDoneFuture(bc.v_2 future) {
        if (!future.isDone()) {
            Object[] args = new Object[] { future };
            String template = "Future was expected to be done: %s";
            // Builds the message by hand. Each %s takes the next argument's safe string, and any
            // arguments left over would be appended as " [a, b]". With this single %s and one
            // argument, the result is the template text followed by the future's string, and the
            // bracket branch is skipped.
            StringBuilder sb = new StringBuilder(template.length() + 16 * 1);
            int templateIndex = 0;
            int placeholderCount = 0;
            while (placeholderCount < 1) {
                int idx = template.indexOf("%s", templateIndex);
                if (idx == -1) {
                    break;
                }
                sb.append(template, templateIndex, idx);
                sb.append(ObjectStrings.toStringSafe(args[placeholderCount]));
                templateIndex = idx + 2;
                placeholderCount++;
            }
            sb.append(template, templateIndex, template.length());
            if (placeholderCount < 1) {
                String separator = " [";
                while (placeholderCount < 1) {
                    sb.append(separator);
                    sb.append(ObjectStrings.toStringSafe(args[placeholderCount]));
                    separator = ", ";
                    placeholderCount++;
                }
                sb.append(']');
            }
            String errorMessage = sb.toString();
            throw new IllegalStateException(errorMessage);
        }
        // Reached only after isDone() returned true, so getResult is not asked for a pending
        // future here.
        return FutureResult.getResult(future);
    }
}
