/*
 * Binds the ten child views of one inflated screen layout, including a swipe-to-refresh container,
 * a list and a web view, to final fields. The one-argument inflate passes a null parent and no
 * attachment. The three-argument inflate inflates unattached and optionally adds the root, and
 * both end in bind. bind resolves each child by ID one after another; only when all ten are found
 * does it cast the root to ConstraintLayout and construct the binding, otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastVimeoWebView;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MRecyclerView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * broadcast 機能のレイアウトに対するビューバインディングです。
 */
public final class BroadcastScreenBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to ConstraintLayout; getRoot returns it so a caller
     * can place the whole layout, for example as an activity's content view.
     */
    private final ConstraintLayout root;

    public final TextView titleText;

    public final ImageView iconImage;

    /**
     * リストを表示するリサイクラー。
     */
    public final MRecyclerView recyclerView;

    public final TextView emptyText;

    public final View divider;

    public final ConstraintLayout toolbarLayout;

    public final UrlImageView thumbnail;

    public final TextView captionText;

    /**
     * 引っ張って更新するレイアウト。
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Vimeo プレイヤーを表示する WebView。
     */
    public final BroadcastVimeoWebView webView;

    private BroadcastScreenBinding(ConstraintLayout root, TextView titleText, ImageView iconImage,
            MRecyclerView recyclerView, TextView emptyText, View divider, ConstraintLayout toolbarLayout,
            UrlImageView thumbnail, TextView captionText, SwipeRefreshLayout refreshLayout,
            BroadcastVimeoWebView webView) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
        this.toolbarLayout = toolbarLayout;
        this.thumbnail = thumbnail;
        this.captionText = captionText;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * BroadcastScreenBinding をインフレートします。
     */
    public static BroadcastScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // for. Because attachToParent is false, the addView branch is never reached, so the null
        // parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * BroadcastScreenBinding をインフレートし、必要に応じて指定された親に接続します。
     */
    public static BroadcastScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here, with attachToRoot false, lets the inflater create layout parameters
        // for that parent while leaving the attach decision to the check below.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * レイアウトのビューをバインドします。
     */
    public static BroadcastScreenBinding bind(View view) {
        // Each nested check runs only after the previous view was found. id always holds the ID of
        // the lookup in progress, so a failed lookup leaves it pointing at the missing view.
        int id = BroadcastViewIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = BroadcastViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = BroadcastViewIds.recyclerView;
                MRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = BroadcastViewIds.emptyText;
                    TextView emptyText = ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        id = BroadcastViewIds.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = BroadcastViewIds.contentLayout;
                            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
                            if (toolbarLayout != null) {
                                id = BroadcastViewIds.thumbnail;
                                UrlImageView thumbnail = ViewBindings.findChildViewById(view, id);
                                if (thumbnail != null) {
                                    id = BroadcastViewIds.captionText;
                                    TextView captionText = ViewBindings.findChildViewById(view, id);
                                    if (captionText != null) {
                                        id = BroadcastViewIds.refreshLayout;
                                        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                                        if (refreshLayout != null) {
                                            id = BroadcastViewIds.webView;
                                            BroadcastVimeoWebView webView = ViewBindings.findChildViewById(view, id);
                                            if (webView != null) {
                                                // The root cast happens only after every child is
                                                // found, so a layout whose root is not a
                                                // ConstraintLayout passes all lookups and then fails
                                                // here with a ClassCastException.
                                                return new BroadcastScreenBinding((ConstraintLayout) view, titleText,
                                                        iconImage, recyclerView, emptyText, divider, toolbarLayout,
                                                        thumbnail, captionText, refreshLayout, webView);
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
        // getResourceName turns the integer ID into its full resource name, in the form
        // package:id/name, which makes the message readable; it throws Resources.NotFoundException
        // if the ID is unknown.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
