/*
 * Wraps the inflated child set-up layout so its labels, input fields, continue button and
 * title-only toolbar are available as typed final fields. `inflate` builds the tree from
 * `R.layout.fragment_child_set_up` and passes the root to `bind`. `bind` resolves each child by
 * id, stopping at the first one that is missing, and only then calls the private constructor. The
 * root here is the platform `RelativeLayout`.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarTitleOnlyBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class FragmentChildSetUpBinding implements ViewBinding {
  /**
   * The same object passed to `bind`, returned by `getRoot`.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView childAgeDesc;

  @NonNull
  public final MaterialButton continueBtn;

  /**
   * Typed as a plain `TextView`, not an `EditText`; `bind` looks it up as that type.
   */
  @NonNull
  public final TextView editTextDateOfBirth;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView setUpYour;

  /**
   * A nested binding built from the child with id `toolbar`, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final PpsToolbarTitleOnlyBinding toolbar;

  /**
   * Called only from `bind` after every lookup has succeeded, so none of the fields can be null.
   */
  private FragmentChildSetUpBinding(@NonNull RelativeLayout root, @NonNull TextView ageLabel,
      @NonNull TextView caption, @NonNull TextView childAgeDesc,
      @NonNull MaterialButton continueBtn, @NonNull TextView editTextDateOfBirth,
      @NonNull EditText editTextEmail, @NonNull EditText editTextName,
      @NonNull TextView emailLabel, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView setUpYour,
      @NonNull PpsToolbarTitleOnlyBinding toolbar) {
    this.root = root;
    this.ageLabel = ageLabel;
    this.caption = caption;
    this.childAgeDesc = childAgeDesc;
    this.continueBtn = continueBtn;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.emailLabel = emailLabel;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.setUpYour = setUpYour;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChildSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's root; the parent, if
    // given, only supplies layout parameters. A true `attachToParent` requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSetUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Leaving this block by `break` skips the return and reaches the throw, with `id` holding the
    // lookup that failed.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported; if both `caption`
      // and `label2` were absent, the message would name `caption`.
      id = R.id.age_label;
      TextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.child_age_desc;
      TextView childAgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (childAgeDesc == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_date_of_birth;
      TextView editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.set_up_your;
      TextView setUpYour = ViewBindings.findChildViewById(rootView, id);
      if (setUpYour == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain `View` because its typed children are resolved by the nested binding on
      // the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarTitleOnlyBinding binding_toolbar = PpsToolbarTitleOnlyBinding.bind(toolbar);

      // The cast fails with a `ClassCastException` if the layout's root is not a platform
      // `RelativeLayout`.
      return new FragmentChildSetUpBinding((RelativeLayout) rootView, ageLabel, caption,
          childAgeDesc, continueBtn, editTextDateOfBirth, editTextEmail, editTextName, emailLabel,
          label1, label2, label3, setUpYour, binding_toolbar);
    }
    // Turns the numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
