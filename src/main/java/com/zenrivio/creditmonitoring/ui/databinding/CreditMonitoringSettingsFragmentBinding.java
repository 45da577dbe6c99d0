/*
 * Inflates the credit monitoring settings screen and resolves its four required views: a settings
 * list, an icon, a title and the toolbar. Both inflate overloads build the tree and pass it to
 * bind, which either returns a binding with every field set or throws on the first missing view.
 * Unlike the other screens, its root is a LinearLayout, which getRoot returns.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * bind is the only producer of instances, so no field is ever null on a returned binding.
 */
public final class CreditMonitoringSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView creditMonitoringSettingsList;

  @NonNull
  public final ImageView imgIdentitySettingIcon;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private CreditMonitoringSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView creditMonitoringSettingsList, @NonNull ImageView imgIdentitySettingIcon,
      @NonNull TextView screenTitle, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.creditMonitoringSettingsList = creditMonitoringSettingsList;
    this.imgIdentitySettingIcon = imgIdentitySettingIcon;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditMonitoringSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout parameters, then adds the view when
   * attachToParent is true. A null parent in that case throws NullPointerException at addView.
   */
  @NonNull
  public static CreditMonitoringSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_monitoring_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditMonitoringSettingsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The id is set before each lookup, and the first null breaks out of the block. If screenTitle
    // is missing, for example, the list and icon are found, the loop of checks stops at the third,
    // and the error names screenTitle.
    missingId: {
      id = R.id.credit_monitoring_settings_list;
      RecyclerView creditMonitoringSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringSettingsList == null) {
        break missingId;
      }

      id = R.id.imgIdentitySettingIcon;
      ImageView imgIdentitySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentitySettingIcon == null) {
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
      // Binds the included toolbar in turn, so its own missing children make the nested bind
      // throw.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast requires the settings layout root to be a LinearLayout, otherwise
      // ClassCastException is raised.
      return new CreditMonitoringSettingsFragmentBinding((LinearLayout) rootView,
          creditMonitoringSettingsList, imgIdentitySettingIcon, screenTitle, binding_toolbar);
    }
    // Reached only via a break; turns the last recorded id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
