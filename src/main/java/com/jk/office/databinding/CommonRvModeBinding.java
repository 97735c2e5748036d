/*
 * Binds the common_rv_mode resource: a LinearLayoutCompat root containing a PageRefreshLayout and
 * two RecyclerViews, one for keywords and one for material. The inflate overloads build the tree
 * and hand it to bind. bind looks up the three children in a fixed order and returns an instance
 * that holds them. If one is absent, it throws an exception naming that id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.jk.office.R;

public final class CommonRvModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout pgRefreshLayout;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvMaterial;

  private CommonRvModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageRefreshLayout pgRefreshLayout, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvMaterial) {
    this.rootView = rootView;
    this.pgRefreshLayout = pgRefreshLayout;
    this.rvKeywords = rvKeywords;
    this.rvMaterial = rvMaterial;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRvModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRvModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether it is attached depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.common_rv_mode, parent, false);
    // With attachToParent true, parent must be non-null or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRvModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leads straight to the exception, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.pg_refresh_layout;
      PageRefreshLayout pgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_keywords;
      // Checked after pg_refresh_layout, so if both are missing only pg_refresh_layout is
      // reported.
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayoutCompat and
      // throws ClassCastException otherwise.
      return new CommonRvModeBinding((LinearLayoutCompat) rootView, pgRefreshLayout, rvKeywords,
          rvMaterial);
    }
    // getResourceName turns the numeric id into the resource's name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
