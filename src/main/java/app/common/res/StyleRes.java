/*
 * Gives dialogs and views their themes and default-style attributes under many names. Several
 * names point at the same style, so changing a style here changes every name that copies it.
 */
package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Styles (dialog and sheet themes, in res/values/styles_ui_common.xml) and the default-style
 * attributes that the screens hand to view constructors.
 */
public final class StyleRes {
    private StyleRes() {
    }

    /**
     * From here to datePickerDialogTheme, six names share CommonAlertDialog, so restyling one
     * restyles them all.
     */
    public static final int a = R.style.CommonAlertDialog;
    public static final int e = R.style.CommonAlertDialog;
    public static final int alert_dialog_theme = R.style.CommonAlertDialog;
    public static final int progress_dialog_theme = R.style.CommonAlertDialog;
    public static final int SlideInDialogTheme = R.style.CommonAlertDialog;
    public static final int datePickerDialogTheme = R.style.CommonAlertDialog;
    public static final int fullScreenDialogTheme = R.style.CommonFullScreenDialog;
    /**
     * Four spellings name one bottom-sheet style.
     */
    public static final int BottomSheet = R.style.CommonBottomSheetDialog;
    public static final int BottomSheetDialogTheme = R.style.CommonBottomSheetDialog;
    public static final int bottomSheetDialogTheme = R.style.CommonBottomSheetDialog;
    public static final int bottomSheetTheme = R.style.CommonBottomSheetDialog;
    /**
     * These are attribute ids, not styles: they are passed as defStyleAttr to a view constructor,
     * where the theme resolves them.
     */
    public static final int BUTTON = android.R.attr.buttonStyle;
    public static final int textStyle = android.R.attr.textViewStyle;
    public static final int recyclerViewStyle = androidx.recyclerview.R.attr.recyclerViewStyle;
    public static final int menuCellStyle = R.attr.commonMenuCellStyle;
    public static final int menuItemStyle = R.attr.commonMenuItemStyle;
}
