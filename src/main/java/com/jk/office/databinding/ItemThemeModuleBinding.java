/*
 * Binds the item_theme_module layout: a ConstraintLayout root with a text view named ivFree, a
 * background image, a module name and a title. The inflate overloads create the tree and defer to
 * bind. bind looks up the four children by ID, uses the root itself as rootLayout, and builds one
 * immutable holder. Any missing child stops the lookup with an exception.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemThemeModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as TextView, so the view at R.id.ivFree must be a TextView or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final TextView ivFree;

  @NonNull
  public final AppCompatImageView ivThemeBG;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvModuleName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemThemeModuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivFree,
      @NonNull AppCompatImageView ivThemeBG, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvModuleName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.ivThemeBG = ivThemeBG;
    this.rootLayout = rootLayout;
    this.tvModuleName = tvModuleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivFree, ivThemeBG, tvModuleName, tvTitle. For example, if the first
    // two exist but tvModuleName does not, id holds R.id.tvModuleName when the block is left.
    missingId: {
      id = R.id.ivFree;
      TextView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ivThemeBG;
      AppCompatImageView ivThemeBG = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBG == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvModuleName;
      AppCompatTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout and the first argument are the same object.
      return new ItemThemeModuleBinding((ConstraintLayout) rootView, ivFree, ivThemeBG, rootLayout,
          tvModuleName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
