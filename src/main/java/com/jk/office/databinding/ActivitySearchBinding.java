/*
 * Gives typed access to the views of the search screen layout, so callers do not repeat view
 * lookups. Callers get an instance from inflate, which builds the view tree and hands its root to
 * bind, or they call bind on a tree that was inflated elsewhere. bind finds eight child views by
 * id, and the private constructor stores them with the root only if every one was found. Otherwise
 * an exception names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jk.office.R;
import com.jk.office.view.ClearEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btSearch;

  @NonNull
  public final AppCompatImageView btSearchBack;

  @NonNull
  public final FloatingActionButton btSearchBackTop;

  @NonNull
  public final ClearEditText etSearchBox;

  @NonNull
  public final PageRefreshLayout pgRefreshLayout;

  @NonNull
  public final RecyclerView rvSearchMaterial;

  @NonNull
  public final RecyclerView rvSearchWords;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a tree with any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btSearch, @NonNull AppCompatImageView btSearchBack,
      @NonNull FloatingActionButton btSearchBackTop, @NonNull ClearEditText etSearchBox,
      @NonNull PageRefreshLayout pgRefreshLayout, @NonNull RecyclerView rvSearchMaterial,
      @NonNull RecyclerView rvSearchWords, @NonNull LinearLayoutCompat searchLayout) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.btSearchBack = btSearchBack;
    this.btSearchBackTop = btSearchBackTop;
    this.etSearchBox = etSearchBox;
    this.pgRefreshLayout = pgRefreshLayout;
    this.rvSearchMaterial = rvSearchMaterial;
    this.rvSearchWords = rvSearchWords;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root.
    // Attachment is always false here and is done by addView below, so the root is added at most
    // once. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required child is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if bt_search is
    // found but bt_search_back is not, id still holds R.id.bt_search_back when control leaves the
    // block, and that id is named in the message.
    missingId: {
      id = R.id.bt_search;
      AppCompatTextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_search_back;
      AppCompatImageView btSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (btSearchBack == null) {
        break missingId;
      }

      id = R.id.bt_search_back_top;
      FloatingActionButton btSearchBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btSearchBackTop == null) {
        break missingId;
      }

      id = R.id.et_search_box;
      ClearEditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.pg_refresh_layout;
      PageRefreshLayout pgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_material;
      RecyclerView rvSearchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMaterial == null) {
        break missingId;
      }

      id = R.id.rv_search_words;
      RecyclerView rvSearchWords = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchWords == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every stored field is non-null, as its
      // annotation states.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btSearch, btSearchBack,
          btSearchBackTop, etSearchBox, pgRefreshLayout, rvSearchMaterial, rvSearchWords,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
