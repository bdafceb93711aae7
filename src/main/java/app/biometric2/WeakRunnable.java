/*
 * Runnable that holds its target only through a WeakReference, so a pending post does not keep a
 * fragment or view model alive. If the target has been collected, run() does nothing. Mode 0
 * resumes authentication on a BiometricFragment, mode 1 clears pendingDismiss on a
 * BiometricViewModel, and any other mode clears pendingCancel.
 */
package app.biometric2;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {

    public final int mode;

    public final WeakReference target;

    public WeakRunnable(BiometricFragment fragment) {
        mode = 0;
        this.target = new WeakReference(fragment);
    }

    public WeakRunnable(BiometricViewModel viewModel, int mode) {
        this.mode = mode;
        // Both branches store the same weak reference; only mode decides what run() does.
        switch (mode) {
            case 2:
                this.target = new WeakReference(viewModel);
                return;
            default:
                this.target = new WeakReference(viewModel);
                return;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                if (target.get() != null) {
                    BiometricFragment fragment = (BiometricFragment) this.target.get();
                    fragment.resumeAuthentication();
                }
                return;
            }
            case 1: {
                if (target.get() != null) {
                    BiometricViewModel viewModel = (BiometricViewModel) this.target.get();
                    viewModel.pendingDismiss = false;
                }
                return;
            }
            default: {
                if (target.get() != null) {
                    BiometricViewModel viewModel = (BiometricViewModel) this.target.get();
                    viewModel.pendingCancel = false;
                }
                return;
            }
        }
    }
}
