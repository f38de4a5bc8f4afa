/*
 * Abstract binding for the lottie_item layout. It exposes the animation view and two text views,
 * and holds a SimpleAnimationItem model that a subclass applies to the views in setModel. The
 * inflate overloads inflate that layout through ViewDataBinding; the shorter overload fills in the
 * default binding component.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dashboard.DashboardItem;
import res.Layout;

public abstract class LottieItemBinding extends ViewDataBinding {
    // fields
    public final LottieAnimationView mAnimation;
    /**
     * Title and subtitle are fixed at construction and are the views the subclass writes colors
     * into.
     */
    public final AppCompatTextView mTitle;
    public final AppCompatTextView mSubtitle;

    /**
     * This constructor is to be used by data binding only.
     * @param bindingComponent bindingComponent
     * @param root              root layout
     * @param localFieldCount   number of observed local fields
     * @param mAnimation mAnimation
     * @param mTitle mTitle
     * @param mSubtitle mSubtitle
     * */
    protected LottieItemBinding(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView mAnimation, AppCompatTextView mTitle, AppCompatTextView mSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAnimation = mAnimation;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;

    }

    /**
     * The component is typed as Object, and the result is returned as this class through the
     * generic return type of inflateInternal.
     */
    @Deprecated
    public static app.ui.bindings.LottieItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, Layout.lottie_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Delegates to the deprecated overload, passing DataBindingUtil's default component.
     */
    public static app.ui.bindings.LottieItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setModel(DashboardItem.SimpleAnimationItem model);
    /**
     * Returns mModel as last stored by the subclass's setModel, or null before any model has been
     * set.
     */
    public DashboardItem.SimpleAnimationItem getModel() { return mModel; }

    // data field
    protected DashboardItem.SimpleAnimationItem mModel;
}
