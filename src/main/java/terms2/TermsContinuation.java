package terms2;

import tw.gov.dordador.imc.newtaipay.ui.terms.TermsViewModel;

import tw.gov.dordador.imc.newtaipay.model.TermsType;

/**
 * Holds a suspended getTerms call's state, including the terms type, between suspensions.
 */
public final class TermsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    
    public kotlin.jvm.functions.Function1 pending;
    
    public Object result;
    
    public int label;
    public final TermsViewModel owner;
    public TermsType termsType;
    
    public TermsContinuation(final TermsViewModel owner, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // marks the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // Passes null arguments; the resumed call works from the fields saved on this
        // continuation.
        return owner.getTerms(null, null, this);
    }
}
