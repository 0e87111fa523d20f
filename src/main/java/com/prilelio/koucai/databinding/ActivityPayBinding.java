/*
 * Holds direct references to the views of the activity_pay layout so callers can reach them
 * without their own findViewById calls. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from calling bind on a view tree that already exists. bind
 * looks up twenty-eight child views by ID and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. When every lookup succeeds, bind passes the root and
 * all found views to the private constructor, and getRoot later returns that same root.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts it to LinearLayout, so the layout's top element must be
   * one, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null once constructed, because bind reaches the
   * constructor only after every lookup has found its view. The declared type must match the real
   * view class, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final TextView alphaTv;

  @NonNull
  public final TextView alphaTv2;

  @NonNull
  public final TextView alphaTv21;

  @NonNull
  public final TextView alphaTv212;

  @NonNull
  public final TextView alphaTv3;

  @NonNull
  public final TextView alphaTv32;

  @NonNull
  public final XUILinearLayout centercard;

  @NonNull
  public final XUILinearLayout centercard2;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LabelImageView ivImage;

  @NonNull
  public final LabelImageView ivImage2;

  @NonNull
  public final TextView nametext;

  @NonNull
  public final TextView nametextcontent;

  @NonNull
  public final ShadowButton payButton;

  @NonNull
  public final ShadowButton payButton2;

  @NonNull
  public final ImageView plusback;

  @NonNull
  public final ImageView plustext;

  @NonNull
  public final ImageView plustext2;

  @NonNull
  public final ImageView plustext3;

  @NonNull
  public final TextView radiusTv1;

  @NonNull
  public final TextView radiusTv2;

  @NonNull
  public final TextView radiusTv3;

  @NonNull
  public final RadiusImageView rivHeadPic;

  @NonNull
  public final XUILinearLayout text1;

  @NonNull
  public final ConstraintLayout text2;

  @NonNull
  public final ConstraintLayout text3;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView yueMoney;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView alphaTv,
      @NonNull TextView alphaTv2, @NonNull TextView alphaTv21, @NonNull TextView alphaTv212,
      @NonNull TextView alphaTv3, @NonNull TextView alphaTv32,
      @NonNull XUILinearLayout centercard, @NonNull XUILinearLayout centercard2,
      @NonNull ImageButton close, @NonNull LabelImageView ivImage,
      @NonNull LabelImageView ivImage2, @NonNull TextView nametext,
      @NonNull TextView nametextcontent, @NonNull ShadowButton payButton,
      @NonNull ShadowButton payButton2, @NonNull ImageView plusback, @NonNull ImageView plustext,
      @NonNull ImageView plustext2, @NonNull ImageView plustext3, @NonNull TextView radiusTv1,
      @NonNull TextView radiusTv2, @NonNull TextView radiusTv3,
      @NonNull RadiusImageView rivHeadPic, @NonNull XUILinearLayout text1,
      @NonNull ConstraintLayout text2, @NonNull ConstraintLayout text3,
      @NonNull LinearLayout toolbar, @NonNull TextView yueMoney) {
    this.rootView = rootView;
    this.alphaTv = alphaTv;
    this.alphaTv2 = alphaTv2;
    this.alphaTv21 = alphaTv21;
    this.alphaTv212 = alphaTv212;
    this.alphaTv3 = alphaTv3;
    this.alphaTv32 = alphaTv32;
    this.centercard = centercard;
    this.centercard2 = centercard2;
    this.close = close;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.nametext = nametext;
    this.nametextcontent = nametextcontent;
    this.payButton = payButton;
    this.payButton2 = payButton2;
    this.plusback = plusback;
    this.plustext = plustext;
    this.plustext2 = plustext2;
    this.plustext3 = plustext3;
    this.radiusTv1 = radiusTv1;
    this.radiusTv2 = radiusTv2;
    this.radiusTv3 = radiusTv3;
    this.rivHeadPic = rivHeadPic;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
    this.yueMoney = yueMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it itself.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, even when
    // attaching. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The lookups search rootView and all of its descendants, so views inside nested containers are
   * found as well. A null rootView fails at the first findViewById call with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the error code
    // below with id still holding the ID that failed. For example, if alpha_tv and alpha_tv2 are
    // found but alpha_tv21 is not, id is R.id.alpha_tv21 when the block ends.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the right view. A lookup
      // added without this step would report the previous ID instead.
      id = R.id.alpha_tv;
      TextView alphaTv = rootView.findViewById(id);
      if (alphaTv == null) {
        break missingId;
      }

      id = R.id.alpha_tv2;
      TextView alphaTv2 = rootView.findViewById(id);
      if (alphaTv2 == null) {
        break missingId;
      }

      id = R.id.alpha_tv21;
      TextView alphaTv21 = rootView.findViewById(id);
      if (alphaTv21 == null) {
        break missingId;
      }

      id = R.id.alpha_tv212;
      TextView alphaTv212 = rootView.findViewById(id);
      if (alphaTv212 == null) {
        break missingId;
      }

      id = R.id.alpha_tv3;
      TextView alphaTv3 = rootView.findViewById(id);
      if (alphaTv3 == null) {
        break missingId;
      }

      id = R.id.alpha_tv32;
      TextView alphaTv32 = rootView.findViewById(id);
      if (alphaTv32 == null) {
        break missingId;
      }

      id = R.id.centercard;
      XUILinearLayout centercard = rootView.findViewById(id);
      if (centercard == null) {
        break missingId;
      }

      id = R.id.centercard2;
      XUILinearLayout centercard2 = rootView.findViewById(id);
      if (centercard2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LabelImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      LabelImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.nametext;
      TextView nametext = rootView.findViewById(id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.nametextcontent;
      TextView nametextcontent = rootView.findViewById(id);
      if (nametextcontent == null) {
        break missingId;
      }

      id = R.id.payButton;
      ShadowButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButton2;
      ShadowButton payButton2 = rootView.findViewById(id);
      if (payButton2 == null) {
        break missingId;
      }

      id = R.id.plusback;
      ImageView plusback = rootView.findViewById(id);
      if (plusback == null) {
        break missingId;
      }

      id = R.id.plustext;
      ImageView plustext = rootView.findViewById(id);
      if (plustext == null) {
        break missingId;
      }

      id = R.id.plustext2;
      ImageView plustext2 = rootView.findViewById(id);
      if (plustext2 == null) {
        break missingId;
      }

      id = R.id.plustext3;
      ImageView plustext3 = rootView.findViewById(id);
      if (plustext3 == null) {
        break missingId;
      }

      id = R.id.radius_tv_1;
      TextView radiusTv1 = rootView.findViewById(id);
      if (radiusTv1 == null) {
        break missingId;
      }

      id = R.id.radius_tv_2;
      TextView radiusTv2 = rootView.findViewById(id);
      if (radiusTv2 == null) {
        break missingId;
      }

      id = R.id.radius_tv_3;
      TextView radiusTv3 = rootView.findViewById(id);
      if (radiusTv3 == null) {
        break missingId;
      }

      id = R.id.riv_head_pic;
      RadiusImageView rivHeadPic = rootView.findViewById(id);
      if (rivHeadPic == null) {
        break missingId;
      }

      id = R.id.text1;
      XUILinearLayout text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ConstraintLayout text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      ConstraintLayout text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yue_money;
      TextView yueMoney = rootView.findViewById(id);
      if (yueMoney == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast to LinearLayout comes after every
      // lookup has run, so a root of another type throws ClassCastException only at this point.
      return new ActivityPayBinding((LinearLayout) rootView, alphaTv, alphaTv2, alphaTv21,
          alphaTv212, alphaTv3, alphaTv32, centercard, centercard2, close, ivImage, ivImage2,
          nametext, nametextcontent, payButton, payButton2, plusback, plustext, plustext2, plustext3,
          radiusTv1, radiusTv2, radiusTv3, rivHeadPic, text1, text2, text3, toolbar, yueMoney);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by a null field, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
