/*
 * Gives typed access to the views of R.layout.fragment_book_qing_shang: two label image views, a
 * list, a refresh container and a RelativeLayout with id vip_ui, all under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which finds the five children by id and
 * throws for the first missing one. The private constructor then keeps them as final fields.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class FragmentBookQingShangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelImageView item1;

  @NonNull
  public final LabelImageView item2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout vipUi;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentBookQingShangBinding(@NonNull LinearLayout rootView, @NonNull LabelImageView item1,
      @NonNull LabelImageView item2, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout vipUi) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vipUi = vipUi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookQingShangBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookQingShangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not the parent, is returned and searched;
    // attachToParent is applied by addView.
    View root = inflater.inflate(R.layout.fragment_book_qing_shang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookQingShangBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Checks run item1, item2, recyclerView, refreshLayout, vipUi; if both item views are absent,
    // only item1 appears in the error.
    missingId: {
      id = R.id.item1;
      LabelImageView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LabelImageView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vip_ui;
      RelativeLayout vipUi = rootView.findViewById(id);
      if (vipUi == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element, as getRoot's declared return type expects.
      return new FragmentBookQingShangBinding((LinearLayout) rootView, item1, item2, recyclerView,
          refreshLayout, vipUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
