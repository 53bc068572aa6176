/*
 * Binds the settings layout, a ConstraintLayout root with thirty-nine required child views:
 * nineteen in fields ending in A01, then twenty in fields ending in A02. The children are layouts,
 * text views, check boxes, a switch, a border view and images. inflate() creates the tree and
 * passes its root to bind(). bind() finds every child by id in one fixed sequence and either
 * returns a fully populated binding or throws on the first absent id. All fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class SettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(). It is the view passed to bind(), cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is filled from the child with id empty_image, not from an a01-named id. The
     * settings layout must keep an ImageView under that id for bind() to succeed.
     */
    @NonNull
    public final ImageView captionWithIconImageA01;

    @NonNull
    public final ConstraintLayout captionLayoutA01;

    @NonNull
    public final TextView captionTextA01;

    @NonNull
    public final ConstraintLayout captionWithLinkLayoutA01;

    @NonNull
    public final TextView captionWithLinkTextA01;

    @NonNull
    public final ImageView captionIconImageA01;

    @NonNull
    public final ConstraintLayout captionWithIconLayoutA01;

    @NonNull
    public final TextView captionWithIconTextA01;

    @NonNull
    public final TextView captionWithValueTextA01;

    @NonNull
    public final ConstraintLayout captionWithValueLayoutA01;

    @NonNull
    public final TextView checkboxTextA01;

    @NonNull
    public final SwitchCompat switchButtonA01;

    /**
     * This field is resolved through the empty_layout id, which ListRefreshBinding also uses for
     * its emptyLayout. The settings layout must hold a ConstraintLayout under that id.
     */
    @NonNull
    public final ConstraintLayout switchLayoutA01;

    /**
     * The child with this id must be a UrlImageView, not a plain ImageView, for the cast in bind()
     * to succeed.
     */
    @NonNull
    public final UrlImageView toggleLayoutIconA01;

    @NonNull
    public final ConstraintLayout toggleLayoutA01;

    /**
     * This must be an AppCompatCheckBox or a subclass of it.
     */
    @NonNull
    public final AppCompatCheckBox toggleLayoutToggleA01;

    @NonNull
    public final TextView toggleLayoutTitleA01;

    @NonNull
    public final ConstraintLayout toggleLayoutTitleLayoutA01;

    @NonNull
    public final TextView toggleLayoutTitleLabelA01;

    @NonNull
    public final ConstraintLayout headerLayoutA02;

    @NonNull
    public final ConstraintLayout inputLayoutA02;

    @NonNull
    public final TextView inputTextA02;

    @NonNull
    public final AppCompatCheckBox checkboxButtonA02;

    @NonNull
    public final TextView checkboxTextA02;

    @NonNull
    public final ConstraintLayout checkboxLayoutA02;

    @NonNull
    public final TextView valueLabelTextA02;

    @NonNull
    public final TextView valueTextA02;

    @NonNull
    public final TextView valueSubTextA02;

    @NonNull
    public final View valueWithTitleTableBorderA02;

    @NonNull
    public final TextView valueWithValueValueP1TextA02;

    @NonNull
    public final AppCompatCheckBox checkboxWithTitleButtonA02;

    @NonNull
    public final TextView checkboxWithTitleTextA02;

    @NonNull
    public final ConstraintLayout checkboxWithTitleLayoutA02;

    @NonNull
    public final TextView checkboxWithTitleTitleTextA02;

    @NonNull
    public final TextView checkboxWithValueValueTextA02;

    @NonNull
    public final AppCompatCheckBox checkboxWithValueButtonA02;

    @NonNull
    public final TextView checkboxWithValueTextA02;

    @NonNull
    public final ConstraintLayout checkboxWithValueLayoutA02;

    @NonNull
    public final TextView checkboxWithValueTitleTextA02;

    /**
     * Parameters follow the field declaration order one for one, and bind() passes its locals in
     * the same order. Many of the thirty-nine views share a type, so swapping two TextView or
     * ConstraintLayout arguments would still compile; keep all three lists aligned.
     */
    private SettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView captionWithIconImageA01,
            @NonNull ConstraintLayout captionLayoutA01,
            @NonNull TextView captionTextA01,
            @NonNull ConstraintLayout captionWithLinkLayoutA01,
            @NonNull TextView captionWithLinkTextA01,
            @NonNull ImageView captionIconImageA01,
            @NonNull ConstraintLayout captionWithIconLayoutA01,
            @NonNull TextView captionWithIconTextA01,
            @NonNull TextView captionWithValueTextA01,
            @NonNull ConstraintLayout captionWithValueLayoutA01,
            @NonNull TextView checkboxTextA01,
            @NonNull SwitchCompat switchButtonA01,
            @NonNull ConstraintLayout switchLayoutA01,
            @NonNull UrlImageView toggleLayoutIconA01,
            @NonNull ConstraintLayout toggleLayoutA01,
            @NonNull AppCompatCheckBox toggleLayoutToggleA01,
            @NonNull TextView toggleLayoutTitleA01,
            @NonNull ConstraintLayout toggleLayoutTitleLayoutA01,
            @NonNull TextView toggleLayoutTitleLabelA01,
            @NonNull ConstraintLayout headerLayoutA02,
            @NonNull ConstraintLayout inputLayoutA02,
            @NonNull TextView inputTextA02,
            @NonNull AppCompatCheckBox checkboxButtonA02,
            @NonNull TextView checkboxTextA02,
            @NonNull ConstraintLayout checkboxLayoutA02,
            @NonNull TextView valueLabelTextA02,
            @NonNull TextView valueTextA02,
            @NonNull TextView valueSubTextA02,
            @NonNull View valueWithTitleTableBorderA02,
            @NonNull TextView valueWithValueValueP1TextA02,
            @NonNull AppCompatCheckBox checkboxWithTitleButtonA02,
            @NonNull TextView checkboxWithTitleTextA02,
            @NonNull ConstraintLayout checkboxWithTitleLayoutA02,
            @NonNull TextView checkboxWithTitleTitleTextA02,
            @NonNull TextView checkboxWithValueValueTextA02,
            @NonNull AppCompatCheckBox checkboxWithValueButtonA02,
            @NonNull TextView checkboxWithValueTextA02,
            @NonNull ConstraintLayout checkboxWithValueLayoutA02,
            @NonNull TextView checkboxWithValueTitleTextA02) {
        this.rootView = rootView;
        this.captionWithIconImageA01 = captionWithIconImageA01;
        this.captionLayoutA01 = captionLayoutA01;
        this.captionTextA01 = captionTextA01;
        this.captionWithLinkLayoutA01 = captionWithLinkLayoutA01;
        this.captionWithLinkTextA01 = captionWithLinkTextA01;
        this.captionIconImageA01 = captionIconImageA01;
        this.captionWithIconLayoutA01 = captionWithIconLayoutA01;
        this.captionWithIconTextA01 = captionWithIconTextA01;
        this.captionWithValueTextA01 = captionWithValueTextA01;
        this.captionWithValueLayoutA01 = captionWithValueLayoutA01;
        this.checkboxTextA01 = checkboxTextA01;
        this.switchButtonA01 = switchButtonA01;
        this.switchLayoutA01 = switchLayoutA01;
        this.toggleLayoutIconA01 = toggleLayoutIconA01;
        this.toggleLayoutA01 = toggleLayoutA01;
        this.toggleLayoutToggleA01 = toggleLayoutToggleA01;
        this.toggleLayoutTitleA01 = toggleLayoutTitleA01;
        this.toggleLayoutTitleLayoutA01 = toggleLayoutTitleLayoutA01;
        this.toggleLayoutTitleLabelA01 = toggleLayoutTitleLabelA01;
        this.headerLayoutA02 = headerLayoutA02;
        this.inputLayoutA02 = inputLayoutA02;
        this.inputTextA02 = inputTextA02;
        this.checkboxButtonA02 = checkboxButtonA02;
        this.checkboxTextA02 = checkboxTextA02;
        this.checkboxLayoutA02 = checkboxLayoutA02;
        this.valueLabelTextA02 = valueLabelTextA02;
        this.valueTextA02 = valueTextA02;
        this.valueSubTextA02 = valueSubTextA02;
        this.valueWithTitleTableBorderA02 = valueWithTitleTableBorderA02;
        this.valueWithValueValueP1TextA02 = valueWithValueValueP1TextA02;
        this.checkboxWithTitleButtonA02 = checkboxWithTitleButtonA02;
        this.checkboxWithTitleTextA02 = checkboxWithTitleTextA02;
        this.checkboxWithTitleLayoutA02 = checkboxWithTitleLayoutA02;
        this.checkboxWithTitleTitleTextA02 = checkboxWithTitleTitleTextA02;
        this.checkboxWithValueValueTextA02 = checkboxWithValueValueTextA02;
        this.checkboxWithValueButtonA02 = checkboxWithValueButtonA02;
        this.checkboxWithValueTextA02 = checkboxWithValueTextA02;
        this.checkboxWithValueLayoutA02 = checkboxWithValueLayoutA02;
        this.checkboxWithValueTitleTextA02 = checkboxWithValueTitleTextA02;
    }

    /**
     * Returns the same ConstraintLayout that bind() received, so the binding adds no wrapper
     * around the inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The no-parent overload forwards null and false, so the root is neither attached nor given
     * parent-derived layout parameters.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root that bind()
        // casts. A true flag would return parent instead.
        View root = inflater.inflate(LayoutIds.settings, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, but succeeds only for a ConstraintLayout whose subtree holds every listed
     * id with the expected class.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Every step below writes id before searching. A null result breaks out of this labelled
        // block with id naming the failed child, and the statements after the block turn that into
        // an exception. Lookup order decides which id is reported when several are missing: if
        // caption_text_a01 and checkbox_with_value_button_a02 are both absent, only
        // caption_text_a01 appears in the message.
        missingId: {
            // findChildViewById returns null when nothing under rootView has this id. If something
            // does but has another class, the implicit cast on assignment throws
            // ClassCastException instead.
            id = ViewIds.empty_image;
            ImageView captionWithIconImageA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithIconImageA01 == null) {
                break missingId;
            }

            // Nine caption lookups run from here through caption_with_value_layout_a01. One
            // missing caption view stops bind() before any switch, toggle or A02 view is examined.
            id = ViewIds.caption_layout_a01;
            ConstraintLayout captionLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_text_a01;
            TextView captionTextA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionTextA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_link_layout_a01;
            ConstraintLayout captionWithLinkLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithLinkLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_link_text_a01;
            TextView captionWithLinkTextA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithLinkTextA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_icon_image_a01;
            ImageView captionIconImageA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionIconImageA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_icon_layout_a01;
            ConstraintLayout captionWithIconLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithIconLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_icon_text_a01;
            TextView captionWithIconTextA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithIconTextA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_value_text_a01;
            TextView captionWithValueTextA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithValueTextA01 == null) {
                break missingId;
            }

            id = ViewIds.caption_with_value_layout_a01;
            ConstraintLayout captionWithValueLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (captionWithValueLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_text_a01;
            TextView checkboxTextA01 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextA01 == null) {
                break missingId;
            }

            // switch_button_a01 must resolve to a SwitchCompat; any other compound button under
            // that id fails the implicit cast.
            id = ViewIds.switch_button_a01;
            SwitchCompat switchButtonA01 = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonA01 == null) {
                break missingId;
            }

            id = ViewIds.empty_layout;
            ConstraintLayout switchLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (switchLayoutA01 == null) {
                break missingId;
            }

            // The six toggle lookups from here need a UrlImageView and an AppCompatCheckBox as
            // well as plain layouts and text views. A wrong class under either of those ids raises
            // ClassCastException rather than the missing-id exception.
            id = ViewIds.toggle_layout_icon_a01;
            UrlImageView toggleLayoutIconA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutIconA01 == null) {
                break missingId;
            }

            id = ViewIds.toggle_layout_a01;
            ConstraintLayout toggleLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.toggle_layout_toggle_a01;
            AppCompatCheckBox toggleLayoutToggleA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutToggleA01 == null) {
                break missingId;
            }

            id = ViewIds.toggle_layout_title_a01;
            TextView toggleLayoutTitleA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutTitleA01 == null) {
                break missingId;
            }

            id = ViewIds.toggle_layout_title_layout_a01;
            ConstraintLayout toggleLayoutTitleLayoutA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutTitleLayoutA01 == null) {
                break missingId;
            }

            id = ViewIds.toggle_layout_title_label_a01;
            TextView toggleLayoutTitleLabelA01 = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayoutTitleLabelA01 == null) {
                break missingId;
            }

            // The A02 lookups start here. A layout lacking every A02 view therefore fails only
            // after all nineteen A01 lookups have passed.
            id = ViewIds.header_layout_a02;
            ConstraintLayout headerLayoutA02 = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutA02 == null) {
                break missingId;
            }

            id = ViewIds.input_layout_a02;
            ConstraintLayout inputLayoutA02 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutA02 == null) {
                break missingId;
            }

            // input_text_a02 is bound as a TextView, so an EditText under that id also passes,
            // since EditText extends TextView.
            id = ViewIds.input_text_a02;
            TextView inputTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (inputTextA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_button_a02;
            // A plain android.widget.CheckBox fails this cast, because AppCompatCheckBox extends
            // CheckBox and not the other way round.
            AppCompatCheckBox checkboxButtonA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxButtonA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_text_a02;
            TextView checkboxTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTextA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_layout_a02;
            ConstraintLayout checkboxLayoutA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayoutA02 == null) {
                break missingId;
            }

            // Five value lookups follow: label, value, sub text, border and the p1 value text. All
            // are TextView except the border.
            id = ViewIds.value_label_text_a02;
            TextView valueLabelTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (valueLabelTextA02 == null) {
                break missingId;
            }

            id = ViewIds.value_text_a02;
            TextView valueTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (valueTextA02 == null) {
                break missingId;
            }

            id = ViewIds.value_sub_text_a02;
            TextView valueSubTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (valueSubTextA02 == null) {
                break missingId;
            }

            // This is typed only as View, so a widget of any class passes; only the presence of
            // the id is enforced.
            id = ViewIds.value_with_title_table_border_a02;
            View valueWithTitleTableBorderA02 = ViewBindings.findChildViewById(rootView, id);
            if (valueWithTitleTableBorderA02 == null) {
                break missingId;
            }

            id = ViewIds.value_with_value_value_p1_text_a02;
            TextView valueWithValueValueP1TextA02 = ViewBindings.findChildViewById(rootView, id);
            if (valueWithValueValueP1TextA02 == null) {
                break missingId;
            }

            // The with-title and with-value check box sets each need an AppCompatCheckBox plus
            // text and layout views. The with-title button is looked up before its texts and
            // layout.
            id = ViewIds.checkbox_with_title_button_a02;
            AppCompatCheckBox checkboxWithTitleButtonA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithTitleButtonA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_title_text_a02;
            TextView checkboxWithTitleTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithTitleTextA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_title_layout_a02;
            ConstraintLayout checkboxWithTitleLayoutA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithTitleLayoutA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_title_title_text_a02;
            TextView checkboxWithTitleTitleTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithTitleTitleTextA02 == null) {
                break missingId;
            }

            // checkbox_with_value_value_text_a02 is looked up before the with-value button, so
            // when both are missing the value text id is the one reported.
            id = ViewIds.checkbox_with_value_value_text_a02;
            TextView checkboxWithValueValueTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithValueValueTextA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_value_button_a02;
            AppCompatCheckBox checkboxWithValueButtonA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithValueButtonA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_value_text_a02;
            TextView checkboxWithValueTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithValueTextA02 == null) {
                break missingId;
            }

            id = ViewIds.checkbox_with_value_layout_a02;
            ConstraintLayout checkboxWithValueLayoutA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithValueLayoutA02 == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all thirty-nine children
            // were found with matching classes.
            id = ViewIds.checkbox_with_value_title_text_a02;
            TextView checkboxWithValueTitleTextA02 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxWithValueTitleTextA02 == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child lookup. A root of
            // another class therefore fails with ClassCastException only once all children exist.
            return new SettingsBinding((ConstraintLayout) rootView, captionWithIconImageA01, captionLayoutA01, captionTextA01, captionWithLinkLayoutA01, captionWithLinkTextA01, captionIconImageA01, captionWithIconLayoutA01, captionWithIconTextA01, captionWithValueTextA01, captionWithValueLayoutA01, checkboxTextA01, switchButtonA01, switchLayoutA01, toggleLayoutIconA01, toggleLayoutA01, toggleLayoutToggleA01, toggleLayoutTitleA01, toggleLayoutTitleLayoutA01, toggleLayoutTitleLabelA01, headerLayoutA02, inputLayoutA02, inputTextA02, checkboxButtonA02, checkboxTextA02, checkboxLayoutA02, valueLabelTextA02, valueTextA02, valueSubTextA02, valueWithTitleTableBorderA02, valueWithValueValueP1TextA02, checkboxWithTitleButtonA02, checkboxWithTitleTextA02, checkboxWithTitleLayoutA02, checkboxWithTitleTitleTextA02, checkboxWithValueValueTextA02, checkboxWithValueButtonA02, checkboxWithValueTextA02, checkboxWithValueLayoutA02, checkboxWithValueTitleTextA02);
        }
        // Only a break reaches this point. getResourceName turns the stored id into its resource
        // name, and the NullPointerException carries that name so the missing view can be found in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
