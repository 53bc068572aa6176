package app.multiaccount.ui;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.account.MultiAccountUser;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MultiAccountSwitchedUserManager {
    private final MutableSharedFlow<MultiAccountUser> channel;
    private final SharedFlow<MultiAccountUser> readable;

    public MultiAccountSwitchedUserManager() {
        MutableSharedFlow<MultiAccountUser> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.channel = sharedFlow;
        // Same object, exposed through the read-only type so that callers cannot emit.
        this.readable = sharedFlow;
    }

    public final SharedFlow<MultiAccountUser> getChannel() {
        return this.readable;
    }

    public final Object emit(MultiAccountUser multiAccountUser, Continuation<? super Unit> continuation) {
        Object result = this.channel.emit(multiAccountUser, continuation);
        // The suspension marker is passed through; otherwise the call completes with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Tells the screens that listen (main tabs, settings) that the active account changed. */
    public final Object setActiveUser(MultiAccountUser multiAccountUser, Continuation<? super Unit> continuation) {
        return emit(multiAccountUser, continuation);
    }

    /** The same as setActiveUser, under the name the logout flow calls. */
    public final Object switchUser(MultiAccountUser multiAccountUser, Continuation<? super Unit> continuation) {
        return emit(multiAccountUser, continuation);
    }

    /** The accounts switched to from now on. */
    public final SharedFlow<MultiAccountUser> accountFlow() {
        return this.readable;
    }

    /** The same flow, as the settings screens read it. */
    public final SharedFlow<MultiAccountUser> getUserFlow() {
        return this.readable;
    }
}
