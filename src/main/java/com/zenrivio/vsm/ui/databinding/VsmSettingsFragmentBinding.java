/*
 * Binds the settings screen layout, whose NestedScrollView root holds an icon, a title, an
 * included toolbar and a RecyclerView for the list. bind finds each child by id in a fixed order.
 * The toolbar's view is wrapped in its own PpsToolbarBinding, so callers reach its inner views
 * through the toolbar field. Inflation goes through bind, which throws a NullPointerException
 * naming the first missing id rather than returning a partial binding.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmSettingsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView, so the layout must use
   * that as its root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgVSMSettingIcon;

  @NonNull
  public final TextView screenTitle;

  /**
   * Holds a nested binding for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final RecyclerView vsmSettingsList;

  private VsmSettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgVSMSettingIcon, @NonNull TextView screenTitle,
      @NonNull PpsToolbarBinding toolbar, @NonNull RecyclerView vsmSettingsList) {
    this.rootView = rootView;
    this.imgVSMSettingIcon = imgVSMSettingIcon;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
    this.vsmSettingsList = vsmSettingsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VsmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsmSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view explicitly, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vsm_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsmSettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, skipping construction and reaching the error
    // path below.
    missingId: {
      id = R.id.imgVSMSettingIcon;
      ImageView imgVSMSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVSMSettingIcon == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar's root view in the toolbar's own binding so its inner views are
      // reachable through the toolbar field.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.vsmSettingsList;
      RecyclerView vsmSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (vsmSettingsList == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new VsmSettingsFragmentBinding((NestedScrollView) rootView, imgVSMSettingIcon,
          screenTitle, binding_toolbar, vsmSettingsList);
    }
    // The message carries the resolved resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
