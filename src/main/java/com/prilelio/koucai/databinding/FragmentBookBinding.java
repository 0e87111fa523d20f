/*
 * Binds the book fragment layout, whose LinearLayout root holds a tab indicator, three label image
 * views, a list inside a refresh container, a RelativeLayout with id vip_ui, a scroll view and a
 * text view. Callers get an instance from inflate, which builds R.layout.fragment_book and hands
 * the root to bind, or they call bind on an existing root. bind resolves all nine children by id
 * in field order, and the constructor stores each once as a final field.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id easy_indicator1; field names follow the ids with the underscores turned into
   * camel case, as vip_ui becomes vipUi.
   */
  @NonNull
  public final EasyIndicator easyIndicator1;

  @NonNull
  public final LabelImageView item1;

  @NonNull
  public final LabelImageView item2;

  @NonNull
  public final LabelImageView item3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout vipUi;

  @NonNull
  public final XUIObservableScrollView ziout;

  @NonNull
  public final TextView zitext;

  private FragmentBookBinding(@NonNull LinearLayout rootView, @NonNull EasyIndicator easyIndicator1,
      @NonNull LabelImageView item1, @NonNull LabelImageView item2, @NonNull LabelImageView item3,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout vipUi, @NonNull XUIObservableScrollView ziout,
      @NonNull TextView zitext) {
    this.rootView = rootView;
    this.easyIndicator1 = easyIndicator1;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vipUi = vipUi;
    this.ziout = ziout;
    this.zitext = zitext;
  }

  /**
   * Returns the LinearLayout root that bind was given, cast once there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when a parent is given, it supplies
   * layout params during inflation.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root rather than the parent,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Nine lookups run in order from easy_indicator1 to zitext. If item2 is missing, for example,
    // the checks stop there, so item3 and later views are never looked up, and the error names
    // item2.
    missingId: {
      id = R.id.easy_indicator1;
      EasyIndicator easyIndicator1 = rootView.findViewById(id);
      if (easyIndicator1 == null) {
        break missingId;
      }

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

      id = R.id.item3;
      LabelImageView item3 = rootView.findViewById(id);
      if (item3 == null) {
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

      id = R.id.ziout;
      XUIObservableScrollView ziout = rootView.findViewById(id);
      if (ziout == null) {
        break missingId;
      }

      id = R.id.zitext;
      TextView zitext = rootView.findViewById(id);
      if (zitext == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no constructor argument is null.
      return new FragmentBookBinding((LinearLayout) rootView, easyIndicator1, item1, item2, item3,
          recyclerView, refreshLayout, vipUi, ziout, zitext);
    }
    // getResourceName turns the saved int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
