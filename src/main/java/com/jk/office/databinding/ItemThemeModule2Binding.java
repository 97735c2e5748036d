/*
 * Binds the item_theme_module_2 layout, whose ConstraintLayout root holds a background image and
 * two text views. bind looks up the background, the module name and the title by ID, in that
 * order. It fills rootLayout with the root itself and returns one holder. The first child that
 * cannot be found ends the lookup with an exception naming it.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemThemeModule2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeBG;

  /**
   * This is the same ConstraintLayout object as rootView, so changes made through either field
   * reach the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvTitle;

  private ItemThemeModule2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeBG, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvModuleName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ItemThemeModule2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeModule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_module_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeModule2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivThemeBG;
      ImageView ivThemeBG = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBG == null) {
        break missingId;
      }

      // This field is taken from the root without a search, so it can never be the missing view
      // reported below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvModuleName;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemThemeModule2Binding((ConstraintLayout) rootView, ivThemeBG, rootLayout,
          tvModuleName, tvTitle);
    }
    // Reached only through a break, when id holds the ID that was just searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
