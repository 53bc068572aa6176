/*
 * Wraps an inflated edit-form layout and holds typed references to eighteen of its child views,
 * two of which are wrapped again as SettingItemBinding. Callers either inflate the layout through
 * one of the inflate overloads, which pass the new root to bind, or pass an existing root straight
 * to bind. bind looks up each child in a fixed order. It either builds an instance in which every
 * reference is non-null or throws NullPointerException naming the first ID it could not find. The
 * fields are final and are set only by the private constructor, which bind alone calls.
 */
package app.binding2;

import app.userprofile.ResourceIds;
import app.userprofile.ResourceLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.TextInputEditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    /**
     * Root of the layout; it stays private and is exposed through getRoot so the ViewBinding
     * contract returns the typed ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView avatarImage;
    public final UrlImageView photoImage;
    public final ImageView iconImage;
    /**
     * Nested binding for a setting row whose own children were already resolved by
     * SettingItemBinding.bind, so callers reach them with no further lookup.
     */
    public final SettingItemBinding firstItemBinding;
    public final ConstraintLayout inputLayout;
    public final TextInputEditText inputField;
    public final TextInputLayout inputWrapper;
    public final TextView helperText;
    public final TextView hintText;
    public final TextView counterText;
    public final FrameLayout errorFrame;
    public final TextView prefixText;
    public final TextView suffixText;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final SettingItemBinding secondItemBinding;
    public final TextView actionText;

    /**
     * Private so every instance comes from bind, which has checked that none of the child
     * arguments is null.
     */
    private EditFormBinding(ConstraintLayout rootView, ImageView avatarImage, UrlImageView photoImage,
            ImageView iconImage, SettingItemBinding firstItemBinding, ConstraintLayout inputLayout,
            TextInputEditText inputField, TextInputLayout inputWrapper, TextView helperText,
            TextView hintText, TextView counterText, FrameLayout errorFrame, TextView prefixText,
            TextView suffixText, View divider, ConstraintLayout footerLayout, TextView footerText,
            SettingItemBinding secondItemBinding, TextView actionText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.photoImage = photoImage;
        this.iconImage = iconImage;
        this.firstItemBinding = firstItemBinding;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.inputWrapper = inputWrapper;
        this.helperText = helperText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorFrame = errorFrame;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.secondItemBinding = secondItemBinding;
        this.actionText = actionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the layout is inflated detached, so LayoutInflater has no parent
     * from which to build layout params for the root, and nothing is attached.
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, passing parent only so the root gets layout
        // params that match it. Attaching is done by hand below, so the returned view is the
        // layout root and not the parent.
        View root = inflater.inflate(ResourceLayouts.editForm, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException; the one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing child is reported only once the root has
        // already been added to parent.
        return bind(root);
    }

    public static EditFormBinding bind(View rootView) {
        // viewId is reassigned before every lookup, so when a check fails and control falls
        // through to the throw it holds the ID of the first missing child. Lookups search the
        // views beneath rootView; if an ID repeats, the first match found is used.
        int viewId = ResourceIds.formAvatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarImage != null) {
            viewId = ResourceIds.photoImage;
            UrlImageView photoImage = (UrlImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (photoImage != null) {
                viewId = ResourceIds.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (iconImage != null) {
                    viewId = ResourceIds.firstItem;
                    // Looked up as a plain View because the row is handed to SettingItemBinding
                    // rather than cast.
                    View firstItemView = ViewBindings.findChildViewById(rootView, viewId);
                    if (firstItemView != null) {
                        // SettingItemBinding.bind throws its own NullPointerException naming the
                        // row's missing child. A failure inside this row therefore escapes here
                        // with that ID, not with this method's viewId.
                        SettingItemBinding firstItemBinding = SettingItemBinding.bind(firstItemView);
                        viewId = ResourceIds.sectionLayout;
                        // inputLayout is found under the sectionLayout ID, which MainScreenBinding
                        // and TabScreenBinding also read for their own layouts. The cast throws
                        // ClassCastException if this layout puts another type there.
                        ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (inputLayout != null) {
                            viewId = ResourceIds.entryText;
                            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
                            if (inputField != null) {
                                viewId = ResourceIds.inputWrapper;
                                TextInputLayout inputWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (inputWrapper != null) {
                                    viewId = ResourceIds.helperText;
                                    TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (helperText != null) {
                                        viewId = ResourceIds.hintText;
                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (hintText != null) {
                                            viewId = ResourceIds.counterText;
                                            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (counterText != null) {
                                                viewId = ResourceIds.errorFrame;
                                                FrameLayout errorFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (errorFrame != null) {
                                                    viewId = ResourceIds.prefixText;
                                                    TextView prefixText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (prefixText != null) {
                                                        viewId = ResourceIds.suffixText;
                                                        TextView suffixText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (suffixText != null) {
                                                            viewId = ResourceIds.formDivider;
                                                            // The divider is kept as a plain View, so any view
                                                            // type with this ID passes the check.
                                                            View divider = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (divider != null) {
                                                                viewId = ResourceIds.formFooterLayout;
                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (footerLayout != null) {
                                                                    viewId = ResourceIds.formFooterText;
                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (footerText != null) {
                                                                        viewId = ResourceIds.secondItem;
                                                                        View secondItemView = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (secondItemView != null) {
                                                                            // Second setting row, bound the same way as the
                                                                            // first; both rows must be complete for the form to
                                                                            // bind.
                                                                            SettingItemBinding secondItemBinding = SettingItemBinding.bind(secondItemView);
                                                                            viewId = ResourceIds.titleText;
                                                                            // actionText comes from the titleText ID, the same
                                                                            // ID TabScreenBinding reads for its title.
                                                                            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (actionText != null) {
                                                                                // rootView is cast only after every child has been
                                                                                // found, so a root that is not a ConstraintLayout
                                                                                // fails with ClassCastException instead of the
                                                                                // missing-view message.
                                                                                return new EditFormBinding((ConstraintLayout) rootView, avatarImage, photoImage, iconImage, firstItemBinding, inputLayout, inputField, inputWrapper, helperText, hintText, counterText, errorFrame, prefixText, suffixText, divider, footerLayout, footerText, secondItemBinding, actionText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the remembered ID
        // into its full resource name for the message, and throws Resources.NotFoundException
        // instead if the ID is unknown to rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
