package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;
import com.zenrivio.parental.databinding.IosFilteringScreenBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_ios_edit_filters: the views its screen reads.
 */
public final class FragmentIosEditFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final IosFilteringScreenBinding iosFilterScreen;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvViewEditFilters;

  private FragmentIosEditFiltersBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSave, @NonNull IosFilteringScreenBinding iosFilterScreen, @NonNull RecyclerView rvList, @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvViewEditFilters) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.iosFilterScreen = iosFilterScreen;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvViewEditFilters = tvViewEditFilters;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIosEditFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIosEditFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ios_edit_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIosEditFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.iosFilterScreen;
      View iosFilterScreen = ViewBindings.findChildViewById(rootView, id);
      if (iosFilterScreen == null) {
        break missingId;
      }
      IosFilteringScreenBinding binding_iosFilterScreen = IosFilteringScreenBinding.bind(iosFilterScreen);
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);
      id = R.id.tvViewEditFilters;
      TextView tvViewEditFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEditFilters == null) {
        break missingId;
      }

      return new FragmentIosEditFiltersBinding((RelativeLayout) rootView, btnSave, binding_iosFilterScreen, rvList, binding_toolbar, tvViewEditFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
