/*
 * Maps the activity_top layout onto typed references: the ViewPager, three ImageViews, the log-in
 * and sign-up buttons, and the ConstraintLayout root. inflate builds the tree and delegates to
 * bind, which walks the required ids one after another and returns a binding only when all six are
 * found.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_top.xml (the signed-out top screen): the intro pager, its page marks and the two buttons. */
public final class ActivityTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton signUpButton;

  private ActivityTopBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull MaterialButton loginButton, @NonNull MaterialButton signUpButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; a non-null parent is needed when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Each found view opens the next nested check, and a null at any depth drops out of all the
    // ifs to the throw below with id still holding the lookup that failed; if image_three is
    // missing, pager and image_two pass and the message names image_three.
    int id = R.id.pager;
    ViewPager pager = ViewBindings.findChildViewById(rootView, id);
    if (pager != null) {
      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo != null) {
        id = R.id.image_three;
        ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree != null) {
          id = R.id.image_four;
          ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
          if (imageFour != null) {
            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton != null) {
              id = R.id.sign_up_button;
              MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
              if (signUpButton != null) {
                // The root is cast to ConstraintLayout, so a layout with another kind of root
                // throws ClassCastException here.
                return new ActivityTopBinding((ConstraintLayout) rootView, pager, imageTwo, imageThree,
                    imageFour, loginButton, signUpButton);
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
