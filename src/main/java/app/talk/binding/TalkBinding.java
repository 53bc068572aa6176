/*
 * Gives typed, final references to the twenty-five views the talk layout must contain, so callers
 * can reach its videos, timers, status texts and controls without their own lookups. Either
 * inflate overload inflates the layout and passes the root to bind. bind searches the children one
 * at a time in a fixed order and stops at the first that is absent, throwing with that view's
 * resource name. Otherwise it builds the instance through the private constructor. Two entries,
 * overlayMain and talkControls, are stored as nested bindings built from included views rather
 * than as the views themselves.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.ConnectionQualityTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.OwnerWaitTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.SnapShotWhiteView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.SnapshotTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.WaitCountdownTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.agora.common.view.AudioSettingDebugLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

/**
 * 通話中画面の ViewBinding ラッパーです。
 */
public final class TalkBinding implements ViewBinding {

    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    /**
     * Bound from the audioSettingDebugLayout id. It is the first lookup, so when it is absent the
     * message names it whatever else is missing.
     */
    public final AudioSettingDebugLayout audioSettingDebugLayout;

    /**
     * Bound from the thumbnail id, which CardBinding keeps as ivCardMainThumbnail.
     */
    public final UrlImageView ivMainAvatar;

    /**
     * Bound from the backgroundView id and typed as plain View; CardBinding keeps the same id as
     * cardSaveButton.
     */
    public final View backgroundView;

    /**
     * Nested binding created in bind by passing the view under the overlayMain id to
     * OverlayBinding.bind.
     */
    public final OverlayBinding overlayMain;

    /**
     * Bound from the mainVideo id. It is one of four TalkVideoLayout fields, so only the id, not
     * the type, tells them apart.
     */
    public final TalkVideoLayout mainVideo;

    /**
     * Bound from the statusIndicator id, unlike PrepareBinding, which reads
     * prepareStatusIndicator.
     */
    public final ImageView ivStatusIndicator;

    public final ConnectionQualityTextView tvConnectionQuality;

    /**
     * Bound from the fullname id, while PrepareBinding's field of the same name reads the status
     * id.
     */
    public final TextView tvFullname;

    /**
     * Bound from the talkTimer id, a separate view from timerText.
     */
    public final TextView tvTalktimer;

    /**
     * Bound from the status id.
     */
    public final TextView tvStatus;

    /**
     * Bound from the mute id.
     */
    public final ImageView ivMute;

    /**
     * Bound from the smallVideo id.
     */
    public final TalkVideoLayout smallVideo;

    /**
     * Bound from the subtitleText id, which CardBinding keeps as tvCardMainSubtitle.
     */
    public final TextView countdownText;

    /**
     * Bound from the videoOffShade id, also read by PrepareBinding as videoPlaceholder.
     */
    public final View videoOffShade;

    /**
     * Bound from the localVideoLarge id; localVideo is a different id.
     */
    public final TalkVideoLayout localVideoLarge;

    /**
     * Bound from the snapshotText id.
     */
    public final SnapshotTextView snapshotText;

    /**
     * Bound from the rankingText id.
     */
    public final TextView rankingText;

    /**
     * Bound from the snapshotWhite id; bind holds it in a local named snapFlash before passing it
     * here.
     */
    public final SnapShotWhiteView white;

    /**
     * Bound from the talkText id.
     */
    public final TextView textView26;

    /**
     * Bound from the timerText id. The view must be a TalkTimerTextView, or the assignment in bind
     * throws ClassCastException.
     */
    public final TalkTimerTextView timerText;

    /**
     * Bound from the localVideo id.
     */
    public final TalkVideoLayout localVideo;

    /**
     * Nested binding created in bind from the view under the talkControls id.
     */
    public final ControlsBinding talkControls;

    /**
     * A ConstraintLayout guideline, yet it is looked up like the other views, so a layout without
     * it makes bind throw.
     */
    public final Guideline guideline;

    /**
     * Bound from the waitCountdown id.
     */
    public final WaitCountdownTextView tvWaitCountdown;

    /**
     * Bound from the ownerWaitTimer id, the last lookup in bind.
     */
    public final OwnerWaitTimerTextView ownerWaitTimerText;

    /**
     * Private, so instances come only from bind, which supplies all twenty-five parts non-null and
     * in this parameter order.
     */
    private TalkBinding(
        ConstraintLayout root,
        AudioSettingDebugLayout audioSettingDebugLayout,
        UrlImageView ivMainAvatar,
        View backgroundView,
        OverlayBinding overlayMain,
        TalkVideoLayout mainVideo,
        ImageView ivStatusIndicator,
        ConnectionQualityTextView tvConnectionQuality,
        TextView tvFullname,
        TextView tvTalktimer,
        TextView tvStatus,
        ImageView ivMute,
        TalkVideoLayout smallVideo,
        TextView countdownText,
        View videoOffShade,
        TalkVideoLayout localVideoLarge,
        SnapshotTextView snapshotText,
        TextView rankingText,
        SnapShotWhiteView white,
        TextView textView26,
        TalkTimerTextView timerText,
        TalkVideoLayout localVideo,
        ControlsBinding talkControls,
        Guideline guideline,
        WaitCountdownTextView tvWaitCountdown,
        OwnerWaitTimerTextView ownerWaitTimerText
    ) {
        this.root = root;
        this.audioSettingDebugLayout = audioSettingDebugLayout;
        this.ivMainAvatar = ivMainAvatar;
        this.backgroundView = backgroundView;
        this.overlayMain = overlayMain;
        this.mainVideo = mainVideo;
        this.ivStatusIndicator = ivStatusIndicator;
        this.tvConnectionQuality = tvConnectionQuality;
        this.tvFullname = tvFullname;
        this.tvTalktimer = tvTalktimer;
        this.tvStatus = tvStatus;
        this.ivMute = ivMute;
        this.smallVideo = smallVideo;
        this.countdownText = countdownText;
        this.videoOffShade = videoOffShade;
        this.localVideoLarge = localVideoLarge;
        this.snapshotText = snapshotText;
        this.rankingText = rankingText;
        this.white = white;
        this.textView26 = textView26;
        this.timerText = timerText;
        this.localVideo = localVideo;
        this.talkControls = talkControls;
        this.guideline = guideline;
        this.tvWaitCountdown = tvWaitCountdown;
        this.ownerWaitTimerText = ownerWaitTimerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The null parent leaves the root without parent-derived layout parameters and unattached.
     */
    public static TalkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TalkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is passed as false so inflate returns the layout root for bind; the optional
        // attach happens just below.
        View view = inflater.inflate(LayoutIds.talk, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookup order defines which id is reported: id is assigned before each search, and the
     * first null result skips all later searches. For example, if all views up to the mute id are
     * present but smallVideo is absent, the message names smallVideo even if later views are also
     * missing.
     */
    public static TalkBinding bind(View view) {
        int id = GalvaTroViewIds.audioSettingDebugLayout;
        AudioSettingDebugLayout audioSettingDebugLayout = ViewBindings.findChildViewById(view, id);
        if (audioSettingDebugLayout != null) {
            id = GalvaTroViewIds.thumbnail;
            UrlImageView ivMainAvatar = ViewBindings.findChildViewById(view, id);
            if (ivMainAvatar != null) {
                id = GalvaTroViewIds.backgroundView;
                View backgroundView = ViewBindings.findChildViewById(view, id);
                if (backgroundView != null) {
                    id = GalvaTroViewIds.overlayMain;
                    // Only this lookup's null result is checked here; problems inside the overlay
                    // view are left to OverlayBinding.bind.
                    View overlay = ViewBindings.findChildViewById(view, id);
                    if (overlay != null) {
                        // Runs before the remaining twenty lookups, so it still runs when one of
                        // them later fails. Anything it throws reaches the caller unchanged, not
                        // as the missing-view message.
                        OverlayBinding overlayMain = OverlayBinding.bind(overlay);
                        id = GalvaTroViewIds.mainVideo;
                        TalkVideoLayout mainVideo = ViewBindings.findChildViewById(view, id);
                        if (mainVideo != null) {
                            id = GalvaTroViewIds.statusIndicator;
                            ImageView ivStatusIndicator = ViewBindings.findChildViewById(view, id);
                            if (ivStatusIndicator != null) {
                                id = GalvaTroViewIds.connectionQuality;
                                ConnectionQualityTextView tvConnectionQuality = ViewBindings.findChildViewById(view, id);
                                if (tvConnectionQuality != null) {
                                    id = GalvaTroViewIds.fullname;
                                    TextView tvFullname = ViewBindings.findChildViewById(view, id);
                                    if (tvFullname != null) {
                                        id = GalvaTroViewIds.talkTimer;
                                        TextView tvTalktimer = ViewBindings.findChildViewById(view, id);
                                        if (tvTalktimer != null) {
                                            id = GalvaTroViewIds.status;
                                            TextView tvStatus = ViewBindings.findChildViewById(view, id);
                                            if (tvStatus != null) {
                                                id = GalvaTroViewIds.mute;
                                                ImageView ivMute = ViewBindings.findChildViewById(view, id);
                                                if (ivMute != null) {
                                                    id = GalvaTroViewIds.smallVideo;
                                                    TalkVideoLayout smallVideo = ViewBindings.findChildViewById(view, id);
                                                    if (smallVideo != null) {
                                                        id = GalvaTroViewIds.subtitleText;
                                                        // The subtitleText id is stored here under the name
                                                        // countdownText.
                                                        TextView countdownText = ViewBindings.findChildViewById(view, id);
                                                        if (countdownText != null) {
                                                            id = GalvaTroViewIds.videoOffShade;
                                                            View videoOffShade = ViewBindings.findChildViewById(view, id);
                                                            if (videoOffShade != null) {
                                                                id = GalvaTroViewIds.localVideoLarge;
                                                                TalkVideoLayout localVideoLarge = ViewBindings.findChildViewById(view, id);
                                                                if (localVideoLarge != null) {
                                                                    id = GalvaTroViewIds.snapshotText;
                                                                    SnapshotTextView snapshotText = ViewBindings.findChildViewById(view, id);
                                                                    if (snapshotText != null) {
                                                                        id = GalvaTroViewIds.rankingText;
                                                                        TextView rankingText = ViewBindings.findChildViewById(view, id);
                                                                        if (rankingText != null) {
                                                                            id = GalvaTroViewIds.snapshotWhite;
                                                                            // The view under the snapshotWhite id is stored in
                                                                            // the white field.
                                                                            SnapShotWhiteView snapFlash = ViewBindings.findChildViewById(view, id);
                                                                            if (snapFlash != null) {
                                                                                id = GalvaTroViewIds.talkText;
                                                                                TextView textView26 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView26 != null) {
                                                                                    id = GalvaTroViewIds.timerText;
                                                                                    TalkTimerTextView timerText = ViewBindings.findChildViewById(view, id);
                                                                                    if (timerText != null) {
                                                                                        id = GalvaTroViewIds.localVideo;
                                                                                        TalkVideoLayout localVideo = ViewBindings.findChildViewById(view, id);
                                                                                        if (localVideo != null) {
                                                                                            id = GalvaTroViewIds.talkControls;
                                                                                            View talkControlsView = ViewBindings.findChildViewById(view, id);
                                                                                            if (talkControlsView != null) {
                                                                                                // Like the overlay, built before the last three
                                                                                                // lookups, so it runs even when guideline,
                                                                                                // waitCountdown or ownerWaitTimer is absent. Its own
                                                                                                // exceptions propagate unchanged.
                                                                                                ControlsBinding talkControls = ControlsBinding.bind(talkControlsView);
                                                                                                id = GalvaTroViewIds.guideline;
                                                                                                Guideline guideline = ViewBindings.findChildViewById(view, id);
                                                                                                if (guideline != null) {
                                                                                                    id = GalvaTroViewIds.waitCountdown;
                                                                                                    WaitCountdownTextView tvWaitCountdown = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvWaitCountdown != null) {
                                                                                                        id = GalvaTroViewIds.ownerWaitTimer;
                                                                                                        OwnerWaitTimerTextView ownerWaitTimerText = ViewBindings.findChildViewById(view, id);
                                                                                                        if (ownerWaitTimerText != null) {
                                                                                                            // The root must be a ConstraintLayout; otherwise
                                                                                                            // this cast throws ClassCastException after every
                                                                                                            // child lookup succeeded.
                                                                                                            return new TalkBinding(
                                                                                                                (ConstraintLayout) view,
                                                                                                                audioSettingDebugLayout,
                                                                                                                ivMainAvatar,
                                                                                                                backgroundView,
                                                                                                                overlayMain,
                                                                                                                mainVideo,
                                                                                                                ivStatusIndicator,
                                                                                                                tvConnectionQuality,
                                                                                                                tvFullname,
                                                                                                                tvTalktimer,
                                                                                                                tvStatus,
                                                                                                                ivMute,
                                                                                                                smallVideo,
                                                                                                                countdownText,
                                                                                                                videoOffShade,
                                                                                                                localVideoLarge,
                                                                                                                snapshotText,
                                                                                                                rankingText,
                                                                                                                snapFlash,
                                                                                                                textView26,
                                                                                                                timerText,
                                                                                                                localVideo,
                                                                                                                talkControls,
                                                                                                                guideline,
                                                                                                                tvWaitCountdown,
                                                                                                                ownerWaitTimerText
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
        // Only a failed lookup falls through to here, with id holding the id of that lookup, which
        // becomes the resource name in the NullPointerException message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
