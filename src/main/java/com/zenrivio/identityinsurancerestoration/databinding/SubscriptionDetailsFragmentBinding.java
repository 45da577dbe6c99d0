/*
 * Holds references to the views of the subscription_details_fragment layout: a title and
 * description, a RecyclerView, a scroll container, an included error banner and an included
 * toolbar. inflate creates the view tree, and bind finds each required child by id in order,
 * wrapping the two included layouts in their own bindings. If any child is missing, bind throws a
 * NullPointerException naming the first missing id, so bind never returns a partly filled binding.
 */
package com.zenrivio.identityinsurancerestoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.identityinsurancerestoration.R;

public final class SubscriptionDetailsFragmentBinding implements ViewBinding {
  /**
   * Root typed as the widget library's RelativeLayout; bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included error banner rather than the banner view, built from the view at
   * R.id.errorContainer.
   */
  @NonNull
  public final ErrorBannerLayoutBinding errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollableView;

  @NonNull
  public final TextView smallDesc;

  @NonNull
  public final TextView title;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private SubscriptionDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorBannerLayoutBinding errorContainer, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollableView, @NonNull TextView smallDesc, @NonNull TextView title,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.scrollableView = scrollableView;
    this.smallDesc = smallDesc;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; addView then attaches it
    // when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.subscription_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The banner is wrapped as soon as it is found, before the remaining lookups, so its binding
      // is created even when a later view turns out to be missing.
      ErrorBannerLayoutBinding binding_errorContainer = ErrorBannerLayoutBinding.bind(errorContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.small_desc;
      TextView smallDesc = ViewBindings.findChildViewById(rootView, id);
      if (smallDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root cast runs after all lookups, so a root that is not the widget RelativeLayout
      // throws ClassCastException only once every child is present.
      return new SubscriptionDetailsFragmentBinding((RelativeLayout) rootView,
          binding_errorContainer, recyclerView, scrollableView, smallDesc, title, binding_toolbar);
    }
    // Converts the failed id to its resource name, such as package:id/small_desc, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
