/*
 * A one-method callback, usable as a lambda, that receives a WebPageFragment through onAction.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.WebPageFragment;

public interface LorderioActionListener {
    void onAction(WebPageFragment webPageFragment);
}
