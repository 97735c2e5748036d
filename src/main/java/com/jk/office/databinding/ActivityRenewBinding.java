/*
 * Gives typed access to the activity_renew layout, rooted at a NestedScrollView. Its fields cover
 * a close image, a thumbnail, a FufeiCommonPayView, two text views and a WebView. inflate builds
 * the layout and calls bind, which looks up all six children by id in a fixed order. If any child
 * is absent, bind throws a NullPointerException naming the first one missing; otherwise all six
 * fields are set once.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.jk.office.R;

public final class ActivityRenewBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the given root to NestedScrollView, so the layout root
   * must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvVipTime;

  @NonNull
  public final WebView webview;

  private ActivityRenewBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivThumb, @NonNull FufeiCommonPayView payView,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvVipTime,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivThumb = ivThumb;
    this.payView = payView;
    this.tvNickName = tvNickName;
    this.tvVipTime = tvVipTime;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is done
    // below when asked.
    View root = inflater.inflate(R.layout.activity_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // Searches run iv_close first and webview last; for example, with only webview absent, every
    // other view is found and then id holds R.id.webview at the break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      AppCompatTextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails with ClassCastException for any
      // root that is not a NestedScrollView.
      return new ActivityRenewBinding((NestedScrollView) rootView, ivClose, ivThumb, payView,
          tvNickName, tvVipTime, webview);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
