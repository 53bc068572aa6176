/*
 * Gives typed references to the views of the prepare layout. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds nine children in a fixed order, stops at the first
 * one absent and throws with its resource name, or otherwise builds the instance. One field,
 * overlayMain, holds a nested OverlayBinding made from an included view rather than the view
 * itself.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.ConnectionQualityTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.PrepareEnterButton;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.PrepareVideoLayout;

import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

/**
 * 準備画面の ViewBinding ラッパーです。
 */
public final class PrepareBinding implements ViewBinding {

    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    /**
     * Bound from the prepareStatusIndicator id, not the statusIndicator id that CardBinding and
     * TalkBinding use.
     */
    public final ImageView ivStatusIndicator;

    /**
     * Holds a nested binding, not a View, created in bind from the view under the overlayMain id.
     */
    public final OverlayBinding overlayMain;

    public final ConnectionQualityTextView tvConnectionQuality;

    /**
     * Bound from the status id, which TalkBinding keeps as tvStatus.
     */
    public final TextView tvFullname;

    public final PrepareEnterButton btnCall;

    /**
     * Bound from the prepareContainer id.
     */
    public final ConstraintLayout frameLayout3;

    /**
     * Bound from the prepareText id.
     */
    public final TextView textView26;

    /**
     * Bound from the videoOffShade id, the same id TalkBinding keeps as videoOffShade.
     */
    public final View videoPlaceholder;

    public final PrepareVideoLayout localVideoContainer;

    /**
     * Private, so instances come only from bind with every argument non-null.
     */
    private PrepareBinding(
        ConstraintLayout root,
        ImageView ivStatusIndicator,
        OverlayBinding overlayMain,
        ConnectionQualityTextView tvConnectionQuality,
        TextView tvFullname,
        PrepareEnterButton btnCall,
        ConstraintLayout frameLayout3,
        TextView textView26,
        View videoPlaceholder,
        PrepareVideoLayout localVideoContainer
    ) {
        this.root = root;
        this.ivStatusIndicator = ivStatusIndicator;
        this.overlayMain = overlayMain;
        this.tvConnectionQuality = tvConnectionQuality;
        this.tvFullname = tvFullname;
        this.btnCall = btnCall;
        this.frameLayout3 = frameLayout3;
        this.textView26 = textView26;
        this.videoPlaceholder = videoPlaceholder;
        this.localVideoContainer = localVideoContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The null parent means no parent layout parameters are applied to the root and nothing is
     * attached.
     */
    public static PrepareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrepareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing; the manual addView below does it, so bind always receives
        // the layout root.
        View view = inflater.inflate(LayoutIds.prepare, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * As in the other bindings, id is updated before each search, so the exception names the first
     * missing view in this order.
     */
    public static PrepareBinding bind(View view) {
        int id = GalvaTroViewIds.prepareStatusIndicator;
        ImageView ivStatusIndicator = ViewBindings.findChildViewById(view, id);
        if (ivStatusIndicator != null) {
            id = GalvaTroViewIds.overlayMain;
            View overlayMain = ViewBindings.findChildViewById(view, id);
            if (overlayMain != null) {
                // Runs as soon as the overlay view is found, before the remaining lookups, so it
                // is called even when a later view is missing and bind ends up throwing. Any
                // exception it throws goes to the caller unchanged, not as the missing-view
                // message below.
                OverlayBinding overlayBinding = OverlayBinding.bind(overlayMain);
                id = GalvaTroViewIds.connectionQuality;
                ConnectionQualityTextView tvConnectionQuality = ViewBindings.findChildViewById(view, id);
                if (tvConnectionQuality != null) {
                    id = GalvaTroViewIds.status;
                    TextView tvFullname = ViewBindings.findChildViewById(view, id);
                    if (tvFullname != null) {
                        id = GalvaTroViewIds.callButton;
                        PrepareEnterButton btnCall = ViewBindings.findChildViewById(view, id);
                        if (btnCall != null) {
                            id = GalvaTroViewIds.prepareContainer;
                            ConstraintLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
                            if (frameLayout3 != null) {
                                id = GalvaTroViewIds.prepareText;
                                TextView textView26 = ViewBindings.findChildViewById(view, id);
                                if (textView26 != null) {
                                    id = GalvaTroViewIds.videoOffShade;
                                    View videoPlaceholder = ViewBindings.findChildViewById(view, id);
                                    if (videoPlaceholder != null) {
                                        id = GalvaTroViewIds.localVideoContainer;
                                        PrepareVideoLayout localVideoContainer = ViewBindings.findChildViewById(view, id);
                                        if (localVideoContainer != null) {
                                            // Throws ClassCastException if the layout root is not
                                            // a ConstraintLayout, even after every child was
                                            // found.
                                            return new PrepareBinding(
                                                (ConstraintLayout) view,
                                                ivStatusIndicator,
                                                overlayBinding,
                                                tvConnectionQuality,
                                                tvFullname,
                                                btnCall,
                                                frameLayout3,
                                                textView26,
                                                videoPlaceholder,
                                                localVideoContainer
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; id then holds that lookup's id, and its resource name
        // goes into the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
