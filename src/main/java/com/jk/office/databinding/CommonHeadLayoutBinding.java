/*
 * Holds typed references to the views of the common_head_layout resource: a LinearLayoutCompat
 * root, a search text view, a search-box text view, a VIP image, a mode-name image and a search
 * container. Both inflate overloads build the tree and pass its root to bind. bind looks up the
 * five child ids in a fixed order. It either packages them into an immutable instance or throws an
 * exception naming the first id it cannot find. Callers then reach the tree through getRoot and
 * the public final fields.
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

public final class CommonHeadLayoutBinding implements ViewBinding {
  /**
   * Set once from the view given to bind, cast to LinearLayoutCompat; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btSearch;

  @NonNull
  public final AppCompatImageView btVip;

  @NonNull
  public final AppCompatTextView etSearchBox;

  @NonNull
  public final AppCompatImageView ivModeName;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  private CommonHeadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btSearch, @NonNull AppCompatImageView btVip,
      @NonNull AppCompatTextView etSearchBox, @NonNull AppCompatImageView ivModeName,
      @NonNull LinearLayoutCompat searchLayout) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.btVip = btVip;
    this.etSearchBox = etSearchBox;
    this.ivModeName = ivModeName;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.common_head_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, which skips the return; id still holds the id that
    // was not found.
    missingId: {
      id = R.id.bt_search;
      AppCompatTextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      AppCompatImageView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.et_search_box;
      AppCompatTextView etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.iv_mode_name;
      AppCompatImageView ivModeName = ViewBindings.findChildViewById(rootView, id);
      if (ivModeName == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new CommonHeadLayoutBinding((LinearLayoutCompat) rootView, btSearch, btVip,
          etSearchBox, ivModeName, searchLayout);
    }
    // For example, if bt_search is found but bt_vip is not, id equals R.id.bt_vip here, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
