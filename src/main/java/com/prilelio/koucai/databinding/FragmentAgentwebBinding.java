/*
 * Binds the agent-web fragment layout, whose only named child is an included toolbar layout. bind
 * finds the include by its id include_title and wraps it with IncludeToolbarWebBinding.bind, and
 * the resulting nested binding is exposed as toolbarWeb. The fragment reaches the toolbar views
 * through that binding rather than through fields here.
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

public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id include_title, not from an id named toolbarWeb.
   */
  @NonNull
  public final IncludeToolbarWebBinding toolbarWeb;

  private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarWebBinding toolbarWeb) {
    this.rootView = rootView;
    this.toolbarWeb = toolbarWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the inflated root, not the parent, is returned for bind to search;
    // attachment happens next.
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    // Looks up the required included view; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is bound as its own root, so its children are looked up inside it.
      IncludeToolbarWebBinding binding_toolbarWeb = IncludeToolbarWebBinding.bind(includeTitle);

      return new FragmentAgentwebBinding((LinearLayout) rootView, binding_toolbarWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
