/*
 * Typed holder for the children of a MotionLayout-rooted bar. bind looks up six child IDs from
 * BroadcastPlatform in a fixed order and builds the binding only if all of them are found. The
 * first missing ID raises a NullPointerException naming that resource, and every public field is
 * non-null once bind returns.
 */
package binding2;

import app.purchase2.BroadcastPlatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ReplyBarBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;
    public final Space spacer;
    public final ConstraintLayout container;
    public final TextView title;
    /**
     * motionRoot is the same object as root, because bind passes the cast view for both
     * constructor arguments.
     */
    public final MotionLayout motionRoot;
    public final ImageView icon;
    public final UrlImageView avatar;
    private final MotionLayout root;

    private ReplyBarBinding(@NonNull MotionLayout rootView, @NonNull ImageView imageView, @NonNull Space space, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull MotionLayout motionLayout, @NonNull ImageView imageView2, @NonNull UrlImageView urlImageView) {
        this.root = rootView;
        this.image = imageView;
        this.spacer = space;
        this.container = constraintLayout;
        this.title = textView;
        this.motionRoot = motionLayout;
        this.icon = imageView2;
        this.avatar = urlImageView;
    }

    @NonNull
    public static ReplyBarBinding bind(@NonNull View view) {
        // As in the other bindings, i tracks the ID being looked up, so the exception below
        // reports the first one that is missing.
        int i = BroadcastPlatform.bar_image;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = BroadcastPlatform.spacer;
            Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (space != null) {
                i = BroadcastPlatform.container;
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = BroadcastPlatform.title;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root view is cast between lookups, so a root that is not a
                        // MotionLayout throws ClassCastException only after the first four
                        // children have been found.
                        MotionLayout motionLayout = (MotionLayout) view;
                        i = BroadcastPlatform.icon;
                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = BroadcastPlatform.avatar;
                            UrlImageView urlImageView = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (urlImageView != null) {
                                // The constructor receives motionLayout twice, once as the private
                                // root and once as the public motionRoot.
                                return new ReplyBarBinding(motionLayout, imageView, space, constraintLayout, textView, motionLayout, imageView2, urlImageView);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to this line, with getResourceName turning the ID
        // still held in i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public MotionLayout getRoot() {
        return this.root;
    }
}
