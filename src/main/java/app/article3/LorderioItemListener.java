/*
 * A one-method callback, usable as a lambda, that receives an AddArticleBottomSheet through
 * onItemSelected.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.AddArticleBottomSheet;

public interface LorderioItemListener {
    void onItemSelected(AddArticleBottomSheet bottomSheet);
}
