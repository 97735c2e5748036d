/*
 * Binds the views of the fragment_mode layout to typed final fields: a back-to-top button, a
 * collapsing toolbar, a header container, a toolbar and two included layouts. Inflate creates the
 * tree and forwards its root to bind. Bind checks each required id in a fixed order and builds the
 * binding only if all six are found. Otherwise it throws with the resource name of the first one
 * missing.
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

public final class FragmentModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbPptmodeBar;

  @NonNull
  public final LinearLayout llHeadLayout;

  /**
   * Holds the binding of the included header layout rather than the view itself; rvModeLayout
   * follows the same pattern.
   */
  @NonNull
  public final CommonHeadLayoutBinding pptmodeHeadLayout;

  @NonNull
  public final CommonRvModeBinding rvModeLayout;

  @NonNull
  public final Toolbar tbPptmodeBar;

  private FragmentModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btBackTop, @NonNull XCollapsingToolbarLayout ctbPptmodeBar,
      @NonNull LinearLayout llHeadLayout, @NonNull CommonHeadLayoutBinding pptmodeHeadLayout,
      @NonNull CommonRvModeBinding rvModeLayout, @NonNull Toolbar tbPptmodeBar) {
    this.rootView = rootView;
    this.btBackTop = btBackTop;
    this.ctbPptmodeBar = ctbPptmodeBar;
    this.llHeadLayout = llHeadLayout;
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
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here because attachToRoot is false. The explicit
    // addView below does the attaching, so a null parent with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.fragment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // updated just before each lookup, the error names exactly the view whose check failed.
    missingId: {
      id = R.id.bt_back_top;
      FloatingActionButton btBackTop = rootView.findViewById(id);
      if (btBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_pptmode_bar;
      XCollapsingToolbarLayout ctbPptmodeBar = rootView.findViewById(id);
      if (ctbPptmodeBar == null) {
        break missingId;
      }

      id = R.id.ll_head_layout;
      LinearLayout llHeadLayout = rootView.findViewById(id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.pptmode_head_layout;
      View pptmodeHeadLayout = rootView.findViewById(id);
      if (pptmodeHeadLayout == null) {
        break missingId;
      }
      // Wraps the included header view in its own binding before the next lookups. If a later view
      // is missing, this work is discarded when the exception is thrown.
      CommonHeadLayoutBinding binding_pptmodeHeadLayout = CommonHeadLayoutBinding.bind(pptmodeHeadLayout);

      id = R.id.rv_mode_layout;
      View rvModeLayout = rootView.findViewById(id);
      if (rvModeLayout == null) {
        break missingId;
      }
      CommonRvModeBinding binding_rvModeLayout = CommonRvModeBinding.bind(rvModeLayout);

      id = R.id.tb_pptmode_bar;
      Toolbar tbPptmodeBar = rootView.findViewById(id);
      if (tbPptmodeBar == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means a layout whose root is another view type
      // throws ClassCastException here.
      return new FragmentModeBinding((CoordinatorLayout) rootView, btBackTop, ctbPptmodeBar,
          llHeadLayout, binding_pptmodeHeadLayout, binding_rvModeLayout, tbPptmodeBar);
    }
    // Only reachable by breaking out of the block. For instance, if pptmode_head_layout is absent,
    // id still holds that id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
