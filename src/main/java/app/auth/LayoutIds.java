/*
 * Short names for the app's form and panel layouts. Each value is R's own id, so a renamed layout
 * breaks the build here instead of in a binding.
 */
package app.auth;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    /**
     * Holds constants only; no instance is made.
     */
    private LayoutIds() {
    }

    public static final int actionPanel = com.dalvorix.skiyaki.bitfanUser.R.layout.action_panel;
    public static final int buttonGroup = com.dalvorix.skiyaki.bitfanUser.R.layout.button_group;
    public static final int editTextForm = com.dalvorix.skiyaki.bitfanUser.R.layout.edit_text_form;
    public static final int textInputCard = com.dalvorix.skiyaki.bitfanUser.R.layout.text_input_card;
    public static final int textInputForm = com.dalvorix.skiyaki.bitfanUser.R.layout.text_input_form;
    public static final int textInputGroup = com.dalvorix.skiyaki.bitfanUser.R.layout.text_input_group;
}
