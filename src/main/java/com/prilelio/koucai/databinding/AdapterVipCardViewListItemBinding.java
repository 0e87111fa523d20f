/*
 * Binds the adapter_vip_card_view_list_item layout, which has an XUIFrameLayout root holding a
 * LabelImageView and two TextViews. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind casts the root, looks up vip_item_img, vip_item_time and
 * vip_item_title in that order, and throws a NullPointerException naming the first one missing.
 * Otherwise it builds the binding with the root stored both as rootView and as contentView.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class AdapterVipCardViewListItemBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * The same view object as rootView, exposed publicly.
   */
  @NonNull
  public final XUIFrameLayout contentView;

  @NonNull
  public final LabelImageView vipItemImg;

  @NonNull
  public final TextView vipItemTime;

  @NonNull
  public final TextView vipItemTitle;

  private AdapterVipCardViewListItemBinding(@NonNull XUIFrameLayout rootView,
      @NonNull XUIFrameLayout contentView, @NonNull LabelImageView vipItemImg,
      @NonNull TextView vipItemTime, @NonNull TextView vipItemTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.vipItemImg = vipItemImg;
    this.vipItemTime = vipItemTime;
    this.vipItemTitle = vipItemTitle;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipCardViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipCardViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vip_card_view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipCardViewListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // first. A null root passes the cast and then fails at the first findViewById.
      XUIFrameLayout contentView = (XUIFrameLayout) rootView;

      id = R.id.vip_item_img;
      LabelImageView vipItemImg = rootView.findViewById(id);
      if (vipItemImg == null) {
        break missingId;
      }

      // If vip_item_img is found but vip_item_time is not, id holds R.id.vip_item_time at the
      // break, and that name goes into the message.
      id = R.id.vip_item_time;
      TextView vipItemTime = rootView.findViewById(id);
      if (vipItemTime == null) {
        break missingId;
      }

      id = R.id.vip_item_title;
      TextView vipItemTitle = rootView.findViewById(id);
      if (vipItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view, so no field of the binding is null.
      return new AdapterVipCardViewListItemBinding((XUIFrameLayout) rootView, contentView,
          vipItemImg, vipItemTime, vipItemTitle);
    }
    // Only a break reaches this line, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
