/*
 * Declares the typed view fields and factory methods for the add-identity bottom sheet under the
 * androidx data-binding framework. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload resolves to
 * ViewDataBinding.bind. The framework then constructs the generated subclass, which supplies the
 * views found by id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * fields are final and set once in the constructor, so they stay fixed for the life of the
 * binding.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

/**
 * Abstract; the data-binding framework creates a concrete subclass for the layout, so callers do
 * not construct this type themselves.
 */
public abstract class AddIdentityBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton americanExpress;

  @NonNull
  public final TextInputLayout assetInput;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final CheckBox checkOlder;

  @NonNull
  public final RadioGroup creditCardGroup;

  @NonNull
  public final TextInputLayout datePickerInput;

  @NonNull
  public final RadioButton discover;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final TextView identityDesc;

  @NonNull
  public final TextView identityTitle;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final RadioButton masterCard;

  @NonNull
  public final TextInputLayout nickNameTil;

  @NonNull
  public final TextView olderMessage;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout privacyDisclosure;

  @NonNull
  public final TextView privacyNotice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton visa;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * The subclass passes views in this parameter order. _localFieldCount tells the base class how
   * many observable fields to track, and the subclass passes 0.
   */
  protected AddIdentityBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton americanExpress, TextInputLayout assetInput,
      MaterialButton btnAdd, MaterialButton btnCancel, CheckBox checkOlder,
      RadioGroup creditCardGroup, TextInputLayout datePickerInput, RadioButton discover,
      TextInputLayout emailTIL, TextView errorMsg, EditText etDob, EditText etEmail, EditText etId,
      EditText etLastName, EditText etNickName, TextView identityDesc, TextView identityTitle,
      TextInputLayout lastNameTil, RadioButton masterCard, TextInputLayout nickNameTil,
      TextView olderMessage, LinearLayout parentView, RelativeLayout privacyDisclosure,
      TextView privacyNotice, ProgressBar progressBar, RadioButton visa, ImageView vpnHorizontalView
      ) {
    // The base class must be initialized with the component, root and field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.americanExpress = americanExpress;
    this.assetInput = assetInput;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.checkOlder = checkOlder;
    this.creditCardGroup = creditCardGroup;
    this.datePickerInput = datePickerInput;
    this.discover = discover;
    this.emailTIL = emailTIL;
    this.errorMsg = errorMsg;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etId = etId;
    this.etLastName = etLastName;
    this.etNickName = etNickName;
    this.identityDesc = identityDesc;
    this.identityTitle = identityTitle;
    this.lastNameTil = lastNameTil;
    this.masterCard = masterCard;
    this.nickNameTil = nickNameTil;
    this.olderMessage = olderMessage;
    this.parentView = parentView;
    this.privacyDisclosure = privacyDisclosure;
    this.privacyNotice = privacyNotice;
    this.progressBar = progressBar;
    this.visa = visa;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @NonNull
  public static AddIdentityBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddIdentityBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The cast to this type comes from the generic
    // type argument on inflateInternal.
    return ViewDataBinding.<AddIdentityBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.add_identity_bottom_sheet_layout, null, false, component);
  }

  @NonNull
  public static AddIdentityBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent and attach flag and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddIdentityBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent is used for layout params, and is attached to as well when attachToParent is
    // true.
    return ViewDataBinding.<AddIdentityBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.add_identity_bottom_sheet_layout, parent, attachToParent, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static AddIdentityBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddIdentityBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id. The result is cast, so it must
    // be a binding of this layout.
    return (AddIdentityBottomSheetLayoutBinding)bind(component, view, R.layout.add_identity_bottom_sheet_layout);
  }
}
