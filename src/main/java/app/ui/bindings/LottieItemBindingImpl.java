/*
 * Concrete binding for lottie_item: it maps the card root and three child views, and on each
 * rebind copies colors and resource values from a SimpleAnimationItem onto the card and both text
 * views. setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then applies every value when either bit is set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dashboard.DashboardItem;
import bindingadapters.ImageBindingAdapters;
import app.BR;
import res.Id;

public class LottieItemBindingImpl extends LottieItemBinding  {

    /**
     * Only the animation view is looked up by id, in slot 3. Slots 0 to 2 hold the card, the
     * subtitle and the title, as the private constructor casts them, which gives an array size of
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.animation, 3);
    }
    // views
    private final CardView mCard;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate. The value -1 keeps everything dirty
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LottieItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LottieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mCard = (CardView) bindings[0];
        this.mCard.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(DashboardItem.SimpleAnimationItem model) {
        this.mModel = model;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setModel that runs after this point
        // leaves its bit set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardItem.SimpleAnimationItem local_model = mModel;
        int colorValue = 0;
        int titleResValue = 0;
        int backgroundColorValue = 0;
        int titleColorValue = 0;
        int subtitleColorValue = 0;
        int subtitleResValue = 0;

        // After invalidateAll with no model set, dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero.
        // Because local_model is null, every value stays 0, and 0 is then written to the card and
        // both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (local_model != null) {
                // read model.backgroundColor
                colorValue = local_model.getBackgroundColor();
                // read model.titleRes
                titleResValue = local_model.getTitleRes();
                // read model.subtitleColorRes
                subtitleColorValue = local_model.getSubtitleColorRes();
                // read model.titleColorRes
                titleColorValue = local_model.getTitleColorRes();
                // read model.subtitleRes
                subtitleResValue = local_model.getSubtitleRes();
            }

            backgroundColorValue = safeUnbox(colorValue);
            titleResValue = safeUnbox(titleResValue);
            subtitleColorValue = safeUnbox(subtitleColorValue);
            titleColorValue = safeUnbox(titleColorValue);
            subtitleResValue = safeUnbox(subtitleResValue);
        }
        // Uses the same mask as the read block, so the views are written whenever values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mCard.setCardBackgroundColor(backgroundColorValue);
            this.mTitle.setTextColor(titleColorValue);
            ImageBindingAdapters.setTint(this.mTitle, titleResValue, null);
            this.mSubtitle.setTextColor(subtitleColorValue);
            ImageBindingAdapters.setTint(this.mSubtitle, subtitleResValue, null);
        }
    }


    @Override
    /**
     * indicates if current object is in a dirty state or not
     * @return true if current object is in a dirty state
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model returns false, telling the caller the variable is not part of
        // this layout. A value of the wrong type for BR.model throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DashboardItem.SimpleAnimationItem) variable);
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
