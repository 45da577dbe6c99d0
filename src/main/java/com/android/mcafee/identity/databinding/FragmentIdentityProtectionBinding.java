/*
 * Binds the identity protection layout to typed fields: three TextViews, a RecyclerView and a
 * nested toolbar binding under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_identity_protection and hands the root to bind. bind runs five lookups in a
 * fixed order and then either calls the private constructor or throws, naming the first missing
 * ID.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentIdentityProtectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView identityAddInfoTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvBoostScoreTitle;

  @NonNull
  public final TextView txtSubTitle;

  private FragmentIdentityProtectionBinding(@NonNull LinearLayout root,
      @NonNull TextView identityAddInfoTitle, @NonNull RecyclerView recyclerView,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvBoostScoreTitle,
      @NonNull TextView txtSubTitle) {
    this.root = root;
    this.identityAddInfoTitle = identityAddInfoTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBoostScoreTitle = tvBoostScoreTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdentityProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_identity_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityProtectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID here is snake_case while the field is camelCase, so renaming the view in the
      // layout means changing this R.id reference, not the field.
      id = R.id.identity_add_info_title;
      TextView identityAddInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityAddInfoTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked third, so a layout missing both the toolbar and tv_boost_score_title reports the
      // toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field holds this wrapper, not the view found above.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_boost_score_title;
      TextView tvBoostScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostScoreTitle == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // identityAddInfoTitle, tvBoostScoreTitle and txtSubTitle share a type, so a swap among them
      // still compiles but binds the wrong views.
      return new FragmentIdentityProtectionBinding((LinearLayout) rootView, identityAddInfoTitle,
          recyclerView, binding_toolbar, tvBoostScoreTitle, txtSubTitle);
    }
    // getResourceName turns the int ID into a readable name, for example package:id/txt_sub_title
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
