/*
 * Fills the stats layout from a BeansItem model: label1 shows the model's stamp count as text, and
 * label3 shows the beansLabel string resource formatted with the model's beans scheme value.
 * setModel stores the model, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings takes and clears the mask and rewrites both labels when either bit is set. The
 * other mapped views are exposed but not written here.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dashboard.DashboardItem;

import app.BR;
import app.Greetings;
import res.Id;
import uk.co.renmerex.dashboardmodule.dashboard.widget.BeansStampsView;

public class StatsBindingImpl extends StatsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // These four views are found by id, and mapBindings places them in slots 3 to 6 of the
      // seven-slot array; the tagged views fill slots 0 to 2.
      sViewsWithIds.put(Id.beansStampsView, 3);
      sViewsWithIds.put(Id.icon, 4);
      sViewsWithIds.put(Id.guideline, 5);
      sViewsWithIds.put(Id.label2, 6);
  }

  private final ConstraintLayout container;

  private long dirtyFlags = -1L;

  public StatsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private StatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes label1, 2 label3 and 6 label2; only the root and the two written labels have
    // their binding tags cleared.
    super(bindingComponent, root, 0, (BeansStampsView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[4], (Guideline) bindings[5], (AppCompatTextView) bindings[2]);
    this.label1.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.label3.setTag(null);
    setRootTag(root);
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
  public void setModel(DashboardItem.BeansItem Model) {
    this.mModel = Model;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones mask with the refresh bit; the constructor calls this, so
      // the first pass fills both labels.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock leaves any bit set by a concurrent setModel for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DashboardItem.BeansItem model = mModel;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelStamps1 = null;
    java.lang.String androidResourcesGetStringLabelBeansModelBeansScheme2 = null;
    int modelStamps = 0;
    int modelBeansScheme = 0;

    // Mask 0x3 covers the model bit and the refresh bit. With a null model both numbers stay 0, so
    // label1 reads "0" and the string resource is formatted with 0; with stamps 7 and scheme 3,
    // label1 reads "7" and the resource is formatted with 3.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        modelStamps = model.getStamps();
        modelBeansScheme = model.getBeansScheme();
      }

        androidxDatabindingViewDataBindingSafeUnboxModelStamps1 = label3.getResources().getString(Greetings.beansLabel, modelBeansScheme);
      androidResourcesGetStringLabelBeansModelBeansScheme2 = String.valueOf(modelStamps);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.label1, androidResourcesGetStringLabelBeansModelBeansScheme2);
        TextViewBindingAdapter.setText(this.label3, androidxDatabindingViewDataBindingSafeUnboxModelStamps1);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the model variable belongs to this layout; any other id returns false.
    if (BR.model == variableId) {
      setModel((DashboardItem.BeansItem) variable);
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
