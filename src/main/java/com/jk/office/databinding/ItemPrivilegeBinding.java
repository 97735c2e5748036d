/*
 * Binds the item_privilege layout, a LinearLayoutCompat root with one image view and one text
 * view, and exposes both as fields. The inflate overloads build the view tree and pass it to bind.
 * bind resolves the children by ID, the icon first, and returns a new immutable holder. It throws
 * if either child is absent.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ItemPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPrivilege;

  @NonNull
  public final AppCompatTextView tvPrivilege;

  private ItemPrivilegeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPrivilege, @NonNull AppCompatTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivPrivilege = ivPrivilege;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached anywhere; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the absent view. For
    // example, it names tv_privilege when only the icon exists.
    missingId: {
      id = R.id.iv_privilege;
      AppCompatImageView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      AppCompatTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // A root of any other class than LinearLayoutCompat fails here with ClassCastException.
      return new ItemPrivilegeBinding((LinearLayoutCompat) rootView, ivPrivilege, tvPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
