/*
 * Binds the guide-tips dialog layout's views to typed final fields. Both inflate overloads build
 * the layout from R.layout.dialog_guide_tips and pass its root to bind, and bind can also be
 * called on a root built elsewhere. bind resolves seven child views by id and hands them to the
 * private constructor, so the fields are set once and never reassigned.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public final class DialogGuideTipsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbIgnore;

  @NonNull
  public final XUIAlphaImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final XUIAlphaTextView tvNext;

  @NonNull
  public final XUIAlphaTextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  private DialogGuideTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbIgnore, @NonNull XUIAlphaImageView ivClose,
      @NonNull AppCompatImageView ivTop, @NonNull TextView tvContent,
      @NonNull XUIAlphaTextView tvNext, @NonNull XUIAlphaTextView tvPrevious,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbIgnore = cbIgnore;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static DialogGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent instead of the
    // inflated root, and bind must search from the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_guide_tips, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // id holds the last id tried, so after a break it names the view that was not found; lookups
    // run in field order and only the first miss is reported.
    missingId: {
      id = R.id.cb_ignore;
      AppCompatCheckBox cbIgnore = rootView.findViewById(id);
      if (cbIgnore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      XUIAlphaImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      XUIAlphaTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      XUIAlphaTextView tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGuideTipsBinding((LinearLayout) rootView, cbIgnore, ivClose, ivTop,
          tvContent, tvNext, tvPrevious, tvTitle);
    }
    // getResourceName gives the package:type/name form, for example
    // com.prilelio.koucai:id/cb_ignore if the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
