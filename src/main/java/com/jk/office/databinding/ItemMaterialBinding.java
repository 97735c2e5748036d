/*
 * Binds the item_material layout, a CardView root holding a picture view and a name view, and
 * exposes both as public fields. Unlike ItemHomeMaterialBinding, it has no public field for the
 * root: the root is kept only as the private value behind getRoot. inflate builds the tree and
 * defers to bind, which checks the picture before the name.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMaterialPicture;

  @NonNull
  public final AppCompatTextView tvMaterialName;

  private ItemMaterialBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivMaterialPicture,
      @NonNull AppCompatTextView tvMaterialName) {
    this.rootView = rootView;
    this.ivMaterialPicture = ivMaterialPicture;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true the root is
    // added here afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block falls through to the exception on the first null lookup, with id still holding the
    // ID that was not found.
    missingId: {
      id = R.id.iv_material_picture;
      AppCompatImageView ivMaterialPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialPicture == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new ItemMaterialBinding((CardView) rootView, ivMaterialPicture, tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
