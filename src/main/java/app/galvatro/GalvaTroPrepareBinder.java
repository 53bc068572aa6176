package app.galvatro;

import app.account.api.OwnerLorderioState;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity;

/**
 * GalvaTroPrepareActivity のフィールドに値を設定します
 */
public abstract class GalvaTroPrepareBinder {


    /**
     * アクティビティのフィールドに値を設定します
     *
     * @param target 設定先のアクティビティ
     * @param lorderio 設定する値
     */
    public static void bindListener(GalvaTroPrepareActivity target, OwnerLorderioState lorderio) {
        // The entity is stored by reference, so later changes to the lorderio object are visible
        // through the activity field.
        target.userAppModel = lorderio;
    }
}
