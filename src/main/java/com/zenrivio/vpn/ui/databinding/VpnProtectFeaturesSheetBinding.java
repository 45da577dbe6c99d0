/*
 * Binds the vpn_protect_features_sheet layout, a LinearLayout root holding a title, an image, a
 * RecyclerView list and a got-it button. inflate creates the tree and hands it to bind. bind
 * checks four child ids in a fixed order and throws on the first one that is absent. parentView
 * and rootView refer to the same LinearLayout, so work done through either affects the root.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class VpnProtectFeaturesSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * Not a separate child: bind assigns the root view here, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ImageView vpnHorizontalView;

  @NonNull
  public final TextView vpnProtectFeatureTitle;

  @NonNull
  public final RecyclerView vpnProtectFeaturesList;

  /**
   * Private; bind is the only caller, so every field is known to be non-null.
   */
  private VpnProtectFeaturesSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull LinearLayout parentView,
      @NonNull ImageView vpnHorizontalView, @NonNull TextView vpnProtectFeatureTitle,
      @NonNull RecyclerView vpnProtectFeaturesList) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.parentView = parentView;
    this.vpnHorizontalView = vpnHorizontalView;
    this.vpnProtectFeatureTitle = vpnProtectFeatureTitle;
    this.vpnProtectFeaturesList = vpnProtectFeaturesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnProtectFeaturesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnProtectFeaturesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params but
    // still returns the root itself. addView then attaches it, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vpn_protect_features_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnProtectFeaturesSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only looks
      // through descendants and would not find the root itself.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      id = R.id.vpn_protect_feature_title;
      TextView vpnProtectFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnProtectFeatureTitle == null) {
        break missingId;
      }

      id = R.id.vpn_protect_features_list;
      // bind only locates the list; it sets no adapter or data on it.
      RecyclerView vpnProtectFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (vpnProtectFeaturesList == null) {
        break missingId;
      }

      // The cast requires the layout root to be this LinearLayout widget type, else
      // ClassCastException.
      return new VpnProtectFeaturesSheetBinding((LinearLayout) rootView, btnGotIt, parentView,
          vpnHorizontalView, vpnProtectFeatureTitle, vpnProtectFeaturesList);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
