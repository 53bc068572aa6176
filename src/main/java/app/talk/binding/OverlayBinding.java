/*
 * Holds the four required children of an overlay layout, three ImageViews and a MicrophoneLayout,
 * under a ConstraintLayout root. bind finds them in order and stops at the first missing id, and
 * the private constructor stores them in fields that do not change afterwards.
 */
package app.talk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.MicrophoneLayout;

import app.galvatro.GalvaTroViewIds;

public final class OverlayBinding implements androidx.viewbinding.ViewBinding {
    /** ルートのConstraintLayout */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageView muteIcon;

    /** マイクレイアウト */
    @NonNull
    public final MicrophoneLayout microphoneLayout;

    @NonNull
    public final ImageView speakerIcon;

    private OverlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView micIcon,
            @NonNull ImageView muteIcon, @NonNull MicrophoneLayout microphoneLayout,
            @NonNull ImageView speakerIcon) {
        this.root = root;
        this.micIcon = micIcon;
        this.muteIcon = muteIcon;
        this.microphoneLayout = microphoneLayout;
        this.speakerIcon = speakerIcon;
    }

    /**
     * Returns a new binding on every call; nothing is cached, so repeated calls on the same view
     * repeat all four lookups.
     */
    public static OverlayBinding bind(View view) {
        int i = GalvaTroViewIds.micIcon;
        ImageView micIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (micIcon != null) {
            i = GalvaTroViewIds.muteIcon;
            ImageView muteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (muteIcon != null) {
                i = GalvaTroViewIds.microphoneLayout;
                // The cast is to the project view type, so a different kind of view with this id
                // throws ClassCastException.
                MicrophoneLayout microphoneLayout = (MicrophoneLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (microphoneLayout != null) {
                    i = GalvaTroViewIds.speakerIcon;
                    ImageView speakerIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (speakerIcon != null) {
                        return new OverlayBinding((ConstraintLayout) view, micIcon, muteIcon, microphoneLayout, speakerIcon);
                    }
                }
            }
        }
        // Carries the resource name of the id held in i when the search stopped.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
