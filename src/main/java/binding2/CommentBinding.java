/*
 * Typed holder for the child views of a CoordinatorLayout-rooted screen. inflate builds the
 * Layouts.activity_base layout, optionally attaches it to a parent, and passes the result to bind.
 * bind looks up twenty child IDs from BroadcastPlatform one after another and hands them all to
 * the private constructor. Either every lookup succeeds and a binding with all fields set is
 * returned, or the first missing ID stops the process with a NullPointerException naming that
 * resource. Callers then read the public final fields directly and use getRoot as the view to
 * display.
 */
package binding2;

import app.purchase2.BroadcastPlatform;
import app.purchase2.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class CommentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Like every public field here, this is never null once bind has returned. Each field holds
     * the view found under the BroadcastPlatform ID read just before it in bind; this one comes
     * from BroadcastPlatform.image.
     */
    public final ImageView backButton;
    public final View divider;
    public final AppCompatEditText commentEdit;
    public final TextView commentLabel;
    /**
     * This is a ConstraintLayout Group, so changing its visibility changes every view it
     * references at once. It is found under BroadcastPlatform.content_group.
     */
    public final Group commentModeVisibility;
    public final SwitchCompat publishCheck;
    public final TextView publishLabel;
    public final TextView commentLengthLabel;
    public final UrlImageView commentUserIcon;
    public final TextView commentStatus;
    public final TextView help;
    public final TextView saveButton;
    public final TextView tipPrice;
    public final MaterialButton sendButton;
    public final View separator;
    public final TextView tipCount;
    public final ImageView tipHeartImage;
    /**
     * This is the seek bar found under BroadcastPlatform.seek_bar, the sixth-from-last lookup in
     * bind.
     */
    public final AppCompatSeekBar tipSeekBar;
    /**
     * A second ConstraintLayout Group, found under BroadcastPlatform.secondary_group, whose
     * visibility likewise applies to all of its referenced views.
     */
    public final Group tipSelectVisibility;
    public final UrlImageView userIcon;
    /**
     * The root is kept private and exposed through getRoot, which ViewBinding requires. It is the
     * same object that was passed to bind, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout root;

    /**
     * Only bind calls this constructor, after confirming that every argument is non-null. The
     * parameter order must match the order of arguments in bind, because several parameters share
     * a type (eight TextViews, two Groups, two UrlImageViews). A swap would still compile but
     * would bind the wrong views.
     */
    private CommentBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull AppCompatEditText appCompatEditText, @NonNull TextView textView, @NonNull Group group, @NonNull SwitchCompat switchCompat, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull UrlImageView urlImageView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull MaterialButton materialButton, @NonNull View view2, @NonNull TextView textView8, @NonNull ImageView imageView2, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull Group group2, @NonNull UrlImageView urlImageView2) {
        this.root = coordinatorLayout;
        this.backButton = imageView;
        this.divider = view;
        this.commentEdit = appCompatEditText;
        this.commentLabel = textView;
        this.commentModeVisibility = group;
        this.publishCheck = switchCompat;
        this.publishLabel = textView2;
        this.commentLengthLabel = textView3;
        this.commentUserIcon = urlImageView;
        this.commentStatus = textView4;
        this.help = textView5;
        this.saveButton = textView6;
        this.tipPrice = textView7;
        this.sendButton = materialButton;
        this.separator = view2;
        this.tipCount = textView8;
        this.tipHeartImage = imageView2;
        this.tipSeekBar = appCompatSeekBar;
        this.tipSelectVisibility = group2;
        this.userIcon = urlImageView2;
    }

    @NonNull
    public static CommentBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null, the
        // exception at the end can name exactly that resource.
        int i = BroadcastPlatform.image;
        // findChildViewById searches the children of view rather than view itself, so each ID must
        // belong to a descendant of the root.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        // Each check guards the next lookup. The nesting stops at the first missing view, so later
        // IDs are never queried and i still holds the missing one.
        if (imageView != null) {
            i = BroadcastPlatform.divider;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                i = BroadcastPlatform.input;
                AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (appCompatEditText != null) {
                    i = BroadcastPlatform.label;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = BroadcastPlatform.content_group;
                        Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (group != null) {
                            i = BroadcastPlatform.toggle;
                            SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (switchCompat != null) {
                                i = BroadcastPlatform.subtitle;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = BroadcastPlatform.caption;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = BroadcastPlatform.cover;
                                        UrlImageView urlImageView = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (urlImageView != null) {
                                            i = BroadcastPlatform.duration_text;
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = BroadcastPlatform.artist_text;
                                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = BroadcastPlatform.album_text;
                                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        i = BroadcastPlatform.time_text;
                                                        TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            i = BroadcastPlatform.action_button;
                                                            MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (materialButton != null) {
                                                                i = BroadcastPlatform.separator;
                                                                View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (separatorView != null) {
                                                                    i = BroadcastPlatform.status_text;
                                                                    TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (textView8 != null) {
                                                                        i = BroadcastPlatform.badge;
                                                                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (imageView2 != null) {
                                                                            i = BroadcastPlatform.seek_bar;
                                                                            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatSeekBar != null) {
                                                                                i = BroadcastPlatform.secondary_group;
                                                                                Group group2 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (group2 != null) {
                                                                                    i = BroadcastPlatform.thumbnail;
                                                                                    UrlImageView urlImageView2 = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (urlImageView2 != null) {
                                                                                        // This line is reached only when all twenty lookups
                                                                                        // succeeded. view itself becomes the root, and the
                                                                                        // cast throws ClassCastException if the inflated
                                                                                        // root is not a CoordinatorLayout.
                                                                                        return new CommentBinding((CoordinatorLayout) view, imageView, dividerView, appCompatEditText, textView, group, switchCompat, textView2, textView3, urlImageView, textView4, textView5, textView6, textView7, materialButton, separatorView, textView8, imageView2, appCompatSeekBar, group2, urlImageView2);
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
            }
        }
        // Every failed check falls through to this line. getResourceName turns the numeric ID left
        // in i into its resource name for the message; for example, if the seek bar is absent, the
        // message carries the name of BroadcastPlatform.seek_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * inflate builds Layouts.activity_base, using viewGroup only to compute layout parameters. It
     * adds the new view to viewGroup when z is true, and passing z true with a null viewGroup
     * throws NullPointerException at addView.
     */
    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the call returns the inflated layout itself rather than
        // the parent, which is what bind needs. Attaching to the parent is done separately below.
        View inflate = layoutInflater.inflate(Layouts.activity_base, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * getRoot returns the CoordinatorLayout that was handed to bind; this is the view to place in
     * a window or parent.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
