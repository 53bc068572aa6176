/*
 * Wraps a list item for a channel-style entry whose root is a ConstraintLayout, exposing
 * thirty-three public references: thirty-two child views and one nested ItemStatusBinding. bind
 * resolves the children in one fixed order, and the constructor receives them in that same order
 * and stores them in fields declared in a different order. The first twenty-five lookups are
 * nested ifs that fall through to one shared throw. The last eight each throw inline, so any
 * missing ID ends binding with a NullPointerException naming it. Some fields are named differently
 * from their IDs, so the mapping is noted on each field below.
 */
package app.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.BroadcastLabelStatusTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding implements ViewBinding {
    /**
     * Holds the ImageView found under Ids.actionIcon; it is the fifteenth lookup, right after
     * actionLayout.
     */
    public final ImageView actionIcon;
    /**
     * Holds the ConstraintLayout found under Ids.actionLayout; the cast requires that exact class
     * in the layout.
     */
    public final ConstraintLayout actionLayout;
    /**
     * Holds the TextView found under Ids.actionSubtitleText.
     */
    public final TextView actionSubtitleText;
    /**
     * Holds the TextView found under Ids.actionTitleText.
     */
    public final TextView actionTitleText;
    /**
     * Holds the TextView found under Ids.actionDetailText.
     */
    public final TextView actionDetailText;
    /**
     * Holds the view found under Ids.accessoryView, cast to TextView here even though
     * CardItemBinding casts that ID to ImageView; each layout has to match its own binding.
     */
    public final TextView actionExtraText;
    /**
     * Holds the TextView found under Ids.countText, which is separate from the plain View kept in
     * countLayout.
     */
    public final TextView countText;
    /**
     * Holds the TextView found under Ids.dateText; in this class the name and the ID agree, unlike
     * in CardItemBinding.
     */
    public final TextView dateText;
    /**
     * Holds the view found under Ids.divider with no cast, so any View subclass is accepted.
     */
    public final View divider;
    /**
     * Holds the TextView found under Ids.footerText.
     */
    public final TextView footerTextView;
    /**
     * Holds the TextView found under Ids.headlineText, not a footer-named ID.
     */
    public final TextView footerSubText;
    /**
     * Holds the ImageView found under Ids.trailingIcon.
     */
    public final ImageView footerIcon;
    /**
     * Holds the TextView found under Ids.footerLabelText; this is the last lookup inside the
     * nested chain.
     */
    public final TextView footerLabelText;
    /**
     * Holds the TextView found under Ids.labelText.
     */
    public final TextView labelText;
    /**
     * Holds the ImageView found under Ids.leftIcon.
     */
    public final ImageView leftIcon;
    /**
     * Holds the Space found under Ids.spacer, the third lookup.
     */
    public final Space spacer;
    /**
     * Holds the TextView found under Ids.subtitleText.
     */
    public final TextView subtitleText;
    /**
     * Holds the ImageView found under Ids.rightIcon.
     */
    public final ImageView rightIcon;
    /**
     * Holds the view found under Ids.statusTextView, which must be a BroadcastLabelStatusTextView
     * or its subclass, or the cast fails.
     */
    public final BroadcastLabelStatusTextView statusTextView;
    /**
     * Built by ItemStatusBinding.bind from the view under Ids.statusLayout; only the nested
     * binding is kept, not that container view.
     */
    public final ItemStatusBinding statusBinding;
    /**
     * Holds the TextView found under Ids.titleText, the first lookup, so a layout lacking it fails
     * before anything else is searched.
     */
    public final TextView titleText;
    /**
     * Holds the ImageView found under Ids.badgeIcon.
     */
    public final ImageView badgeIcon;
    /**
     * Holds the ConstraintLayout found under Ids.badgeLayout.
     */
    public final ConstraintLayout badgeLayout;
    /**
     * Holds the CardView found under Ids.cardView.
     */
    public final CardView cardView;
    /**
     * Holds the ConstraintLayout found under Ids.infoLayout.
     */
    public final ConstraintLayout infoLayout;
    /**
     * Holds the TextView found under Ids.reservationTitle; it is the first of the eight checks
     * that throw inline.
     */
    public final TextView reservationTitle;
    /**
     * Holds the view found under Ids.scope as a TextView, whereas CardItemBinding treats that ID
     * as an ImageView.
     */
    public final TextView scope;
    /**
     * Holds the ImageView found under Ids.playIcon.
     */
    public final ImageView playIcon;
    /**
     * Holds the TextView found under Ids.archiveCreatingMessage.
     */
    public final TextView archiveCreatingMessage;
    /**
     * Holds the view found under Ids.blackCover with no cast, so any View type satisfies it.
     */
    public final View blackCover;
    /**
     * Holds the TextView found under Ids.description.
     */
    public final TextView description;
    /**
     * Holds the view found under Ids.countLayout with no cast.
     */
    public final View countLayout;
    /**
     * Holds the ImageView found under Ids.menuButton, the last lookup bind performs.
     */
    public final ImageView menuButton;
    /**
     * The view given to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Parameters follow the lookup order in bind, titleText first and menuButton last, not the
     * field declaration order above. When adding or removing a view, keep the parameter list,
     * these assignments and the constructor call in bind aligned position by position. Many
     * parameters share a type, so a shifted position still compiles while wiring the wrong view to
     * a field.
     */
    private ChannelItemBinding(ConstraintLayout constraintLayout, TextView textView, View view, Space space, CardView cardView, TextView textView2, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView5, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout4, ImageView imageView4, TextView textView6, TextView textView7, TextView textView8, TextView textView9, BroadcastLabelStatusTextView broadcastLabelStatusTextView, ItemStatusBinding itemStatusBinding, TextView textView10, TextView textView11, ImageView imageView5, TextView textView12, TextView reservationTitle, TextView scope, ImageView playIcon, TextView archiveCreatingMessage, View blackCover, TextView description, View countLayout, ImageView menuButton) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.divider = view;
        this.spacer = space;
        this.cardView = cardView;
        this.subtitleText = textView2;
        this.infoLayout = constraintLayout2;
        this.dateText = textView3;
        this.countText = textView4;
        this.badgeLayout = constraintLayout3;
        this.badgeIcon = imageView;
        this.labelText = textView5;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.actionLayout = constraintLayout4;
        this.actionIcon = imageView4;
        this.actionTitleText = textView6;
        this.actionSubtitleText = textView7;
        this.actionDetailText = textView8;
        this.actionExtraText = textView9;
        this.statusTextView = broadcastLabelStatusTextView;
        this.statusBinding = itemStatusBinding;
        this.footerTextView = textView10;
        this.footerSubText = textView11;
        this.footerIcon = imageView5;
        this.footerLabelText = textView12;
        this.reservationTitle = reservationTitle;
        this.scope = scope;
        this.playIcon = playIcon;
        this.archiveCreatingMessage = archiveCreatingMessage;
        this.blackCover = blackCover;
        this.description = description;
        this.countLayout = countLayout;
        this.menuButton = menuButton;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ChannelItemBinding bind(View view) {
        // viewId is overwritten before each lookup so the shared throw at the end reports
        // whichever ID was being tried. Example: titleText through badgeLayout are found but
        // badgeIcon is null; every enclosing if is skipped and the message names Ids.badgeIcon.
        int viewId = Ids.titleText;
        // Each lookup searches beneath the given root. A view present with the right ID but the
        // wrong class throws ClassCastException at its cast, not the missing-view exception.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = Ids.divider;
            View findChildViewById = ViewBindings.findChildViewById(view, viewId);
            if (findChildViewById != null) {
                viewId = Ids.spacer;
                Space space = (Space) ViewBindings.findChildViewById(view, viewId);
                if (space != null) {
                    viewId = Ids.cardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, viewId);
                    if (cardView != null) {
                        viewId = Ids.subtitleText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView2 != null) {
                            viewId = Ids.infoLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                            if (constraintLayout != null) {
                                viewId = Ids.dateText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView3 != null) {
                                    viewId = Ids.countText;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textView4 != null) {
                                        viewId = Ids.badgeLayout;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (constraintLayout2 != null) {
                                            viewId = Ids.badgeIcon;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (imageView != null) {
                                                viewId = Ids.labelText;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if (textView5 != null) {
                                                    viewId = Ids.leftIcon;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                    if (imageView2 != null) {
                                                        viewId = Ids.rightIcon;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                        if (imageView3 != null) {
                                                            viewId = Ids.actionLayout;
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (constraintLayout3 != null) {
                                                                viewId = Ids.actionIcon;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                if (imageView4 != null) {
                                                                    viewId = Ids.actionTitleText;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (textView6 != null) {
                                                                        viewId = Ids.actionSubtitleText;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (textView7 != null) {
                                                                            viewId = Ids.actionDetailText;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (textView8 != null) {
                                                                                viewId = Ids.accessoryView;
                                                                                // This cast to TextView is the one that ties
                                                                                // Ids.accessoryView to actionExtraText.
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (textView9 != null) {
                                                                                    viewId = Ids.statusTextView;
                                                                                    BroadcastLabelStatusTextView broadcastLabelStatusTextView = (BroadcastLabelStatusTextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (broadcastLabelStatusTextView != null) {
                                                                                        viewId = Ids.statusLayout;
                                                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, viewId);
                                                                                        if (findChildViewById2 != null) {
                                                                                            // The nested status binding is built as soon as its
                                                                                            // container is found, before footerText is searched.
                                                                                            // An exception from it therefore preempts reports
                                                                                            // about any later missing view.
                                                                                            ItemStatusBinding bind = ItemStatusBinding.bind(findChildViewById2);
                                                                                            viewId = Ids.footerText;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (textView10 != null) {
                                                                                                viewId = Ids.headlineText;
                                                                                                // footerSubText comes from Ids.headlineText, the
                                                                                                // same ID that ScrollDetailBinding,
                                                                                                // WebContentBinding and CardItemBinding use for
                                                                                                // other fields.
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (textView11 != null) {
                                                                                                    viewId = Ids.trailingIcon;
                                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (imageView5 != null) {
                                                                                                        viewId = Ids.footerLabelText;
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (textView12 != null) {
                                                                                                            viewId = Ids.reservationTitle;
                                                                                                            TextView reservationTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            // From here each missing view throws immediately
                                                                                                            // instead of falling through to the shared throw;
                                                                                                            // the message format is identical, so callers cannot
                                                                                                            // tell the two paths apart.
                                                                                                            if (reservationTitle == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.scope;
                                                                                                            TextView scope = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (scope == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.playIcon;
                                                                                                            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (playIcon == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.archiveCreatingMessage;
                                                                                                            TextView archiveCreatingMessage = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (archiveCreatingMessage == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.blackCover;
                                                                                                            // blackCover and countLayout need no cast because
                                                                                                            // their fields are typed as plain View.
                                                                                                            View blackCover = ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (blackCover == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.description;
                                                                                                            TextView description = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (description == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.countLayout;
                                                                                                            View countLayout = ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (countLayout == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            viewId = Ids.menuButton;
                                                                                                            ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (menuButton == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }
                                                                                                            // The root is cast only here, after all thirty-three
                                                                                                            // lookups passed, so a root that is not a
                                                                                                            // ConstraintLayout is reported last.
                                                                                                            return new ChannelItemBinding((ConstraintLayout) view, textView, findChildViewById, space, cardView, textView2, constraintLayout, textView3, textView4, constraintLayout2, imageView, textView5, imageView2, imageView3, constraintLayout3, imageView4, textView6, textView7, textView8, textView9, broadcastLabelStatusTextView, bind, textView10, textView11, imageView5, textView12, reservationTitle, scope, playIcon, archiveCreatingMessage, blackCover, description, countLayout, menuButton);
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
        // Reached when any of the first twenty-five lookups, titleText through footerLabelText,
        // returned null; viewId then holds the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
