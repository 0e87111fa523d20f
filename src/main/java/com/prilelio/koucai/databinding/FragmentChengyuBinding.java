/*
 * Binds the views of R.layout.fragment_chengyu, a RelativeLayout holding a SuperButton, a pinyin
 * text view, a scroll view and two more text views. inflate builds the layout and passes its root
 * to bind. bind looks up the five children by id and throws for the first one not found, and the
 * private constructor stores them as final fields. Its ids are those of the fragment_bei binding
 * plus pinyin.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public final class FragmentChengyuBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton change;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final XUIObservableScrollView ziout;

  @NonNull
  public final TextView zitext;

  @NonNull
  public final TextView zitexttitle;

  private FragmentChengyuBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton change,
      @NonNull TextView pinyin, @NonNull XUIObservableScrollView ziout,
      @NonNull TextView zitext, @NonNull TextView zitexttitle) {
    this.rootView = rootView;
    this.change = change;
    this.pinyin = pinyin;
    this.ziout = ziout;
    this.zitext = zitext;
    this.zitexttitle = zitexttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChengyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChengyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches;
    // attachToParent is applied by hand.
    View root = inflater.inflate(R.layout.fragment_chengyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChengyuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // pinyin is looked up second, after change; if the layout lacks pinyin, the error names it and
    // the three later lookups are skipped.
    missingId: {
      id = R.id.change;
      SuperButton change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = rootView.findViewById(id);
      if (pinyin == null) {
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

      id = R.id.zitexttitle;
      TextView zitexttitle = rootView.findViewById(id);
      if (zitexttitle == null) {
        break missingId;
      }

      return new FragmentChengyuBinding((RelativeLayout) rootView, change, pinyin, ziout, zitext,
          zitexttitle);
    }
    // Converts the int id to its package:type/name form, such as com.prilelio.koucai:id/pinyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
