/*
 * Binds the adapter_book_qingshang_card_view_list_item layout, whose XUIFrameLayout root is the
 * only view it exposes. inflate creates the layout, adds it to a parent when asked, and hands the
 * root to bind. bind checks for null, casts the root, and stores it both as the root and as
 * contentView.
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

public final class AdapterBookQingshangCardViewListItemBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  /**
   * Refers to the same view as rootView, just under a public name.
   */
  @NonNull
  public final XUIFrameLayout contentView;

  private AdapterBookQingshangCardViewListItemBinding(@NonNull XUIFrameLayout rootView,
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
  public static AdapterBookQingshangCardViewListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookQingshangCardViewListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_book_qingshang_card_view_list_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookQingshangCardViewListItemBinding bind(@NonNull View rootView) {
    // Without any lookups, this check is the only place a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root's top element must be an XUIFrameLayout, or this cast throws ClassCastException.
    XUIFrameLayout contentView = (XUIFrameLayout) rootView;

    return new AdapterBookQingshangCardViewListItemBinding((XUIFrameLayout) rootView, contentView);
  }
}
