/*
 * Gives typed access to the activity_ppt layout, rooted at a CoordinatorLayout. Five entries are
 * plain views, among them a back-top button, toolbars and two containers. Two entries,
 * pptmodeHeadLayout and rvModeLayout, are included layouts exposed as CommonHeadLayout2Binding and
 * CommonRvModeBinding objects. bind checks seven ids in a fixed order and builds each nested
 * binding the moment its view is found. The first absent id ends in a NullPointerException naming
 * it.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jk.office.R;
import com.jk.office.view.XCollapsingToolbarLayout;

public final class ActivityPptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbPptmodeBar;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final ConstraintLayout materialLayout;

  /**
   * Binding for the included header, built from the view with the pptmode_head_layout id; reach
   * the header's inner views through it.
   */
  @NonNull
  public final CommonHeadLayout2Binding pptmodeHeadLayout;

  /**
   * Nested binding for the view with the rv_mode_layout id, not a list widget itself.
   */
  @NonNull
  public final CommonRvModeBinding rvModeLayout;

  @NonNull
  public final Toolbar tbPptmodeBar;

  private ActivityPptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btBackTop,
      @NonNull XCollapsingToolbarLayout ctbPptmodeBar, @NonNull LinearLayout llHeadLayout,
      @NonNull ConstraintLayout materialLayout, @NonNull CommonHeadLayout2Binding pptmodeHeadLayout,
      @NonNull CommonRvModeBinding rvModeLayout, @NonNull Toolbar tbPptmodeBar) {
    this.rootView = rootView;
    this.btBackTop = btBackTop;
    this.ctbPptmodeBar = ctbPptmodeBar;
    this.llHeadLayout = llHeadLayout;
    this.materialLayout = materialLayout;
    this.pptmodeHeadLayout = pptmodeHeadLayout;
    this.rvModeLayout = rvModeLayout;
    this.tbPptmodeBar = tbPptmodeBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; any attaching
    // follows.
    View root = inflater.inflate(R.layout.activity_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // Order matters for the report: if both bt_back_top and tb_pptmode_bar are absent, id holds
    // R.id.bt_back_top at the break, so only that name appears in the message.
    missingId: {
      id = R.id.bt_back_top;
      FloatingActionButton btBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_pptmode_bar;
      XCollapsingToolbarLayout ctbPptmodeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctbPptmodeBar == null) {
        break missingId;
      }

      id = R.id.ll_head_layout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.materialLayout;
      ConstraintLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.pptmode_head_layout;
      // Fetched as a plain View because the field stores a binding; it becomes the root handed to
      // the nested bind.
      View pptmodeHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptmodeHeadLayout == null) {
        break missingId;
      }
      // Built before rv_mode_layout and tb_pptmode_bar are searched, so it exists even when a
      // later lookup fails and this call throws.
      CommonHeadLayout2Binding binding_pptmodeHeadLayout = CommonHeadLayout2Binding.bind(pptmodeHeadLayout);

      id = R.id.rv_mode_layout;
      View rvModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvModeLayout == null) {
        break missingId;
      }
      // Created the same way as the header binding; tb_pptmode_bar is still unchecked at this
      // point.
      CommonRvModeBinding binding_rvModeLayout = CommonRvModeBinding.bind(rvModeLayout);

      id = R.id.tb_pptmode_bar;
      Toolbar tbPptmodeBar = ViewBindings.findChildViewById(rootView, id);
      if (tbPptmodeBar == null) {
        break missingId;
      }

      // Reached only when all seven ids were found; the cast requires a CoordinatorLayout root.
      return new ActivityPptBinding((CoordinatorLayout) rootView, btBackTop, ctbPptmodeBar,
          llHeadLayout, materialLayout, binding_pptmodeHeadLayout, binding_rvModeLayout,
          tbPptmodeBar);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
