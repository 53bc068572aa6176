package app.auth;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int actionButton = com.dalvorix.skiyaki.bitfanUser.R.id.actionButton;
    public static final int bottomText = com.dalvorix.skiyaki.bitfanUser.R.id.bottomText;
    public static final int captionText = com.dalvorix.skiyaki.bitfanUser.R.id.captionText;
    public static final int containerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.containerLayout;
    public static final int contentLayout = com.dalvorix.skiyaki.bitfanUser.R.id.contentLayout;
    public static final int descriptionText = com.dalvorix.skiyaki.bitfanUser.R.id.descriptionText;
    public static final int detailGroup = com.dalvorix.skiyaki.bitfanUser.R.id.detailGroup;
    public static final int dividerBottom = com.dalvorix.skiyaki.bitfanUser.R.id.dividerBottom;
    public static final int dividerTop = com.dalvorix.skiyaki.bitfanUser.R.id.dividerTop;
    public static final int editHint1 = com.dalvorix.skiyaki.bitfanUser.R.id.editHint1;
    public static final int editHint2 = com.dalvorix.skiyaki.bitfanUser.R.id.editHint2;
    public static final int editHint3 = com.dalvorix.skiyaki.bitfanUser.R.id.editHint3;
    public static final int editLabel1 = com.dalvorix.skiyaki.bitfanUser.R.id.editLabel1;
    public static final int editLabel2 = com.dalvorix.skiyaki.bitfanUser.R.id.editLabel2;
    public static final int editText1 = com.dalvorix.skiyaki.bitfanUser.R.id.editText1;
    public static final int editText2 = com.dalvorix.skiyaki.bitfanUser.R.id.editText2;
    public static final int firstInput = com.dalvorix.skiyaki.bitfanUser.R.id.firstInput;
    public static final int firstInputLayout = com.dalvorix.skiyaki.bitfanUser.R.id.firstInputLayout;
    public static final int footerLayout = com.dalvorix.skiyaki.bitfanUser.R.id.footerLayout;
    public static final int groupTitleText = com.dalvorix.skiyaki.bitfanUser.R.id.groupTitleText;
    public static final int helperText = com.dalvorix.skiyaki.bitfanUser.R.id.helperText;
    public static final int hintText = com.dalvorix.skiyaki.bitfanUser.R.id.hintText;
    public static final int icon = com.dalvorix.skiyaki.bitfanUser.R.id.icon;
    public static final int labelText = com.dalvorix.skiyaki.bitfanUser.R.id.labelText;
    public static final int leftButton = com.dalvorix.skiyaki.bitfanUser.R.id.leftButton;
    public static final int panelLabel = com.dalvorix.skiyaki.bitfanUser.R.id.panelLabel;
    public static final int panelTitleText = com.dalvorix.skiyaki.bitfanUser.R.id.panelTitleText;
    public static final int panelValueText = com.dalvorix.skiyaki.bitfanUser.R.id.panelValueText;
    public static final int primaryButton = com.dalvorix.skiyaki.bitfanUser.R.id.primaryButton;
    public static final int scrollIcon = com.dalvorix.skiyaki.bitfanUser.R.id.scrollIcon;
    public static final int scrollView = com.dalvorix.skiyaki.bitfanUser.R.id.scrollView;
    public static final int secondInput = com.dalvorix.skiyaki.bitfanUser.R.id.secondInput;
    public static final int secondInputLayout = com.dalvorix.skiyaki.bitfanUser.R.id.secondInputLayout;
    public static final int secondaryButton = com.dalvorix.skiyaki.bitfanUser.R.id.secondaryButton;
    public static final int separator = com.dalvorix.skiyaki.bitfanUser.R.id.separator;
    public static final int submitButton = com.dalvorix.skiyaki.bitfanUser.R.id.submitButton;
    public static final int titleText = com.dalvorix.skiyaki.bitfanUser.R.id.titleText;
}
