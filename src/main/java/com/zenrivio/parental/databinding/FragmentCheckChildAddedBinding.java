package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * View binding for fragment_check_child_added: the views its screen reads.
 */
public final class FragmentCheckChildAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtNo;

  private FragmentCheckChildAddedBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnYes, @NonNull ScrollView scrollView1, @NonNull TextView titleTextView, @NonNull PpsToolbarBinding toolbar, @NonNull TextView txtNo) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.scrollView1 = scrollView1;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.txtNo = txtNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckChildAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckChildAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_child_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckChildAddedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);
      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      return new FragmentCheckChildAddedBinding((RelativeLayout) rootView, btnYes, scrollView1, titleTextView, binding_toolbar, txtNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
