/*
 * Binds the profile layout, rooted in a LinearLayout, and exposes eleven typed child views: a
 * SmartRefreshLayout, two RadiusImageView instances and eight SuperTextView views. The inflate
 * overloads pass the tree to bind, which looks the IDs up in the order the fields are listed. bind
 * returns an instance only when all IDs are found; otherwise it throws with the first missing ID's
 * resource name.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView leftText;

  @NonNull
  public final SuperTextView menuSettings;

  @NonNull
  public final RadiusImageView plusImg;

  /**
   * Found by findViewById like the others, so it may sit anywhere under the root. bind only checks
   * that it exists.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusImageView rivHeadPic;

  @NonNull
  public final SuperTextView uid;

  @NonNull
  public final SuperTextView vip;

  @NonNull
  public final SuperTextView weixin;

  @NonNull
  public final SuperTextView xieyi;

  @NonNull
  public final SuperTextView yinsi;

  @NonNull
  public final SuperTextView zhuxiao;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView leftText,
      @NonNull SuperTextView menuSettings, @NonNull RadiusImageView plusImg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadiusImageView rivHeadPic,
      @NonNull SuperTextView uid, @NonNull SuperTextView vip, @NonNull SuperTextView weixin,
      @NonNull SuperTextView xieyi, @NonNull SuperTextView yinsi, @NonNull SuperTextView zhuxiao) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.menuSettings = menuSettings;
    this.plusImg = plusImg;
    this.refreshLayout = refreshLayout;
    this.rivHeadPic = rivHeadPic;
    this.uid = uid;
    this.vip = vip;
    this.weixin = weixin;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind must search and cast. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id naming the failed lookup. Success returns from inside, so
    // the lines after the block run only on a missing view.
    missingId: {
      id = R.id.leftText;
      SuperTextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      SuperTextView menuSettings = rootView.findViewById(id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.plus_img;
      RadiusImageView plusImg = rootView.findViewById(id);
      if (plusImg == null) {
        break missingId;
      }

      // Checked fourth. For example, if both refreshLayout and zhuxiao are absent, only
      // refreshLayout is reported, because the first break stops the search.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.uid;
      SuperTextView uid = rootView.findViewById(id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.vip;
      SuperTextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.weixin;
      SuperTextView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.xieyi;
      SuperTextView xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      SuperTextView yinsi = rootView.findViewById(id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      SuperTextView zhuxiao = rootView.findViewById(id);
      if (zhuxiao == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // lookups succeed.
      return new FragmentProfileBinding((LinearLayout) rootView, leftText, menuSettings, plusImg,
          refreshLayout, rivHeadPic, uid, vip, weixin, xieyi, yinsi, zhuxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
