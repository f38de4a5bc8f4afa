/*
 * Fills the text pair card from a BackgroundItem model: the image gets the model's image URL with
 * a placeholder drawable, primaryText gets the subtitle and its colour hex, and secondaryText gets
 * the title and its colour hex. setModel stores the model, sets dirty bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings clears the mask and rewrites all five view
 * properties when either bit is set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import dashboard.DashboardItem;

import app.BR;
import res.Dimens;

public class TextPairBindingImpl extends TextPairBinding {
  /**
   * No view here is found by id, so mapBindings fills all four slots from the views' binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final CardView card;

  private final ImageView image;

  private long dirtyFlags = -1L;

  public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the card root, 1 the image, 2 secondaryText and 3 primaryText; each tag is then
    // cleared.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    this.image = (ImageView) bindings[1];
    this.image.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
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
  public void setModel(DashboardItem.BackgroundItem Model) {
    this.mModel = Model;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones mask; the constructor calls this so the first pass fills
      // every view.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DashboardItem.BackgroundItem model = mModel;
    String modelImageUrl = null;
    long dirtyFlagsAndDIRTY3 = dirtyFlags & 3L;
    String modelSubtitle;
    String modelTitle;
    String modelSubtitleColorHex;
    String modelTitleColorHex;

    // With a null model the getters are skipped and every value stays null, so null is passed to
    // each view setter below.
    if (dirtyFlagsAndDIRTY3 != 0 && model != null) {
      modelTitle = model.getTitle();
      modelSubtitle = model.getSubtitle();
      modelImageUrl = model.getImageUrl();
      modelSubtitleColorHex = model.getSubtitleColorHex();
      modelTitleColorHex = model.getTitleColorHex();
    } else {
      modelSubtitle = null;
      modelTitle = null;
      modelSubtitleColorHex = null;
      modelTitleColorHex = null;
    }
    // Mask 3 covers the model bit and the refresh bit; after setModel the mask is 1, 1 & 3 is 1,
    // so all five view properties are rewritten. The placeholder drawable is fetched again on
    // every such pass.
    if (dirtyFlagsAndDIRTY3 != 0) {
      ImageBindingAdapters.setImageUrl(this.image, modelImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), Dimens.placeholder));
      TextViewBindingAdapter.setText(this.primaryText, modelSubtitle);
      ImageBindingAdapters.setTextColorHex(this.primaryText, modelSubtitleColorHex);
      TextViewBindingAdapter.setText(this.secondaryText, modelTitle);
      ImageBindingAdapters.setTextColorHex(this.secondaryText, modelTitleColorHex);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((DashboardItem.BackgroundItem) variable);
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
