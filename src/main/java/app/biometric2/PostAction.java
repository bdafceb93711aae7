/*
 * Runnable posted for a BiometricFragment. Mode 0 clears the view model's delayPending flag, so
 * the next error is scheduled again rather than sent at once. Any other mode cancels the view
 * model's cancellation signal, creating it first if absent.
 */
package app.biometric2;

public final class PostAction implements Runnable {

    public final BiometricFragment fragment;

    public final int mode;

    public PostAction(BiometricFragment fragment, int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                fragment.viewModel.delayPending = false;
                return;
            }
            default: {
                BiometricViewModel viewModel = fragment.viewModel;
                if (viewModel.cancellationSignal == null) {
                    viewModel.cancellationSignal = new GeneralElementLambda();
                }
                viewModel.cancellationSignal.cancel();
                break;
            }
        }
    }
}
