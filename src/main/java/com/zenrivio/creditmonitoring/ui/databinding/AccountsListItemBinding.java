package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Inflates {@link MaterialCardView} and binds views in {@code accounts_list_item.xml}
 */
public final class AccountsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountDetails;

  @NonNull
  public final TextView accountStatus;

  @NonNull
  public final LinearLayout accountsContainer;

  private AccountsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountDetails, @NonNull TextView accountStatus,
      @NonNull LinearLayout accountsContainer) {
    this.rootView = rootView;
    this.accountDetails = accountDetails;
    this.accountStatus = accountStatus;
    this.accountsContainer = accountsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate {@link MaterialCardView} and binds views in {@code accounts_list_item.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The view group used to attach the layout
   * @param attachToParent true if the inflated views should be attached to the parent view group
   * @return The instance of {@link AccountsListItemBinding} that the
   * views bound to.
   */
  @NonNull
  public static AccountsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
    // Inflated detached first; a parent, if given, only supplies layout params unless
    // attachToParent adds the view below.
    View root = inflater.inflate(R.layout.accounts_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate {@link MaterialCardView} and binds views in {@code accounts_list_item.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return The instance of {@link AccountsListItemBinding} that the
   * views bound to.
   */
  @NonNull
  public static AccountsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds views in {@code accounts_list_item.xml}
   *
   * @param rootView The root view of the layout, used to initialize the binding.
   * @return The instance of {@link AccountsListItemBinding} that the
   * views bound to.
   */
  @NonNull
  public static AccountsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order; the id of the first missing view ends up in the message
    // below.
    missingId: {
      id = R.id.accountDetails;
      TextView accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = R.id.accountStatus;
      TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.accountsContainer;
      LinearLayout accountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountsContainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new AccountsListItemBinding((MaterialCardView) rootView, accountDetails, accountStatus,
          accountsContainer);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
