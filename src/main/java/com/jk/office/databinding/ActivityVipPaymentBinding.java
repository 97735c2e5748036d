/*
 * Gathers the views of the VIP payment layout, whose root is a FrameLayout, into one object of
 * typed fields. inflate builds the layout and passes its root to bind. bind finds eight views by
 * id, wraps the review child in its own CommonReviewBinding, and passes everything to the private
 * constructor. The first missing view ends the lookups with an exception that names its id.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.office.R;
import com.jk.office.view.AutoScrollRecyclerView;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public final class ActivityVipPaymentBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout bottomLayout;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final WebView payWebView;

  /**
   * A nested binding, not a plain view. bind finds the review child and passes it to
   * CommonReviewBinding.bind, so callers reach the review's own views through this object.
   */
  @NonNull
  public final CommonReviewBinding review;

  @NonNull
  public final AutoScrollRecyclerView rvFun;

  @NonNull
  public final Banner vipBanner;

  /**
   * Same object as rootView. bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout vipContent;

  @NonNull
  private final FrameLayout rootView;

  private ActivityVipPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout bottomLayout, @NonNull TextView btnRestore, @NonNull ImageView icBack,
      @NonNull FufeiCommonPayView payView, @NonNull WebView payWebView,
      @NonNull CommonReviewBinding review, @NonNull AutoScrollRecyclerView rvFun,
      @NonNull Banner vipBanner, @NonNull FrameLayout vipContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnRestore = btnRestore;
    this.icBack = icBack;
    this.payView = payView;
    this.payWebView = payWebView;
    this.review = review;
    this.rvFun = rvFun;
    this.vipBanner = vipBanner;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached once, through addView, which needs
    // a non-null parent when attachToParent is true. Attachment happens before bind can throw.
    View root = inflater.inflate(R.layout.activity_vip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ShadowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.payWebView;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      // Called only after the review view is known to exist. Nothing here catches a failure inside
      // the nested bind, so it reaches the caller unchanged.
      CommonReviewBinding binding_review = CommonReviewBinding.bind(review);

      id = R.id.rvFun;
      AutoScrollRecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.vipBanner;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The root is reused as vipContent without a lookup. A root that is not a FrameLayout fails
      // here with a ClassCastException, after all eight lookups have passed.
      FrameLayout vipContent = (FrameLayout) rootView;

      return new ActivityVipPaymentBinding((FrameLayout) rootView, bottomLayout, btnRestore, icBack,
          payView, payWebView, binding_review, rvFun, vipBanner, vipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
