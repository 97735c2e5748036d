/*
 * Gives typed access to the views of the activity_detail layout, so callers need no repeated id
 * lookups. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or calls bind directly on a view that already holds the layout. bind looks up ten child
 * views by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Otherwise the private constructor sets every field once, and no field changes after
 * that.
 */
package com.jk.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;
import com.jk.office.R;
import com.jk.office.view.MyJzvdStd;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind casts the root it is given to ConstraintLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCollection;

  @NonNull
  public final SuperTextView btSave;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final ConstraintLayout hotRecommendLayout;

  @NonNull
  public final RecyclerView rvHotMode;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MyJzvdStd videoView;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * This field comes from the vip_layout id and vipLayout comes from the vipLayout id, so they are
   * two different views of different types.
   */
  @NonNull
  public final LinearLayoutCompat vipLayout1;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCollection,
      @NonNull SuperTextView btSave, @NonNull TextView btShare,
      @NonNull ConstraintLayout hotRecommendLayout, @NonNull RecyclerView rvHotMode,
      @NonNull RecyclerView rvScreenshot, @NonNull TitleBar titleBar,
      @NonNull MyJzvdStd videoView, @NonNull ConstraintLayout vipLayout,
      @NonNull LinearLayoutCompat vipLayout1) {
    this.rootView = rootView;
    this.btCollection = btCollection;
    this.btSave = btSave;
    this.btShare = btShare;
    this.hotRecommendLayout = hotRecommendLayout;
    this.rvHotMode = rvHotMode;
    this.rvScreenshot = rvScreenshot;
    this.titleBar = titleBar;
    this.videoView = videoView;
    this.vipLayout = vipLayout;
    this.vipLayout1 = vipLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs. parent is still passed so the root gets layout params suited to that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the root itself is never one of the looked-up views.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so on a break id names the view that failed. If
    // btSave is absent, for example, id is R.id.btSave and btShare through vip_layout are never
    // searched; when several views are missing, this order decides which one is reported.
    missingId: {
      id = R.id.btCollection;
      TextView btCollection = ViewBindings.findChildViewById(rootView, id);
      if (btCollection == null) {
        break missingId;
      }

      id = R.id.btSave;
      SuperTextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.hotRecommendLayout;
      ConstraintLayout hotRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRecommendLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot_mode;
      RecyclerView rvHotMode = ViewBindings.findChildViewById(rootView, id);
      if (rvHotMode == null) {
        break missingId;
      }

      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      MyJzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayoutCompat vipLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout1 == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDetailBinding((ConstraintLayout) rootView, btCollection, btSave, btShare,
          hotRecommendLayout, rvHotMode, rvScreenshot, titleBar, videoView, vipLayout, vipLayout1);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
