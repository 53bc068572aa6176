/*
 * Binds the editor form layout. bind looks up twenty-one children from R.id in a fixed order and
 * stops at the first absent one, throwing with its resolved resource name. Otherwise it passes all
 * of them, with the root cast to ConstraintLayout, to the private constructor. Both inflate
 * overloads build the view from LayoutIds.editForm and then call bind, so every path to an
 * instance goes through the same checks. The @NonNull annotations on the fields hold because the
 * constructor runs only after every lookup has returned non-null.
 */
package app.binding3;

import app.article3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** The article editor's form (ArticleEditorActivity): header, image, title, description and the setting rows. */
public final class EditFormBinding implements ViewBinding {
    /**
     * The view given to bind, kept private and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A TextView, not a Button. The binding sets no click handling; callers attach it through this
     * field.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * Also a TextView. The binding attaches no behaviour to it; callers do.
     */
    @NonNull
    public final TextView sendButton;

    /**
     * findChildViewById searches every level below the root, so this view and the ones after it
     * are found whether or not they are nested inside the scroll view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * UrlImageView is the project's own view type. Only its lookup and storage happen here.
     */
    @NonNull
    public final UrlImageView articleImage;

    @NonNull
    public final ImageView multipleImageIcon;

    @NonNull
    public final AppCompatEditText articleTitle;

    @NonNull
    public final TextView editDescriptionLabel;

    /**
     * Same type as articleTitle, so the same null rule applies to its getText.
     */
    @NonNull
    public final AppCompatEditText description;

    /**
     * Each setting row (scope, menu, tag, publish date, Twitter) is stored as a container plus its
     * label. Clicks and text can therefore be set on different views without further lookups.
     */
    @NonNull
    public final ConstraintLayout scopeLayout;

    @NonNull
    public final TextView scopeText;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final ConstraintLayout publishDateLayout;

    @NonNull
    public final TextView publishDateText;

    /**
     * The Twitter row has three parts: the container, an icon, a label and the switch below.
     */
    @NonNull
    public final ConstraintLayout twitterLayout;

    @NonNull
    public final ImageView twitterIcon;

    @NonNull
    public final TextView twitterText;

    /**
     * SwitchCompat from AppCompat. The binding sets no checked state or listener, so the switch
     * starts in whatever state the layout XML gives it.
     */
    @NonNull
    public final SwitchCompat twitterSwitch;

    /**
     * Private, so only bind creates instances. This parameter list must stay in step with the
     * argument list at the end of bind; many neighbouring parameters share the TextView or
     * ConstraintLayout type, so a reordering would still compile and bind the wrong views.
     */
    private EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
            @NonNull TextView titleText,
            @NonNull TextView sendButton,
            @NonNull NestedScrollView scrollView,
            @NonNull UrlImageView articleImage,
            @NonNull ImageView multipleImageIcon,
            @NonNull AppCompatEditText articleTitle,
            @NonNull TextView editDescriptionLabel,
            @NonNull AppCompatEditText description,
            @NonNull ConstraintLayout scopeLayout,
            @NonNull TextView scopeText,
            @NonNull ConstraintLayout menuLayout,
            @NonNull TextView menuName,
            @NonNull ConstraintLayout tagLayout,
            @NonNull TextView tagText,
            @NonNull ConstraintLayout publishDateLayout,
            @NonNull TextView publishDateText,
            @NonNull ConstraintLayout twitterLayout,
            @NonNull ImageView twitterIcon,
            @NonNull TextView twitterText,
            @NonNull SwitchCompat twitterSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.scrollView = scrollView;
        this.articleImage = articleImage;
        this.multipleImageIcon = multipleImageIcon;
        this.articleTitle = articleTitle;
        this.editDescriptionLabel = editDescriptionLabel;
        this.description = description;
        this.scopeLayout = scopeLayout;
        this.scopeText = scopeText;
        this.menuLayout = menuLayout;
        this.menuName = menuName;
        this.tagLayout = tagLayout;
        this.tagText = tagText;
        this.publishDateLayout = publishDateLayout;
        this.publishDateText = publishDateText;
        this.twitterLayout = twitterLayout;
        this.twitterIcon = twitterIcon;
        this.twitterText = twitterText;
        this.twitterSwitch = twitterSwitch;
    }

    /**
     * Declares ConstraintLayout rather than the View that ViewBinding specifies, so callers get
     * the narrower type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not handed to the inflater. The root is inflated unattached so that
        // bind receives the layout's own root, and parent is used only for layout params at this
        // point.
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids here come straight from R.id, while the layout itself comes from LayoutIds.editForm,
     * so the XML behind that layout must contain every one of these ids.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View view) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        // For example, if publishDateText is absent, the sixteen lookups before it succeed, id is
        // left at R.id.publishDateText when the break fires, and the four Twitter lookups after it
        // are skipped.
        missingId: {
            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sendButton;
            TextView sendButton = ViewBindings.findChildViewById(view, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.articleImage;
            UrlImageView articleImage = ViewBindings.findChildViewById(view, id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.multipleImageIcon;
            ImageView multipleImageIcon = ViewBindings.findChildViewById(view, id);
            if (multipleImageIcon == null) {
                break missingId;
            }

            id = R.id.articleTitle;
            AppCompatEditText articleTitle = ViewBindings.findChildViewById(view, id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.editDescriptionLabel;
            TextView editDescriptionLabel = ViewBindings.findChildViewById(view, id);
            if (editDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatEditText description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.scopeLayout;
            ConstraintLayout scopeLayout = ViewBindings.findChildViewById(view, id);
            if (scopeLayout == null) {
                break missingId;
            }

            id = R.id.scopeText;
            TextView scopeText = ViewBindings.findChildViewById(view, id);
            if (scopeText == null) {
                break missingId;
            }

            id = R.id.menuLayout;
            ConstraintLayout menuLayout = ViewBindings.findChildViewById(view, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.menuName;
            TextView menuName = ViewBindings.findChildViewById(view, id);
            if (menuName == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            ConstraintLayout tagLayout = ViewBindings.findChildViewById(view, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(view, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.publishDateLayout;
            ConstraintLayout publishDateLayout = ViewBindings.findChildViewById(view, id);
            if (publishDateLayout == null) {
                break missingId;
            }

            id = R.id.publishDateText;
            TextView publishDateText = ViewBindings.findChildViewById(view, id);
            if (publishDateText == null) {
                break missingId;
            }

            id = R.id.twitterLayout;
            ConstraintLayout twitterLayout = ViewBindings.findChildViewById(view, id);
            if (twitterLayout == null) {
                break missingId;
            }

            id = R.id.twitterIcon;
            ImageView twitterIcon = ViewBindings.findChildViewById(view, id);
            if (twitterIcon == null) {
                break missingId;
            }

            id = R.id.twitterText;
            TextView twitterText = ViewBindings.findChildViewById(view, id);
            if (twitterText == null) {
                break missingId;
            }

            id = R.id.twitterSwitch;
            SwitchCompat twitterSwitch = ViewBindings.findChildViewById(view, id);
            if (twitterSwitch == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. A root of another type throws ClassCastException
            // here, after every child was found.
            return new EditFormBinding((ConstraintLayout) view, backButton, titleText, sendButton, scrollView, articleImage, multipleImageIcon, articleTitle, editDescriptionLabel, description, scopeLayout, scopeText, menuLayout, menuName, tagLayout, tagText, publishDateLayout, publishDateText, twitterLayout, twitterIcon, twitterText, twitterSwitch);
        }
        // Reached only by a break, so id names exactly the first view that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
