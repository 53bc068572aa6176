/*
 * Binds a ConstraintLayout-rooted item layout to typed fields: a divider, a barrier, seven image
 * views, a text view, a horizontal scroll view, a seek bar, two inner ConstraintLayouts, a plain
 * overlay view and five nested UrlImageItemBinding sections. The inflate methods inflate
 * ItemLayouts.detailItem and pass its root to bind. bind finds each child by ID in a fixed order,
 * builds the nested bindings as it goes, and calls the private constructor only when every lookup
 * has succeeded. The first missing child ends binding with a NullPointerException that names its
 * resource, so a returned instance never holds a null field. All fields are final and assigned
 * once.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videofilter.ui.ItemLayouts;
import videofilter.ui.ViewIds;

public final class DetailItemBinding implements ViewBinding {
    public final Barrier barrier;
    /**
     * Nested binding over an included sub-layout, created by bind from the child found under
     * ViewIds.tagBinding. Like the other four UrlImageItemBinding fields, it exposes that
     * sub-layout's image and title.
     */
    public final UrlImageItemBinding tagBinding;
    public final UrlImageItemBinding titleBinding;
    public final ImageView volumeIcon;
    public final ImageView iconView;
    public final UrlImageItemBinding actionBinding;
    public final AppCompatSeekBar seekBar;
    public final ConstraintLayout playerContainer;
    public final ImageView muteIcon;
    public final HorizontalScrollView tagScroll;
    public final UrlImageItemBinding footerBinding;
    public final ImageView badgeIcon;
    /**
     * Typed only as a plain View, so bind checks that this child exists but not what class it is.
     */
    public final View controlOverlay;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final UrlImageItemBinding badgeBinding;
    public final View dividerView;
    public final ConstraintLayout controlsLayout;
    /**
     * Private and reached through getRoot. It is the view passed to bind, cast to ConstraintLayout
     * once all children are found, so a root of any other type makes bind throw
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ImageView actionIcon;
    public final ImageView tagIcon;

    /**
     * Only bind calls this. The parameter order differs from the field declaration order, so when
     * a view is added or removed, the argument list at the end of bind must change in the same
     * positions. Swapping two ImageView or two UrlImageItemBinding arguments would still compile
     * but would cross-wire the fields.
     */
    private DetailItemBinding(final ConstraintLayout rootView, final View dividerView, final Barrier barrier, final ImageView thumbnail, final UrlImageItemBinding titleBinding, final TextView titleView, final ImageView iconView, final HorizontalScrollView tagScroll, final ImageView tagIcon, final UrlImageItemBinding tagBinding, final UrlImageItemBinding badgeBinding, final ImageView badgeIcon, final UrlImageItemBinding actionBinding, final ImageView actionIcon, final AppCompatSeekBar seekBar, final ConstraintLayout playerContainer, final View controlOverlay, final ConstraintLayout controlsLayout, final ImageView volumeIcon, final ImageView muteIcon, final UrlImageItemBinding footerBinding) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.barrier = barrier;
        this.thumbnail = thumbnail;
        this.titleBinding = titleBinding;
        this.titleView = titleView;
        this.iconView = iconView;
        this.tagScroll = tagScroll;
        this.tagIcon = tagIcon;
        this.tagBinding = tagBinding;
        this.badgeBinding = badgeBinding;
        this.badgeIcon = badgeIcon;
        this.actionBinding = actionBinding;
        this.actionIcon = actionIcon;
        this.seekBar = seekBar;
        this.playerContainer = playerContainer;
        this.controlOverlay = controlOverlay;
        this.controlsLayout = controlsLayout;
        this.volumeIcon = volumeIcon;
        this.muteIcon = muteIcon;
        this.footerBinding = footerBinding;
    }

    /**
     * Looks up the required children one at a time, each lookup nested inside the null check of
     * the one before. A binding is returned only from the innermost branch. Any null result falls
     * out of every enclosing if and reaches the single throw at the end.
     */
    public static DetailItemBinding bind(final View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds that ID
        // for the error message. For example, if the thumbnail lookup returns null, id equals
        // ViewIds.thumbnail when the throw runs.
        int id = ViewIds.dividerView;
        final View child = ViewBindings.findChildViewById(rootView, id);
        if (child != null) {
            id = ViewIds.barrier;
            // A view found under this ID but of another class fails the cast with
            // ClassCastException, not the missing-view NullPointerException; the same holds for
            // every cast below.
            final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = ViewIds.thumbnail;
                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.titleBinding;
                    final View child2 = ViewBindings.findChildViewById(rootView, id);
                    if (child2 != null) {
                        // The nested binding is built right away. If the included sub-layout lacks
                        // its own image or title, UrlImageItemBinding.bind throws before any later
                        // child of this layout is looked up.
                        final UrlImageItemBinding bind = UrlImageItemBinding.bind(child2);
                        id = ViewIds.titleView;
                        final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = ViewIds.iconView;
                            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = ViewIds.tagScroll;
                                final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (horizontalScrollView != null) {
                                    id = ViewIds.tagIcon;
                                    final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView3 != null) {
                                        id = ViewIds.tagBinding;
                                        final View child3 = ViewBindings.findChildViewById(rootView, id);
                                        if (child3 != null) {
                                            final UrlImageItemBinding bind2 = UrlImageItemBinding.bind(child3);
                                            id = ViewIds.badgeBinding;
                                            final View child4 = ViewBindings.findChildViewById(rootView, id);
                                            if (child4 != null) {
                                                final UrlImageItemBinding bind3 = UrlImageItemBinding.bind(child4);
                                                id = ViewIds.badgeIcon;
                                                final ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView4 != null) {
                                                    id = ViewIds.actionBinding;
                                                    final View child5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (child5 != null) {
                                                        final UrlImageItemBinding bind4 = UrlImageItemBinding.bind(child5);
                                                        id = ViewIds.actionIcon;
                                                        final ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView5 != null) {
                                                            id = ViewIds.seekBar;
                                                            final AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                                                            if (appCompatSeekBar != null) {
                                                                id = ViewIds.playerContainer;
                                                                final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (constraintLayout != null) {
                                                                    id = ViewIds.controlOverlay;
                                                                    final View child6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (child6 != null) {
                                                                        id = ViewIds.controlsLayout;
                                                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (constraintLayout2 != null) {
                                                                            id = ViewIds.volumeIcon;
                                                                            final ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageView6 != null) {
                                                                                id = ViewIds.muteIcon;
                                                                                final ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageView7 != null) {
                                                                                    id = ViewIds.footerBinding;
                                                                                    // This is the last lookup. Unlike the other four
                                                                                    // nested sections, the footer's UrlImageItemBinding
                                                                                    // is built inside the constructor call below.
                                                                                    final View child7 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (child7 != null) {
                                                                                        // Reached only when all twenty children were found;
                                                                                        // the root itself is cast here, after the lookups.
                                                                                        return new DetailItemBinding((ConstraintLayout)rootView, child, barrier, imageView, bind, textView, imageView2, horizontalScrollView, imageView3, bind2, bind3, imageView4, bind4, imageView5, appCompatSeekBar, constraintLayout, child6, constraintLayout2, imageView6, imageView7, UrlImageItemBinding.bind(child7));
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
        // Shared failure path for all twenty checks. getResourceName returns the full
        // package:type/entry name of id, and it throws Resources.NotFoundException itself if the
        // resources do not know id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static DetailItemBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater build layout parameters for that
     * parent without attaching the view. When b is true, the root is then added to viewGroup
     * before bind runs, so a bind failure leaves the view already attached. b set to true requires
     * a non-null viewGroup.
     */
    public static DetailItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(ItemLayouts.detailItem, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
