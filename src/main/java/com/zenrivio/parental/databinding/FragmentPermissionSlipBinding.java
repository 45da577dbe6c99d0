package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_permission_slip: the views its screen reads.
 */
public final class FragmentPermissionSlipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton allowBtn;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MaterialButton denyBtn;

  @NonNull
  public final TextView etTimeAllowed;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView permissionSlipTitle;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentPermissionSlipBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton allowBtn, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull MaterialButton denyBtn, @NonNull TextView etTimeAllowed, @NonNull AnimationLayoutBinding imgProgress, @NonNull RelativeLayout layout2, @NonNull TextView permissionSlipTitle, @NonNull RelativeLayout rlProgressLayout, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.appIcon = appIcon;
    this.appName = appName;
    this.denyBtn = denyBtn;
    this.etTimeAllowed = etTimeAllowed;
    this.imgProgress = imgProgress;
    this.layout2 = layout2;
    this.permissionSlipTitle = permissionSlipTitle;
    this.rlProgressLayout = rlProgressLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permission_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionSlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allowBtn;
      MaterialButton allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }
      id = R.id.denyBtn;
      MaterialButton denyBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBtn == null) {
        break missingId;
      }
      id = R.id.etTimeAllowed;
      TextView etTimeAllowed = ViewBindings.findChildViewById(rootView, id);
      if (etTimeAllowed == null) {
        break missingId;
      }
      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);
      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.permissionSlipTitle;
      TextView permissionSlipTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionSlipTitle == null) {
        break missingId;
      }
      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentPermissionSlipBinding((RelativeLayout) rootView, allowBtn, appIcon, appName, denyBtn, etTimeAllowed, binding_imgProgress, layout2, permissionSlipTitle, rlProgressLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
