/*
 * Declares the data-bound holder for an email list row that shows a title and a breach count taken
 * from an AssetBreachesListModel. Every inflate and bind factory goes through ViewDataBinding with
 * the breaches_email_list_count_item layout, which builds the concrete subclass. Callers then pass
 * a model to setItemModel. The subclass copies the model's fields into the two text views when
 * bindings next execute, not during the call.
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
import com.android.mcafee.identity.ui.data.AssetBreachesListModel;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public abstract class BreachesEmailListCountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBreachCount;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected AssetBreachesListModel mItemModel;

  protected BreachesEmailListCountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemBreachCount, LinearLayout itemContainer,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBreachCount = itemBreachCount;
    this.itemContainer = itemContainer;
    this.itemTitle = itemTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. The text views change
   * later, when the bindings execute.
   */
  public abstract void setItemModel(@Nullable AssetBreachesListModel itemModel);

  @Nullable
  public AssetBreachesListModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static BreachesEmailListCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BreachesEmailListCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreachesEmailListCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps its tagged views into this binding type. With
    // attachToRoot true, the row is added to root.
    return ViewDataBinding.<BreachesEmailListCountItemBinding>inflateInternal(inflater, R.layout.breaches_email_list_count_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BreachesEmailListCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row starts detached from any container.
    return ViewDataBinding.<BreachesEmailListCountItemBinding>inflateInternal(inflater, R.layout.breaches_email_list_count_item, null, false, component);
  }

  public static BreachesEmailListCountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreachesEmailListCountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an already inflated view by this layout's ID and casts the result to this binding type.
    return (BreachesEmailListCountItemBinding)bind(component, view, R.layout.breaches_email_list_count_item);
  }
}
