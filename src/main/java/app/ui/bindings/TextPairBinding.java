/*
 * Declares the data binding contract for the text pair layout: public primaryText and
 * secondaryText views and one bindable DashboardItem.BackgroundItem model. TextPairBindingImpl
 * implements setModel to store the model and schedule a refresh, and getModel returns what was
 * stored. The inflate methods create Layout.text_pair through ViewDataBinding.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardItem;

import res.Layout;

public abstract class TextPairBinding extends ViewDataBinding {
  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  /**
   * Written by the subclass setter and read by the binding pass; null until set.
   */
  protected DashboardItem.BackgroundItem mModel;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setModel(DashboardItem.BackgroundItem model);

  public DashboardItem.BackgroundItem getModel() {
    return mModel;
  }

  public static TextPairBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent to the overload that inflates and casts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextPairBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TextPairBinding) ViewDataBinding.inflateInternal(inflater, Layout.text_pair, root, attachToRoot, component);
  }
}
