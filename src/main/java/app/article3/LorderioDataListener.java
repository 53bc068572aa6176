package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioWebFragment;

/**
 * Callback invoked with the OwnerLordeRioWebFragment once its data is loaded.
 */
public interface LorderioDataListener {
    void onDataLoaded(OwnerLordeRioWebFragment ownerLordeRioWebFragment);
}
