/*
 * Keeps the detail layout's image, label and value views in step with its variables through a bit
 * mask of pending changes. Each setter records its value, sets its own bit, notifies observers and
 * requests a rebind; executeBindings later takes and clears the mask and updates only the views
 * whose bits are set. Bit 1 is value, 2 is imageUrl, 4 is label, and 16 marks a full refresh that
 * every update test also accepts. setVariable routes generic variable ids to these setters.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import dashboard.DashboardItem;

import app.BR;
import res.Dimens;
import res.Id;

public class DetailBindingImpl extends DetailBinding {
  /**
   * The guidelines carry ids rather than binding tags, so this table tells mapBindings to put
   * endGuideline in slot 4 and startGuideline in slot 5 of the six-slot array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(Id.endGuideline, 4);
      sViewsWithIds.put(Id.startGuideline, 5);
  }

  private final CardView container;

  private long dirtyFlags = -1L;

  public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from mapBindings: 0 is the root card, 1 the image, 2 the value text, 3 the label
    // text, 4 and 5 the guidelines; setTag(null) then clears the tags used to find them.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Guideline) bindings[5], (Guideline) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.image.setTag(null);
    this.labelView.setTag(null);
    this.container = (CardView) bindings[0];
    this.container.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones mask with the full-refresh bit 16 and schedules the first
    // pass, which then fills every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setValue(String Value) {
    this.value = Value;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.value);
    super.requestRebind();
  }

  @Override
  public void setImageUrl(String ImageUrl) {
    this.imageUrl = ImageUrl;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  /**
   * Only stores the model: it sets no dirty bit and requests no rebind, and no view in this layout
   * reads the model.
   */
  @Override
  public void setModel(DashboardItem.CommonGameItem Model) {
    this.mModel = Model;
  }

  @Override
  public void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and zeroed under the lock, so a setter racing this pass sets its bit for
    // the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String value = this.value;
    java.lang.String imageUrl = this.imageUrl;
    android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatContentResForegroundResOrColor4 = null;
    java.lang.String label = this.label;

    // Each mask pairs one variable's bit with the refresh bit 0x10; after setLabel the mask is 4,
    // so only 0x14 matches and only labelView is rewritten, while after invalidateAll (16) all
    // three tests pass. The placeholder drawable is loaded only when the image will be updated.
    if ((dirtyFlags & 0x12L) != 0) {

        androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatContentResForegroundResOrColor4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), Dimens.placeholder);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        ImageBindingAdapters.setImageUrl(this.image, imageUrl, androidxDatabindingViewDataBindingSafeUnboxAndroidxAppCompatContentResForegroundResOrColor4);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.valueView, value);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.value == variableId) {
      setValue((String) variable);
    } else if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    } else if (BR.model == variableId) {
      setModel((DashboardItem.CommonGameItem) variable);
    } else if (BR.label == variableId) {
      setLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
