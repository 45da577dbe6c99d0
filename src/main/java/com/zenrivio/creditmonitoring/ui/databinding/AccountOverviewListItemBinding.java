package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Inflates {@link RelativeLayout} and binds views in {@code account_overview_list_item.xml}
 */
public final class AccountOverviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDesc;

  @NonNull
  public final RelativeLayout accountOverviewContainer;

  @NonNull
  public final TextView accountTitle;

  private AccountOverviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDesc, @NonNull RelativeLayout accountOverviewContainer,
      @NonNull TextView accountTitle) {
    this.rootView = rootView;
    this.accountDesc = accountDesc;
    this.accountOverviewContainer = accountOverviewContainer;
    this.accountTitle = accountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate {@link RelativeLayout} and binds views in {@code account_overview_list_item.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The view group used to attach the layout
   * @param attachToParent true if the inflated views should be attached to the parent view group
   * @return The instance of {@link AccountOverviewListItemBinding} that
   * the views bound to.
   */
  @NonNull
  public static AccountOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    // Inflates without attaching so the layout params come from the parent while the view stays
    // free; it is added afterwards only when asked.
    View root = inflater.inflate(R.layout.account_overview_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate {@link RelativeLayout} and binds views in {@code account_overview_list_item.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return The instance of {@link AccountOverviewListItemBinding} that
   * the views bound to.
   */
  @NonNull
  public static AccountOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds views in {@code account_overview_list_item.xml}
   *
   * @param rootView The root view of the layout, used to initialize the binding.
   * @return The instance of {@link AccountOverviewListItemBinding} that
   * the views bound to.
   */
  @NonNull
  public static AccountOverviewListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each required child is looked up in order; the first one not found sets id and jumps to the
    // exception below.
    missingId: {
      id = R.id.accountDesc;
      TextView accountDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountDesc == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is needed and the cast fails if the layout
      // root is not this RelativeLayout type.
      RelativeLayout accountOverviewContainer = (RelativeLayout) rootView;

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      return new AccountOverviewListItemBinding((RelativeLayout) rootView, accountDesc,
          accountOverviewContainer, accountTitle);
    }
    // getResourceName turns the id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
