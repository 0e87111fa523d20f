/*
 * Binds the news layout. It inflates or accepts a tree rooted in a ScrollView and resolves
 * forty-two child views into typed, non-null final fields: six book images, sixteen numbered
 * shadow buttons each paired with a text view, a video player, a linear layout, a button and a
 * recycler view. Both inflate overloads lead into bind, which checks each ID in turn. It then
 * either builds the instance through the private constructor or throws with the name of the first
 * missing ID. The lookup order compares the names character by character rather than numerically,
 * and that order decides which ID is reported when several are missing.
 */
package com.prilelio.koucai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.prilelio.koucai.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUIButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.label.LabelImageView;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so the layout must be rooted in one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * book1 to book6 are the first six lookups in bind, ahead of every item view.
   */
  @NonNull
  public final LabelImageView book1;

  @NonNull
  public final LabelImageView book2;

  @NonNull
  public final LabelImageView book3;

  @NonNull
  public final LabelImageView book4;

  @NonNull
  public final LabelImageView book5;

  @NonNull
  public final LabelImageView book6;

  /**
   * Each itemN button has a TextView partner itemNt. They are separate lookups, and a missing one
   * of either kind makes bind throw.
   */
  @NonNull
  public final ShadowButton item1;

  @NonNull
  public final ShadowButton item10;

  /**
   * Declared between item10 and item11 because the fields follow the same name order as the
   * lookups, not the numeric order of the suffix.
   */
  @NonNull
  public final TextView item10t;

  @NonNull
  public final ShadowButton item11;

  @NonNull
  public final TextView item11t;

  @NonNull
  public final ShadowButton item12;

  @NonNull
  public final TextView item12t;

  @NonNull
  public final ShadowButton item13;

  @NonNull
  public final TextView item13t;

  @NonNull
  public final ShadowButton item14;

  @NonNull
  public final TextView item14t;

  @NonNull
  public final ShadowButton item15;

  @NonNull
  public final TextView item15t;

  @NonNull
  public final ShadowButton item16;

  @NonNull
  public final TextView item16t;

  /**
   * item1t comes after item16t here and in bind, because '6' sorts before 't' when the names are
   * compared character by character.
   */
  @NonNull
  public final TextView item1t;

  @NonNull
  public final ShadowButton item2;

  @NonNull
  public final TextView item2t;

  @NonNull
  public final ShadowButton item3;

  @NonNull
  public final TextView item3t;

  @NonNull
  public final ShadowButton item4;

  @NonNull
  public final TextView item4t;

  @NonNull
  public final ShadowButton item5;

  @NonNull
  public final TextView item5t;

  @NonNull
  public final ShadowButton item6;

  @NonNull
  public final TextView item6t;

  @NonNull
  public final ShadowButton item7;

  @NonNull
  public final TextView item7t;

  @NonNull
  public final ShadowButton item8;

  @NonNull
  public final TextView item8t;

  @NonNull
  public final ShadowButton item9;

  @NonNull
  public final TextView item9t;

  /**
   * Resolved after all thirty-two item views. bind only checks that the view exists and does no
   * setup on it.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final XUILinearLayout lineLayout;

  @NonNull
  public final XUIButton morevip;

  /**
   * Last lookup in bind, so it is reported missing only when every other ID was found.
   */
  @NonNull
  public final RecyclerView recyclerViewVip;

  /**
   * Private, so an instance exists only once all forty-two lookups have returned views. The
   * argument order matches the field order.
   */
  private FragmentNewsBinding(@NonNull ScrollView rootView, @NonNull LabelImageView book1,
      @NonNull LabelImageView book2, @NonNull LabelImageView book3, @NonNull LabelImageView book4,
      @NonNull LabelImageView book5, @NonNull LabelImageView book6, @NonNull ShadowButton item1,
      @NonNull ShadowButton item10, @NonNull TextView item10t, @NonNull ShadowButton item11,
      @NonNull TextView item11t, @NonNull ShadowButton item12, @NonNull TextView item12t,
      @NonNull ShadowButton item13, @NonNull TextView item13t, @NonNull ShadowButton item14,
      @NonNull TextView item14t, @NonNull ShadowButton item15, @NonNull TextView item15t,
      @NonNull ShadowButton item16, @NonNull TextView item16t, @NonNull TextView item1t,
      @NonNull ShadowButton item2, @NonNull TextView item2t, @NonNull ShadowButton item3,
      @NonNull TextView item3t, @NonNull ShadowButton item4, @NonNull TextView item4t,
      @NonNull ShadowButton item5, @NonNull TextView item5t, @NonNull ShadowButton item6,
      @NonNull TextView item6t, @NonNull ShadowButton item7, @NonNull TextView item7t,
      @NonNull ShadowButton item8, @NonNull TextView item8t, @NonNull ShadowButton item9,
      @NonNull TextView item9t, @NonNull JzvdStd jzVideo, @NonNull XUILinearLayout lineLayout,
      @NonNull XUIButton morevip, @NonNull RecyclerView recyclerViewVip) {
    this.rootView = rootView;
    this.book1 = book1;
    this.book2 = book2;
    this.book3 = book3;
    this.book4 = book4;
    this.book5 = book5;
    this.book6 = book6;
    this.item1 = item1;
    this.item10 = item10;
    this.item10t = item10t;
    this.item11 = item11;
    this.item11t = item11t;
    this.item12 = item12;
    this.item12t = item12t;
    this.item13 = item13;
    this.item13t = item13t;
    this.item14 = item14;
    this.item14t = item14t;
    this.item15 = item15;
    this.item15t = item15t;
    this.item16 = item16;
    this.item16t = item16t;
    this.item1t = item1t;
    this.item2 = item2;
    this.item2t = item2t;
    this.item3 = item3;
    this.item3t = item3t;
    this.item4 = item4;
    this.item4t = item4t;
    this.item5 = item5;
    this.item5t = item5t;
    this.item6 = item6;
    this.item6t = item6t;
    this.item7 = item7;
    this.item7t = item7t;
    this.item8 = item8;
    this.item8t = item8t;
    this.item9 = item9;
    this.item9t = item9t;
    this.jzVideo = jzVideo;
    this.lineLayout = lineLayout;
    this.morevip = morevip;
    this.recyclerViewVip = recyclerViewVip;
  }

  /**
   * Returns the ScrollView given to bind. It is the view to place in a hierarchy when inflate did
   * not attach it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because with true inflate would
    // return parent and bind would search the wrong root. The explicit addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // break jumps past the block with id still set to the failed lookup. The success path returns
    // from inside, so the lines after the block run only for a missing view.
    missingId: {
      // findViewById searches the whole subtree under rootView, not only its direct children, so
      // how deeply a view is nested inside the scroll view does not matter.
      id = R.id.book1;
      LabelImageView book1 = rootView.findViewById(id);
      if (book1 == null) {
        break missingId;
      }

      id = R.id.book2;
      LabelImageView book2 = rootView.findViewById(id);
      if (book2 == null) {
        break missingId;
      }

      id = R.id.book3;
      LabelImageView book3 = rootView.findViewById(id);
      if (book3 == null) {
        break missingId;
      }

      id = R.id.book4;
      LabelImageView book4 = rootView.findViewById(id);
      if (book4 == null) {
        break missingId;
      }

      id = R.id.book5;
      LabelImageView book5 = rootView.findViewById(id);
      if (book5 == null) {
        break missingId;
      }

      id = R.id.book6;
      LabelImageView book6 = rootView.findViewById(id);
      if (book6 == null) {
        break missingId;
      }

      id = R.id.item1;
      ShadowButton item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      // item10 is checked before item2. For example, if both item2 and item10 are missing, the
      // exception names item10, the earlier of the two in this order.
      id = R.id.item10;
      ShadowButton item10 = rootView.findViewById(id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item10t;
      TextView item10t = rootView.findViewById(id);
      if (item10t == null) {
        break missingId;
      }

      id = R.id.item11;
      ShadowButton item11 = rootView.findViewById(id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item11t;
      TextView item11t = rootView.findViewById(id);
      if (item11t == null) {
        break missingId;
      }

      id = R.id.item12;
      ShadowButton item12 = rootView.findViewById(id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item12t;
      TextView item12t = rootView.findViewById(id);
      if (item12t == null) {
        break missingId;
      }

      id = R.id.item13;
      ShadowButton item13 = rootView.findViewById(id);
      if (item13 == null) {
        break missingId;
      }

      id = R.id.item13t;
      TextView item13t = rootView.findViewById(id);
      if (item13t == null) {
        break missingId;
      }

      id = R.id.item14;
      ShadowButton item14 = rootView.findViewById(id);
      if (item14 == null) {
        break missingId;
      }

      id = R.id.item14t;
      TextView item14t = rootView.findViewById(id);
      if (item14t == null) {
        break missingId;
      }

      id = R.id.item15;
      ShadowButton item15 = rootView.findViewById(id);
      if (item15 == null) {
        break missingId;
      }

      id = R.id.item15t;
      TextView item15t = rootView.findViewById(id);
      if (item15t == null) {
        break missingId;
      }

      id = R.id.item16;
      ShadowButton item16 = rootView.findViewById(id);
      if (item16 == null) {
        break missingId;
      }

      id = R.id.item16t;
      TextView item16t = rootView.findViewById(id);
      if (item16t == null) {
        break missingId;
      }

      id = R.id.item1t;
      TextView item1t = rootView.findViewById(id);
      if (item1t == null) {
        break missingId;
      }

      // Here the numbering resumes at item2, with each button checked before its text view, up to
      // item9t.
      id = R.id.item2;
      ShadowButton item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item2t;
      TextView item2t = rootView.findViewById(id);
      if (item2t == null) {
        break missingId;
      }

      id = R.id.item3;
      ShadowButton item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item3t;
      TextView item3t = rootView.findViewById(id);
      if (item3t == null) {
        break missingId;
      }

      id = R.id.item4;
      ShadowButton item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item4t;
      TextView item4t = rootView.findViewById(id);
      if (item4t == null) {
        break missingId;
      }

      id = R.id.item5;
      ShadowButton item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item5t;
      TextView item5t = rootView.findViewById(id);
      if (item5t == null) {
        break missingId;
      }

      id = R.id.item6;
      ShadowButton item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item6t;
      TextView item6t = rootView.findViewById(id);
      if (item6t == null) {
        break missingId;
      }

      id = R.id.item7;
      ShadowButton item7 = rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item7t;
      TextView item7t = rootView.findViewById(id);
      if (item7t == null) {
        break missingId;
      }

      id = R.id.item8;
      ShadowButton item8 = rootView.findViewById(id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item8t;
      TextView item8t = rootView.findViewById(id);
      if (item8t == null) {
        break missingId;
      }

      id = R.id.item9;
      ShadowButton item9 = rootView.findViewById(id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.item9t;
      TextView item9t = rootView.findViewById(id);
      if (item9t == null) {
        break missingId;
      }

      // After the item views come the four remaining views, again in name order: jz_video,
      // lineLayout, morevip, recyclerViewVip.
      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      XUILinearLayout lineLayout = rootView.findViewById(id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.morevip;
      XUIButton morevip = rootView.findViewById(id);
      if (morevip == null) {
        break missingId;
      }

      id = R.id.recyclerViewVip;
      RecyclerView recyclerViewVip = rootView.findViewById(id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root passed in is another view type,
      // even when all children were found.
      return new FragmentNewsBinding((ScrollView) rootView, book1, book2, book3, book4, book5, book6,
          item1, item10, item10t, item11, item11t, item12, item12t, item13, item13t, item14, item14t,
          item15, item15t, item16, item16t, item1t, item2, item2t, item3, item3t, item4, item4t,
          item5, item5t, item6, item6t, item7, item7t, item8, item8t, item9, item9t, jzVideo,
          lineLayout, morevip, recyclerViewVip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing book3 is reported under the name of R.id.book3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
