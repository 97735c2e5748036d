/*
 * Gives typed access to the views of the theme screen layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up five children by id, and
 * the private constructor stores them along with the root. A missing child stops the lookups and
 * raises an exception that names its id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.office.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final TextView etSearchBox;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching the children, so
   * no lookup can fail for this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final LinearLayout themeSearchLayout;

  @NonNull
  private final LinearLayout rootView;

  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btSearch, @NonNull TextView etSearchBox, @NonNull LinearLayout root,
      @NonNull RecyclerView rvTheme, @NonNull LinearLayout themeSearchLayout) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btSearch = btSearch;
    this.etSearchBox = etSearchBox;
    this.root = root;
    this.rvTheme = rvTheme;
    this.themeSearchLayout = themeSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the root is added at most once. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_search_box;
      TextView etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. A root that is not a LinearLayout fails
      // here with a ClassCastException, before rvTheme and themeSearchLayout are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.themeSearchLayout;
      LinearLayout themeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeSearchLayout == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed. The root is passed twice: once as
      // rootView and once as root.
      return new ActivityThemeBinding((LinearLayout) rootView, btBack, btSearch, etSearchBox, root,
          rvTheme, themeSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
