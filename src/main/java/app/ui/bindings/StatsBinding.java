/*
 * Declares the data binding contract for the stats layout: public references to a BeansStampsView,
 * three text views, an icon and a guideline, and one bindable variable, a DashboardItem.BeansItem
 * model. StatsBindingImpl implements the abstract setModel, storing the model and scheduling a
 * refresh, and getModel returns the stored value. The static inflate methods create Layout.stats
 * through ViewDataBinding and cast the result.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardItem;

import res.Layout;
import uk.co.renmerex.dashboardmodule.dashboard.widget.BeansStampsView;

public abstract class StatsBinding extends ViewDataBinding {
  public final BeansStampsView beansStampsView;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatImageView icon;

  public final Guideline guideline;

  public final AppCompatTextView label3;

  /**
   * Written by the subclass setter and read during the binding pass; null until a model is set.
   */
  protected DashboardItem.BeansItem mModel;

  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BeansStampsView beansStampsView, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatImageView icon, Guideline guideline, AppCompatTextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beansStampsView = beansStampsView;
    this.label1 = label1;
    this.label2 = label2;
    this.icon = icon;
    this.guideline = guideline;
    this.label3 = label3;
  }

  public abstract void setModel(DashboardItem.BeansItem model);

  public DashboardItem.BeansItem getModel() {
    return mModel;
  }

  public static StatsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload lets a caller supply another
    // component for the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (StatsBinding) ViewDataBinding.inflateInternal(inflater, Layout.stats, root, attachToRoot, component);
  }
}
