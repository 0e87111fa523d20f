/*
 * Binds the adapter_news_card_view_list_item layout, whose XUIFrameLayout root is the only view it
 * exposes. inflate builds the layout and passes its root to bind. bind rejects a null root, then
 * stores the cast root both as rootView and as contentView.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class AdapterNewsCardViewListItemBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root for both.
   */
  @NonNull
  public final XUIFrameLayout contentView;

  private AdapterNewsCardViewListItemBinding(@NonNull XUIFrameLayout rootView,
      @NonNull XUIFrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewsCardViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewsCardViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_news_card_view_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewsCardViewListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Throwing here is the only null check, since bind does no findViewById call that would fail
      // on its own.
      throw new NullPointerException("rootView");
    }

    // A root of any type other than XUIFrameLayout throws ClassCastException at this cast.
    XUIFrameLayout contentView = (XUIFrameLayout) rootView;

    return new AdapterNewsCardViewListItemBinding((XUIFrameLayout) rootView, contentView);
  }
}
