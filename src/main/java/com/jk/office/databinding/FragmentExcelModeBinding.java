/*
 * Binds the views of the fragment_excel_mode layout to typed final fields so a fragment can reach
 * them without repeated lookups. Either inflate overload builds the tree and passes its root to
 * bind. Bind finds six required views by id, wraps the two included layouts in their own binding
 * classes, and constructs the object only when every view is present. Otherwise it throws, naming
 * the first missing id.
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

public final class FragmentExcelModeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btExcelBackTop;

  @NonNull
  public final XCollapsingToolbarLayout ctbExcelBar;

  /**
   * Held as the binding of the included header layout rather than as a raw view; rvExcelLayout is
   * held the same way.
   */
  @NonNull
  public final CommonHeadLayoutBinding excelHeadLayout;

  @NonNull
  public final LinearLayout llExcelHeadLayout;

  @NonNull
  public final CommonRvModeBinding rvExcelLayout;

  @NonNull
  public final Toolbar tbExcelBar;

  private FragmentExcelModeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btExcelBackTop,
      @NonNull XCollapsingToolbarLayout ctbExcelBar,
      @NonNull CommonHeadLayoutBinding excelHeadLayout,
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
  public static FragmentExcelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. Attachment, if asked for, happens next, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_excel_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcelModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. Breaking out of this block therefore
    // leaves id set to the first missing view, and the order of the checks decides which one is
    // reported.
    missingId: {
      id = R.id.bt_excel_back_top;
      FloatingActionButton btExcelBackTop = rootView.findViewById(id);
      if (btExcelBackTop == null) {
        break missingId;
      }

      id = R.id.ctb_excel_bar;
      XCollapsingToolbarLayout ctbExcelBar = rootView.findViewById(id);
      if (ctbExcelBar == null) {
        break missingId;
      }

      id = R.id.excel_head_layout;
      View excelHeadLayout = rootView.findViewById(id);
      if (excelHeadLayout == null) {
        break missingId;
      }
      // The included view is passed to CommonHeadLayoutBinding.bind so the field exposes that
      // layout's binding. This runs before the remaining checks, so it happens even when a later
      // view turns out to be missing.
      CommonHeadLayoutBinding binding_excelHeadLayout = CommonHeadLayoutBinding.bind(excelHeadLayout);

      id = R.id.ll_excel_head_layout;
      LinearLayout llExcelHeadLayout = rootView.findViewById(id);
      if (llExcelHeadLayout == null) {
        break missingId;
      }

      id = R.id.rv_excel_layout;
      View rvExcelLayout = rootView.findViewById(id);
      if (rvExcelLayout == null) {
        break missingId;
      }
      CommonRvModeBinding binding_rvExcelLayout = CommonRvModeBinding.bind(rvExcelLayout);

      id = R.id.tb_excel_bar;
      Toolbar tbExcelBar = rootView.findViewById(id);
      if (tbExcelBar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentExcelModeBinding((CoordinatorLayout) rootView, btExcelBackTop,
          ctbExcelBar, binding_excelHeadLayout, llExcelHeadLayout, binding_rvExcelLayout, tbExcelBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, the name ends in tb_excel_bar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
