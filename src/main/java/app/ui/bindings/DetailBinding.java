/*
 * Declares the data binding contract for the detail layout: public references to its image, two
 * guidelines and two text views, plus four bindable variables (value, imageUrl, model, label).
 * DetailBindingImpl implements the abstract setters, storing each value and scheduling the view
 * update, while the getters here only return what was last stored. The static inflate methods
 * create Layout.detail through ViewDataBinding and cast the result to this type.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardItem;

import res.Layout;

public abstract class DetailBinding extends ViewDataBinding {
  public final ImageView image;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final TextView labelView;

  public final TextView valueView;

  /**
   * Backing fields for the variables: subclass setters write them and the binding pass reads them,
   * so each getter returns the last value set, or null before any set.
   */
  protected String value;

  protected String imageUrl;

  protected DashboardItem.CommonGameItem mModel;

  protected String label;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, Guideline startGuideline, Guideline endGuideline, TextView labelView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setValue(String value);

  public String getValue() {
    return value;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return imageUrl;
  }

  public abstract void setModel(DashboardItem.CommonGameItem model);

  public DashboardItem.CommonGameItem getModel() {
    return mModel;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return label;
  }

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the four-argument overload lets a caller
    // pass a different component and returns the binding created for Layout.detail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DetailBinding) ViewDataBinding.inflateInternal(inflater, Layout.detail, root, attachToRoot, component);
  }
}
