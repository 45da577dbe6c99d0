/*
 * Abstract data-binding class for the breach_list_item layout that exposes a site logo, an asset
 * value, a password tag and a site name, plus one bindable BreachInfo variable named breach.
 * BreachListItemBindingImpl implements setBreach, and getBreach returns whatever value was last
 * stored. The static bind and inflate overloads pass this layout ID to ViewDataBinding and cast
 * the result to this type. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo;

public abstract class BreachListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSiteLogo;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvPasswordBreachTag;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Backing field for the breach variable; the subclass's setVariable sends BR.breach here through
   * setBreach.
   */
  @Bindable
  protected BreachInfo mBreach;

  protected BreachListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSiteLogo, TextView tvAssetValue, TextView tvPasswordBreachTag,
      TextView tvSiteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSiteLogo = imgSiteLogo;
    this.tvAssetValue = tvAssetValue;
    this.tvPasswordBreachTag = tvPasswordBreachTag;
    this.tvSiteName = tvSiteName;
  }

  /**
   * Null is accepted and clears the stored value.
   */
  public abstract void setBreach(@Nullable BreachInfo breach);

  @Nullable
  public BreachInfo getBreach() {
    return mBreach;
  }

  public static BreachListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreachListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the view was inflated from breach_list_item and maps to this binding
    // type.
    return (BreachListItemBinding)bind(component, view, R.layout.breach_list_item);
  }

  @NonNull
  public static BreachListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BreachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (BreachListItemBinding)inflateInternal(inflater, R.layout.breach_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BreachListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null.
    return (BreachListItemBinding)inflateInternal(inflater, R.layout.breach_list_item, root, attachToRoot, component);
  }
}
