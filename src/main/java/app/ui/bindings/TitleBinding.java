/*
 * Declares a data binding for Layout.title with no view references and a single title variable; a
 * concrete binding implements setTitle, and getTitle returns the stored value. inflate creates the
 * layout through ViewDataBinding with the default component unless one is passed.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layout;

public abstract class TitleBinding extends ViewDataBinding {
  /**
   * Null until setTitle stores a value.
   */
  protected String title;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (TitleBinding) ViewDataBinding.inflateInternal(inflater, Layout.title, root, attachToRoot, component);
  }
}
