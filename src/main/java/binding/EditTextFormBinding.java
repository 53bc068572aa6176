/*
 * Turns a view tree with a ConstraintLayout root into an object with typed fields for nine
 * children: an icon, a nested layout, two AppCompatEditText inputs, two labels and three hint
 * texts. The inflate overloads create the tree from LayoutIds.editTextForm and pass it to bind.
 * bind looks up the ids in a fixed order and builds the binding only when every child is found. A
 * missing child raises a NullPointerException that names its resource.
 */
package binding;

import app.auth.LayoutIds;
import app.auth.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextFormBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  private EditTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText editText1,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull AppCompatEditText editText2,
      @NonNull TextView hint1, @NonNull TextView hint2, @NonNull TextView hint3) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.editText1 = editText1;
    this.label1 = label1;
    this.label2 = label2;
    this.editText2 = editText2;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are dropped rather than turned into
    // LayoutParams, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is asked for, because LayoutInflater with true
    // returns the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(LayoutIds.editTextForm, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The first id that is not found ends the block: if editText1 and editText2 are both absent,
    // only editText1's id appears in the message.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.editText1;
      AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.editLabel1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.editLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.editText2;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.editHint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = ViewIds.editHint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = ViewIds.editHint3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another type fails with
      // ClassCastException once all nine children are found.
      return new EditTextFormBinding((ConstraintLayout) rootView, icon, contentLayout, editText1,
          label1, label2, editText2, hint1, hint2, hint3);
    }
    // getResourceName expands the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
