/*
 * Gathers the word mode screen into typed fields: a CoordinatorLayout root holding four plain
 * views and two included sections. inflate builds the layout and passes its root to bind. bind
 * looks up six children by id and turns the two included ones into nested bindings,
 * CommonRvModeBinding and CommonHeadLayout2Binding. It then passes all of them to the private
 * constructor. The first missing child stops the lookups and raises an exception that names it.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jk.office.R;
import com.jk.office.view.XCollapsingToolbarLayout;

public final class ActivityWordModeBinding implements ViewBinding {
  @NonNull
  public final FloatingActionButton btWordBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbWordBar;

  @NonNull
  public final LinearLayout llWordHeadLayout;

  /**
   * Nested binding for the included list section. CommonRvModeBinding.bind builds it from the
   * child found under rv_word_layout.
   */
  @NonNull
  public final CommonRvModeBinding rvWordLayout;

  @NonNull
  public final Toolbar tbWordBar;

  /**
   * Nested binding for the included head section. Its bind, in CommonHeadLayout2Binding, requires
   * six more children inside that section.
   */
  @NonNull
  public final CommonHeadLayout2Binding wordHeadLayout;

  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityWordModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btWordBackTop, @NonNull XCollapsingToolbarLayout ctbWordBar,
      @NonNull LinearLayout llWordHeadLayout, @NonNull CommonRvModeBinding rvWordLayout,
      @NonNull Toolbar tbWordBar, @NonNull CommonHeadLayout2Binding wordHeadLayout) {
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
  public static ActivityWordModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, at most once. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_word_back_top;
      FloatingActionButton btWordBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btWordBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_word_bar;
      XCollapsingToolbarLayout ctbWordBar = ViewBindings.findChildViewById(rootView, id);
      if (ctbWordBar == null) {
        break missingId;
      }

      id = R.id.ll_word_head_layout;
      LinearLayout llWordHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWordHeadLayout == null) {
        break missingId;
      }

      id = R.id.rv_word_layout;
      View rvWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvWordLayout == null) {
        break missingId;
      }
      // This nested bind runs partway through the sequence. If it throws, tb_word_bar and
      // word_head_layout are never looked up.
      CommonRvModeBinding binding_rvWordLayout = CommonRvModeBinding.bind(rvWordLayout);

      id = R.id.tb_word_bar;
      Toolbar tbWordBar = ViewBindings.findChildViewById(rootView, id);
      if (tbWordBar == null) {
        break missingId;
      }

      id = R.id.word_head_layout;
      View wordHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordHeadLayout == null) {
        break missingId;
      }
      // If the head section lacks one of its own children, CommonHeadLayout2Binding.bind throws
      // its own NullPointerException. That exception names the inner id, not
      // R.id.word_head_layout.
      CommonHeadLayout2Binding binding_wordHeadLayout = CommonHeadLayout2Binding.bind(wordHeadLayout);

      return new ActivityWordModeBinding((CoordinatorLayout) rootView, btWordBackTop, ctbWordBar,
          llWordHeadLayout, binding_rvWordLayout, tbWordBar, binding_wordHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
