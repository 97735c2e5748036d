/*
 * Gives typed access to the activity_excel_mode layout, rooted at a CoordinatorLayout. Four
 * entries are plain views. Two, excelHeadLayout and rvExcelLayout, are included layouts exposed as
 * their own binding objects: the view found for each is passed to CommonHeadLayout2Binding.bind or
 * CommonRvModeBinding.bind. bind searches in a fixed order and throws a NullPointerException
 * naming the first absent id. Each nested binding is built as soon as its view is found, before
 * later ids are checked.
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

public final class ActivityExcelModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btExcelBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbExcelBar;

  /**
   * Binding for the included header layout; its inner views are reached through this object, not
   * as fields of this class.
   */
  @NonNull
  public final CommonHeadLayout2Binding excelHeadLayout;

  @NonNull
  public final LinearLayout llExcelHeadLayout;

  /**
   * Same pattern as excelHeadLayout: a nested binding for the included list layout, not a
   * RecyclerView.
   */
  @NonNull
  public final CommonRvModeBinding rvExcelLayout;

  @NonNull
  public final Toolbar tbExcelBar;

  private ActivityExcelModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btExcelBackTop,
      @NonNull XCollapsingToolbarLayout ctbExcelBar,
      @NonNull CommonHeadLayout2Binding excelHeadLayout,
      @NonNull LinearLayout llExcelHeadLayout, @NonNull CommonRvModeBinding rvExcelLayout,
      @NonNull Toolbar tbExcelBar) {
    this.rootView = rootView;
    this.btExcelBackTop = btExcelBackTop;
    this.ctbExcelBar = ctbExcelBar;
    this.excelHeadLayout = excelHeadLayout;
    this.llExcelHeadLayout = llExcelHeadLayout;
    this.rvExcelLayout = rvExcelLayout;
    this.tbExcelBar = tbExcelBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_excel_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelModeBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_excel_back_top;
      FloatingActionButton btExcelBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btExcelBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_excel_bar;
      XCollapsingToolbarLayout ctbExcelBar = ViewBindings.findChildViewById(rootView, id);
      if (ctbExcelBar == null) {
        break missingId;
      }

      id = R.id.excel_head_layout;
      // Fetched as a plain View because the field stores a binding; this view becomes the root of
      // the nested bind call below.
      View excelHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (excelHeadLayout == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so this nested binding is built even if a later
      // lookup fails and the whole call throws.
      CommonHeadLayout2Binding binding_excelHeadLayout = CommonHeadLayout2Binding.bind(excelHeadLayout);

      id = R.id.ll_excel_head_layout;
      LinearLayout llExcelHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExcelHeadLayout == null) {
        break missingId;
      }

      id = R.id.rv_excel_layout;
      View rvExcelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvExcelLayout == null) {
        break missingId;
      }
      // Built the same way as the header binding, and at the same point in the order, before
      // tb_excel_bar is searched.
      CommonRvModeBinding binding_rvExcelLayout = CommonRvModeBinding.bind(rvExcelLayout);

      id = R.id.tb_excel_bar;
      Toolbar tbExcelBar = ViewBindings.findChildViewById(rootView, id);
      if (tbExcelBar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new ActivityExcelModeBinding((CoordinatorLayout) rootView, btExcelBackTop, ctbExcelBar,
          binding_excelHeadLayout, llExcelHeadLayout, binding_rvExcelLayout, tbExcelBar);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
