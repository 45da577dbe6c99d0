/*
 * Gives typed access to the four child views of the fragment_country_selection_sheet layout under
 * its constraint-layout root. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and throws if any is absent; otherwise it stores all of them in a
 * binding whose getRoot returns that root.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.zenrivio.vpn.ui.R;

public final class FragmentCountrySelectionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView tvCityNameHeader;

  /**
   * A plain platform View found under the id named view; it is a child lookup and not the root.
   */
  @NonNull
  public final View view;

  /**
   * Uses the widget-package ImageView, while the header text uses the platform TextView.
   */
  @NonNull
  public final ImageView vpnHorizontalView;

  private FragmentCountrySelectionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCountry, @NonNull TextView tvCityNameHeader, @NonNull View view,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
    this.tvCityNameHeader = tvCityNameHeader;
    this.view = view;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated layout itself. Attaching happens
    // only through addView below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_country_selection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id; when all
    // four are found, the block returns and the error path is skipped.
    missingId: {
      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_city_name_header;
      TextView tvCityNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCityNameHeader == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // four lookups have passed.
      return new FragmentCountrySelectionSheetBinding((ConstraintLayout) rootView, rvCountry,
          tvCityNameHeader, view, vpnHorizontalView);
    }
    // Example: if only vpn_horizontal_view is absent, three lookups pass and the message names
    // vpn_horizontal_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
