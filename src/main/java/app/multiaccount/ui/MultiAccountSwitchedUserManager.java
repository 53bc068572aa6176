package app.multiaccount.ui;

import Bb.MutableSharedFlow;
import Bb.SharedFlowKt;
import Bb.c_2;

import app.account.MultiAccountUser;

import Ya.Unit;

import cb.Continuation;

import app.coroutines.IntrinsicsKt;

public final class MultiAccountSwitchedUserManager {
    private final MutableSharedFlow<MultiAccountUser> channel;
    private final c_2 readable;

    public MultiAccountSwitchedUserManager() {
        MutableSharedFlow<MultiAccountUser> sharedFlow = SharedFlowKt.b(0, 0, null, 7, null);
        this.channel = sharedFlow;
        // Same object, exposed through the read-only type so that callers cannot emit.
        this.readable = sharedFlow;
    }

    public final c_2 getChannel() {
        return this.readable;
    }

    public final Object emit(MultiAccountUser multiAccountUser, Continuation<? super Unit> continuation) {
        Object result = this.channel.emit(multiAccountUser, continuation);
        // The suspension marker is passed through; otherwise the call completes with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
