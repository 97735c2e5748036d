/*
 * Gathers a head layout into typed fields: a LinearLayoutCompat root holding two image views,
 * three text views and an inner layout. It is used on its own through inflate, and also as a
 * nested binding, since ActivityWordModeBinding calls bind on the view it finds for
 * word_head_layout. bind resolves six children by id, in order, and builds the instance through
 * the private constructor. If a child is missing, it throws and names the first missing id.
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

public final class CommonHeadLayout2Binding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatTextView btSearch;

  @NonNull
  public final AppCompatImageView btVip;

  @NonNull
  public final AppCompatTextView etSearchBox;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  @NonNull
  public final AppCompatTextView tvModeName;

  /**
   * bind casts the passed view to LinearLayoutCompat. When this binding is nested, the included
   * section must have that root type, or a ClassCastException is thrown after all six lookups.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  private CommonHeadLayout2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btBack, @NonNull AppCompatTextView btSearch,
      @NonNull AppCompatImageView btVip, @NonNull AppCompatTextView etSearchBox,
      @NonNull LinearLayoutCompat searchLayout, @NonNull AppCompatTextView tvModeName) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.btVip = btVip;
    this.etSearchBox = etSearchBox;
    this.searchLayout = searchLayout;
    this.tvModeName = tvModeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeadLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeadLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes only through addView, so it happens at most once. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.common_head_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeadLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The search covers only this root's descendants. When the binding is nested, a view with the
    // same id outside this section is not matched.
    missingId: {
      id = R.id.btBack;
      AppCompatImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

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

      id = R.id.search_layout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvModeName;
      AppCompatTextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      return new CommonHeadLayout2Binding((LinearLayoutCompat) rootView, btBack, btSearch, btVip,
          etSearchBox, searchLayout, tvModeName);
    }
    // For example, if tvModeName is the only absent view, all five earlier lookups succeed and id
    // ends at R.id.tvModeName. The message then carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
