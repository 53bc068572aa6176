/*
 * Turns account data into UI state: mapAccounts builds one MultiAccountUserUiData for each login
 * user of a MultiAccount, and mapError sorts a Throwable into a SwitchError. Both public methods
 * hand off to private helpers, and the class keeps no state.
 */
package app.multiaccount.ui;

import kotlin.collections.CollectionsKt;

import app.account.MultiAccount;
import app.account.MultiAccountUser;

import app.common.view.ThrowableExtKt;

import com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount.data.MultiAccountUseCaseException;

import java.util.ArrayList;
import java.util.List;

public abstract class AccountMappers {

    public static final List<MultiAccountUserUiData> mapAccounts(MultiAccount multiAccount) {
        return toAccountStates(multiAccount);
    }

    public static final SwitchError mapError(Throwable throwable) {
        return toErrorState(throwable);
    }

    private static final SwitchError toErrorState(Throwable throwable) {
        // A use-case failure keeps its typed reason. Any other throwable is reduced to the message
        // that errorMessage derives from it.
        if (throwable instanceof MultiAccountUseCaseException) {
            return new SwitchError.UseCaseError(((MultiAccountUseCaseException) throwable).getReason());
        }
        return new SwitchError.OtherError(ThrowableExtKt.errorMessage(throwable));
    }

    private static final List<MultiAccountUserUiData> toAccountStates(MultiAccount multiAccount) {
        Iterable<MultiAccountUser> iterable = multiAccount.getLoginUsers();
        // The list is presized to the iterable's size when it is a collection, and to 10
        // otherwise; it keeps the order of getLoginUsers, and no users gives an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (MultiAccountUser multiAccountUser : iterable) {
            // The main, active and switchable flags are each looked up on the MultiAccount by this
            // user's id, then passed to create in that order.
            arrayList.add(MultiAccountUserUiData.Companion.create(multiAccountUser, multiAccount.isMain(multiAccountUser.getUserId()), multiAccount.isActive(multiAccountUser.getUserId()), multiAccount.canSwitchTo(multiAccountUser.getUserId())));
        }
        return arrayList;
    }
}
