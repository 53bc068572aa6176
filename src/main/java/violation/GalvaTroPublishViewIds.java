/*
 * Gathers view resource ids from the app's R.id under one class of int constants. Each field
 * copies the R.id field of the same name, so both name the same view.
 */
package violation;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class GalvaTroPublishViewIds {
    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private GalvaTroPublishViewIds() {
    }

    public static final int buttonLayout = com.dalvorix.skiyaki.bitfanUser.R.id.buttonLayout;
    public static final int editText = com.dalvorix.skiyaki.bitfanUser.R.id.editText;
    public static final int footerText = com.dalvorix.skiyaki.bitfanUser.R.id.footerText;
    public static final int hintText = com.dalvorix.skiyaki.bitfanUser.R.id.hintText;
    public static final int imageView = com.dalvorix.skiyaki.bitfanUser.R.id.imageView;
    public static final int inputLayout = com.dalvorix.skiyaki.bitfanUser.R.id.inputLayout;
    public static final int optionGroup = com.dalvorix.skiyaki.bitfanUser.R.id.optionGroup;
    public static final int panelLayout = com.dalvorix.skiyaki.bitfanUser.R.id.panelLayout;
    public static final int scrollView = com.dalvorix.skiyaki.bitfanUser.R.id.scrollView;
    public static final int submitButton = com.dalvorix.skiyaki.bitfanUser.R.id.submitButton;
    public static final int subtitleText = com.dalvorix.skiyaki.bitfanUser.R.id.subtitleText;
    public static final int titleText = com.dalvorix.skiyaki.bitfanUser.R.id.titleText;
}
