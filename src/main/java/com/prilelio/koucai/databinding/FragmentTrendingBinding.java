/*
 * Inflates or wraps the trending layout, whose root LinearLayout is all the binding exposes.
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

/**
 * The layout has no views looked up by id, so the binding holds only its root.
 */
public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTrendingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters only; the view is attached separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds, so without this check a null root would be stored and
    // getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTrendingBinding((LinearLayout) rootView);
  }
}
