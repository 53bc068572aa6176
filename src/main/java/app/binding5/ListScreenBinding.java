/*
 * Binds the list screen layout. inflate creates the view tree, and bind then walks thirteen
 * required child lookups in a fixed order before wrapping the results. The footer child is bound
 * through FooterBinding, so its own title and list must also exist. The first failed lookup stops
 * the walk, and the exception names that missing id.
 */
package app.binding5;

import app.followers.LayoutIds;
import app.followers.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;

public final class ListScreenBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final ImageView iconImage;
   public final ConstraintLayout contentLayout;
   public final RecyclerView recyclerView;
   public final ImageView avatarImage;
   /**
    * Holds the root view itself rather than a separate child, so it is the same object as
    * getRoot().
    */
   public final ConstraintLayout screenLayout;
   public final EditText searchEdit;
   public final ConstraintLayout bottomLayout;
   /**
    * Nested binding for the footer child view, created during bind.
    */
   public final FooterBinding footerBinding;
   public final Space spacer;
   public final SwipeRefreshLayout refreshLayout;
   public final ImageView actionImage;
   public final ConstraintLayout actionLayout;
   public final TextView counterText;

   /**
    * Parameter names differ from the fields they fill: titleContainer is stored as contentLayout,
    * and containerLayout as bottomLayout.
    */
   private ListScreenBinding(ConstraintLayout rootLayout, TextView titleView, ImageView primaryIcon, ConstraintLayout titleContainer, RecyclerView recyclerView, ImageView avatarImage, ConstraintLayout screenLayout, EditText searchEdit, ConstraintLayout containerLayout, FooterBinding footerBinding, Space spacer, SwipeRefreshLayout refreshLayout, ImageView actionImage, ConstraintLayout actionLayout, TextView counterText) {
      this.rootLayout = rootLayout;
      this.titleText = titleView;
      this.iconImage = primaryIcon;
      this.contentLayout = titleContainer;
      this.recyclerView = recyclerView;
      this.avatarImage = avatarImage;
      this.screenLayout = screenLayout;
      this.searchEdit = searchEdit;
      this.bottomLayout = containerLayout;
      this.footerBinding = footerBinding;
      this.spacer = spacer;
      this.refreshLayout = refreshLayout;
      this.actionImage = actionImage;
      this.actionLayout = actionLayout;
      this.counterText = counterText;
   }

   public static ListScreenBinding bind(View rootView) {
      // id is reassigned before each lookup; when a lookup returns null, control falls out of the
      // nested ifs with id still set to the failing view's id.
      int id = ViewIds.listTitle;
      TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
         id = ViewIds.listIcon;
         ImageView primaryIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (primaryIcon != null) {
            id = ViewIds.listContent;
            ConstraintLayout titleContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (titleContainer != null) {
               id = ViewIds.listRecycler;
               RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (recyclerView != null) {
                  id = ViewIds.listAvatar;
                  ImageView avatarImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (avatarImage != null) {
                     id = ViewIds.searchEdit;
                     EditText searchEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
                     if (searchEdit != null) {
                        id = ViewIds.bottomLayout;
                        ConstraintLayout containerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (containerLayout != null) {
                           id = ViewIds.footer;
                           View footerView = ViewBindings.findChildViewById(rootView, id);
                           if (footerView != null) {
                              // Binding the footer can itself throw, naming a missing child of the
                              // footer rather than a view of this screen.
                              FooterBinding footers = FooterBinding.bind(footerView);
                              id = ViewIds.spacer;
                              Space spacer = (Space)ViewBindings.findChildViewById(rootView, id);
                              if (spacer != null) {
                                 id = ViewIds.refreshLayout;
                                 SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (refreshLayout != null) {
                                    id = ViewIds.actionImage;
                                    ImageView actionImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (actionImage != null) {
                                       id = ViewIds.actionLayout;
                                       ConstraintLayout actionLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (actionLayout != null) {
                                          id = ViewIds.counterText;
                                          TextView countText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (countText != null) {
                                             // The root is passed twice, as rootLayout and as
                                             // screenLayout, and must be a ConstraintLayout for
                                             // both casts.
                                             return new ListScreenBinding((ConstraintLayout)rootView, titleView, primaryIcon, titleContainer, recyclerView, avatarImage, (ConstraintLayout)rootView, searchEdit, containerLayout, footers, spacer, refreshLayout, actionImage, actionLayout, countText);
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

      // For example, if the search field is absent, id is ViewIds.searchEdit here and its resource
      // name appears in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
      // Inflating with attachToRoot false lets a non-null parent supply layout params, while
      // attaching is done by hand below and only when attach is true.
      View rootView = inflater.inflate(LayoutIds.listScreen, parent, false);
      if (attach) {
         // When attach is true, parent must not be null, or this call throws NullPointerException.
         parent.addView(rootView);
      }

      // Binding runs after attaching, so a missing view throws only after the root has already
      // been added to the parent.
      return bind(rootView);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
