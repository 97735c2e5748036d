/*
 * Wraps the item_home_material layout, whose root is a CardView holding a picture view and a name
 * view, and exposes them as fields. inflate builds the tree and calls bind. bind finds the two
 * children by ID and reuses the root itself as materialLayout. A missing child stops binding with
 * an exception that names its ID.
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

public final class ItemHomeMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMaterialPicture;

  /**
   * This is the same object as the root view, not a separate child: bind assigns it from the cast
   * root.
   */
  @NonNull
  public final CardView materialLayout;

  @NonNull
  public final AppCompatTextView tvMaterialName;

  private ItemHomeMaterialBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivMaterialPicture, @NonNull CardView materialLayout,
      @NonNull AppCompatTextView tvMaterialName) {
    this.rootView = rootView;
    this.ivMaterialPicture = ivMaterialPicture;
    this.materialLayout = materialLayout;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and the root is attached below instead.
    // Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_material_picture;
      AppCompatImageView ivMaterialPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialPicture == null) {
        break missingId;
      }

      // No search is made and id is not updated here, because the root itself fills this field. A
      // missing-view error can therefore only name the picture or the name view.
      CardView materialLayout = (CardView) rootView;

      id = R.id.tv_material_name;
      AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new ItemHomeMaterialBinding((CardView) rootView, ivMaterialPicture, materialLayout,
          tvMaterialName);
    }
    // getResourceName turns the stored numeric ID back into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
