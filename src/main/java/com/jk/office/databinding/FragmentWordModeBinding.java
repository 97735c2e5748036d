/*
 * Binds the views of the fragment_word_mode layout to typed final fields used by a fragment.
 * Inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. Bind
 * resolves six required ids in order, wrapping the list and header includes in their own binding
 * classes. It either returns a complete binding or throws naming the first id not found.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jk.office.R;
import com.jk.office.view.XCollapsingToolbarLayout;

public final class FragmentWordModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btWordBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbWordBar;

  @NonNull
  public final LinearLayout llWordHeadLayout;

  /**
   * Holds the binding of the included list layout; wordHeadLayout likewise holds the header
   * include's binding.
   */
  @NonNull
  public final CommonRvModeBinding rvWordLayout;

  @NonNull
  public final Toolbar tbWordBar;

  @NonNull
  public final CommonHeadLayoutBinding wordHeadLayout;

  private FragmentWordModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btWordBackTop, @NonNull XCollapsingToolbarLayout ctbWordBar,
      @NonNull LinearLayout llWordHeadLayout, @NonNull CommonRvModeBinding rvWordLayout,
      @NonNull Toolbar tbWordBar, @NonNull CommonHeadLayoutBinding wordHeadLayout) {
    this.rootView = rootView;
    this.btWordBackTop = btWordBackTop;
    this.ctbWordBar = ctbWordBar;
    this.llWordHeadLayout = llWordHeadLayout;
    this.rvWordLayout = rvWordLayout;
    this.tbWordBar = tbWordBar;
    this.wordHeadLayout = wordHeadLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so the parent only shapes the layout parameters. Adding to
    // the parent is done explicitly afterward, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordModeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so when a null result breaks out of this block, id
    // identifies the view that failed. With several missing views, the earliest in this order is
    // reported.
    missingId: {
      id = R.id.bt_word_back_top;
      FloatingActionButton btWordBackTop = rootView.findViewById(id);
      if (btWordBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_word_bar;
      XCollapsingToolbarLayout ctbWordBar = rootView.findViewById(id);
      if (ctbWordBar == null) {
        break missingId;
      }

      id = R.id.ll_word_head_layout;
      LinearLayout llWordHeadLayout = rootView.findViewById(id);
      if (llWordHeadLayout == null) {
        break missingId;
      }

      id = R.id.rv_word_layout;
      View rvWordLayout = rootView.findViewById(id);
      if (rvWordLayout == null) {
        break missingId;
      }
      // The included list view is handed to its binding class as soon as it is found, before
      // tb_word_bar and word_head_layout are checked.
      CommonRvModeBinding binding_rvWordLayout = CommonRvModeBinding.bind(rvWordLayout);

      id = R.id.tb_word_bar;
      Toolbar tbWordBar = rootView.findViewById(id);
      if (tbWordBar == null) {
        break missingId;
      }

      id = R.id.word_head_layout;
      View wordHeadLayout = rootView.findViewById(id);
      if (wordHeadLayout == null) {
        break missingId;
      }
      // The header include is checked last here, so its absence is reported only after every other
      // view has been found.
      CommonHeadLayoutBinding binding_wordHeadLayout = CommonHeadLayoutBinding.bind(wordHeadLayout);

      // The root must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentWordModeBinding((CoordinatorLayout) rootView, btWordBackTop, ctbWordBar,
          llWordHeadLayout, binding_rvWordLayout, tbWordBar, binding_wordHeadLayout);
    }
    // Reached only via break. getResourceName converts the stored numeric id to its name; if only
    // the toolbar is missing, for example, the message ends with tb_word_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
