/*
 * A single static setter that assigns the given OwnerLorderioState to a
 * RegisterMemberMultiCoursesActivity's userAppModel field, overwriting any earlier value.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberMultiCoursesActivity;

import app.account.api.OwnerLorderioState;

public abstract class MultiCoursesInjector {
    public static void setUserAppModel(RegisterMemberMultiCoursesActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
