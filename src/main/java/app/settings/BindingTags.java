/*
 * Maps the names the settings bindings and DataBinderMapperImpl use to the app's layout ids.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** The layouts of the settings bindings, under the names the bindings inflate them by. */
public final class BindingTags {
    private BindingTags() {}

    public static final int t_list = R.layout.list;
    public static final int t_switch_row = R.layout.switch_row;
    /**
     * muteUserItem and settingTopItem both point to R.layout.card, so they are the same id and
     * code cannot tell them apart by layout id.
     */
    public static final int muteUserItem = R.layout.card;
    public static final int t_row_item = R.layout.row_item;
    public static final int settingTopItem = R.layout.card;
    public static final int settingTopTitleItem = R.layout.settings_compact;
    public static final int settingTopValueItem = R.layout.settings_panel;
    public static final int SETTING_TOP_ICON = R.layout.settings_header;
    public static final int SETTING_TOP_IDENTIFICATION = R.layout.settings_summary;
    public static final int t_profile = R.layout.profile;
    public static final int t_checkable_item = R.layout.checkable_item;
    public static final int settingLayout = R.layout.item_setting;
    /**
     * DataBinderMapperImpl compares layout ids against identificationForm, settingLayout and
     * t_checkable_item to choose which binding to build.
     */
    public static final int identificationForm = R.layout.setting_identification_form;
    public static final int t_edit_text = R.layout.edit_text;
}
