package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment;

/**
 * Callback that receives the LorderioFragment whose state changed.
 */
public interface LorderioUpdateListener {
    void onLorderioChanged(LorderioFragment instagramAuthFragment);
}
