/*
 * Declares the data binding holder for a factor list row with three views: a container, an image
 * and a title text. Instances come from the static bind and inflate methods, which pass the
 * factors_list layout id to ViewDataBinding helpers and cast the result. The overloads without a
 * component delegate to the default component from DataBindingUtil. A subclass supplies the view
 * references through the protected constructor.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public abstract class FactorsListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout creditScoreItemContainer;
    @NonNull
    public final ImageView factorImage;
    @NonNull
    public final TextView scoreFactorTitle;
    protected FactorsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout creditScoreItemContainer
        , ImageView factorImage
        , TextView scoreFactorTitle
    ) {
        // The local field count tells the base class how many observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.creditScoreItemContainer = creditScoreItemContainer;
        this.factorImage = factorImage;
        this.scoreFactorTitle = scoreFactorTitle;
    }
    public static FactorsListBinding bind(@NonNull View view) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FactorsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the helper pick the binding for factors_list, and the result
        // is cast to this type.
        return (FactorsListBinding)bind(component, view, R.layout.factors_list);
    }
    @NonNull
    public static FactorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FactorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so with attachToRoot true the view
        // is added to root during inflation.
        return (FactorsListBinding)inflateInternal(inflater, R.layout.factors_list, root, attachToRoot, component);
    }
    @NonNull
    public static FactorsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FactorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned binding's root is detached.
        return (FactorsListBinding)inflateInternal(inflater, R.layout.factors_list, null, false, component);
    }
}
