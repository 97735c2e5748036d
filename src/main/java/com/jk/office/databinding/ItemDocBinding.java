/*
 * Gives callers direct field access to the views of the item_doc layout, so they are not looked up
 * again each time. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * five child views by ID in a fixed order and stores them, with the root cast to
 * LinearLayoutCompat, in one immutable instance. Each call returns a new binding, and instances
 * share no state.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvLastModified;

  private ItemDocBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btMore,
      @NonNull LinearLayoutCompat itemLayout, @NonNull ImageView ivDocType,
      @NonNull TextView tvDocName, @NonNull TextView tvLastModified) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.itemLayout = itemLayout;
    this.ivDocType = ivDocType;
    this.tvDocName = tvDocName;
    this.tvLastModified = tvLastModified;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets that container's layout params. Attaching happens
    // separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id on the first absent
    // view. For example, if btMore is found but itemLayout is not, the error names itemLayout.
    missingId: {
      id = R.id.btMore;
      ImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayoutCompat itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      ImageView ivDocType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tvLastModified;
      TextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayoutCompat, even
      // when all five children were found.
      return new ItemDocBinding((LinearLayoutCompat) rootView, btMore, itemLayout, ivDocType,
          tvDocName, tvLastModified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
