/*
 * When invoked, removes the stored SelectedFile from the view model's uploadedFeatures; both kinds
 * take the same step, so kind does not change the outcome.
 */
package app.mail;

import kotlin.Unit;

import contact.MailApplyViewModel;

import app.media.SelectedFile;

import kotlin.jvm.functions.Function0;

public final class RemoveAction implements Function0 {

    // Selects which action body this lambda runs.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public final SelectedFile file;

    public RemoveAction(MailApplyViewModel viewModel, SelectedFile file, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SelectedFile element = this.file;
                // Nothing here checks whether the file is still present before the remove call.
                this.viewModel.uploadedFeatures.remove(element);
                break;
            }
            default: {
                SelectedFile element = this.file;
                this.viewModel.uploadedFeatures.remove(element);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
