/*
 * Binds the fragment_eula layout, a RelativeLayout root with a MaterialButton, an inner
 * RelativeLayout and two TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the four children by id in turn and builds the binding only when all are
 * present, otherwise throwing a NullPointerException that names the missing id.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentEulaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final RelativeLayout rlEulaLayout;

  @NonNull
  public final TextView tvEulaContent;

  @NonNull
  public final TextView tvEulaTitle;

  /**
   * Private, so bind is the only way in and every field it receives has already passed a null
   * check.
   */
  private FragmentEulaBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnAccept,
      @NonNull RelativeLayout rlEulaLayout, @NonNull TextView tvEulaContent,
      @NonNull TextView tvEulaTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.rlEulaLayout = rlEulaLayout;
    this.tvEulaContent = tvEulaContent;
    this.tvEulaTitle = tvEulaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses it only for the root's layout params; the one-argument
    // inflate passes null, so no params are built then.
    View root = inflater.inflate(R.layout.fragment_eula, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEulaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores (btn_accept) while fields use camel case, so an error reports
      // the underscore form, for example package:id/btn_accept.
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.rl_eula_layout;
      RelativeLayout rlEulaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEulaLayout == null) {
        break missingId;
      }

      id = R.id.tv_eula_content;
      TextView tvEulaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaContent == null) {
        break missingId;
      }

      id = R.id.tv_eula_title;
      TextView tvEulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be the imported RelativeLayout type.
      return new FragmentEulaBinding((RelativeLayout) rootView, btnAccept, rlEulaLayout,
          tvEulaContent, tvEulaTitle);
    }
    // The lookups stop at the first miss, so id names that view; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
