/*
 * Binds the view_mine_notvip layout, a ConstraintLayout root with two TextViews, giving typed
 * access after a single lookup pass in bind; inflate builds the tree, optionally adds it to a
 * parent and then binds it.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ViewMineNotvipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fufeicommonVipDes;

  @NonNull
  public final TextView fufeicommonVipTitle;

  /**
   * Private, so instances come only from bind after both text views were found.
   */
  private ViewMineNotvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fufeicommonVipDes, @NonNull TextView fufeicommonVipTitle) {
    this.rootView = rootView;
    this.fufeicommonVipDes = fufeicommonVipDes;
    this.fufeicommonVipTitle = fufeicommonVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineNotvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineNotvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_mine_notvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineNotvipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fufeicommon_vip_des;
      // fufeicommonVipDes is checked before fufeicommonVipTitle, so if both are missing the
      // message names fufeicommon_vip_des.
      TextView fufeicommonVipDes = ViewBindings.findChildViewById(rootView, id);
      if (fufeicommonVipDes == null) {
        break missingId;
      }

      id = R.id.fufeicommon_vip_title;
      TextView fufeicommonVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fufeicommonVipTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups; a root of a different
      // type throws ClassCastException.
      return new ViewMineNotvipBinding((ConstraintLayout) rootView, fufeicommonVipDes,
          fufeicommonVipTitle);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
