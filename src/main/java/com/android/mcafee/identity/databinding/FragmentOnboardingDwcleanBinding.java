/*
 * Binds the views of the fragment_onboarding_dwclean layout to typed final fields. inflate builds
 * the tree and passes its root to bind. bind then resolves each required child in order and throws
 * with the resource name of the first one it cannot find; otherwise it calls the private
 * constructor. The screen's one action button is btnDwCleanNext, and the toolbar is held as a
 * nested PpsToolbarBinding.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentOnboardingDwcleanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton btnDwCleanNext;

  @NonNull
  public final TextView dwsVerifyEmailDesc;

  /**
   * This is bound from R.id.dws_verify_email_id, whereas the verification screen's binding uses
   * R.id.dwsVerifyEmailId. The field names match across both classes while the layout ids differ,
   * and the same holds for the title field.
   */
  @NonNull
  public final TextView dwsVerifyEmailId;

  @NonNull
  public final TextView dwsVerifyEmailSubTitle;

  @NonNull
  public final TextView dwsVerifyEmailTitle;

  @NonNull
  public final ImageView imgDwsVerifyEmailStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout verifyEmailLayout;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private FragmentOnboardingDwcleanBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton btnDwCleanNext, @NonNull TextView dwsVerifyEmailDesc,
      @NonNull TextView dwsVerifyEmailId, @NonNull TextView dwsVerifyEmailSubTitle,
      @NonNull TextView dwsVerifyEmailTitle, @NonNull ImageView imgDwsVerifyEmailStatus,
      @NonNull ScrollView scrollView, @NonNull PpsToolbarBinding toolbar,
      @NonNull LinearLayout verifyEmailLayout) {
    this.root = root;
    this.btnDwCleanNext = btnDwCleanNext;
    this.dwsVerifyEmailDesc = dwsVerifyEmailDesc;
    this.dwsVerifyEmailId = dwsVerifyEmailId;
    this.dwsVerifyEmailSubTitle = dwsVerifyEmailSubTitle;
    this.dwsVerifyEmailTitle = dwsVerifyEmailTitle;
    this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.verifyEmailLayout = verifyEmailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOnboardingDwcleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and has
    // no parent LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDwcleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by hand only when attachToParent is
    // true; in that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_dwclean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDwcleanBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // For example, if btn_Dw_Clean_Next is found but dws_verify_email_sub_title is not, the break
    // leaves id at R.id.dws_verify_email_sub_title and the later lookups never run.
    missingId: {
      // This id mixes capitals and underscores while the field name drops the underscores, so a
      // search by field name will not find it in the layout.
      id = R.id.btn_Dw_Clean_Next;
      MaterialButton btnDwCleanNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDwCleanNext == null) {
        break missingId;
      }

      id = R.id.dwsVerifyEmailDesc;
      TextView dwsVerifyEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailDesc == null) {
        break missingId;
      }

      id = R.id.dws_verify_email_id;
      TextView dwsVerifyEmailId = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailId == null) {
        break missingId;
      }

      id = R.id.dws_verify_email_sub_title;
      TextView dwsVerifyEmailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailSubTitle == null) {
        break missingId;
      }

      id = R.id.dws_verify_email_title;
      TextView dwsVerifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.imgDwsVerifyEmailStatus;
      ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsVerifyEmailStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then wrapped by PpsToolbarBinding.bind, so toolbar exposes the
      // nested binding rather than this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.verify_email_layout;
      LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be this widget package's RelativeLayout; any other
      // root type throws ClassCastException even after every lookup succeeded.
      return new FragmentOnboardingDwcleanBinding((RelativeLayout) rootView, btnDwCleanNext,
          dwsVerifyEmailDesc, dwsVerifyEmailId, dwsVerifyEmailSubTitle, dwsVerifyEmailTitle,
          imgDwsVerifyEmailStatus, scrollView, binding_toolbar, verifyEmailLayout);
    }
    // getResourceName maps the failing int id back to its package:type/name form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
