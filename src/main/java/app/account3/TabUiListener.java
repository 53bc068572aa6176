/*
 * Single-method callback interface that hands an implementer a TabActivity instance.
 */
package app.account3;

import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity;

public interface TabUiListener {
    void onTabActivityAttached(TabActivity tabActivity);
}
