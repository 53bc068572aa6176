/*
 * Declares what a player sheet implementation must support: dismissing, a loading state, control
 * visibility, fullscreen, mute, video size type, and showing a related user bound to a lifecycle
 * owner.
 */
package app.player;

import androidx.lifecycle.LifecycleOwner;

import app.talk.VideoSizeType;

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser;

public interface PlayerSheetView {
    void dismiss();

    void showLoading();

    void setControlsVisible(boolean z);

    void setFullscreen(boolean z);

    void setMuted(boolean z);

    void setVideoSizeType(VideoSizeType videoSizeType);

    void showUser(RelatedUser relatedUser, LifecycleOwner lifecycleOwner);
}
