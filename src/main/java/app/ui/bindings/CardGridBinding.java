/*
 * Data binding for a layout that holds three card, image and text groups under a ConstraintLayout
 * root. It declares no variables, so its only work is mapping views and tracking a dirty flag. The
 * private constructor passes slots 4 to 9 as the first and second groups and slots 1 to 3 as the
 * third group to CardListBinding. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings then only clears that mark.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.Id;

public class CardGridBinding extends CardListBinding  {

    /**
     * Slot 0 is the root and has no id entry here. Slots 1 to 9 are the named views, which is why
     * mapBindings is asked for an array of 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.card_third, 1);
        sViewsWithIds.put(Id.image_third, 2);
        sViewsWithIds.put(Id.text_third, 3);
        sViewsWithIds.put(Id.card_first, 4);
        sViewsWithIds.put(Id.image_first, 5);
        sViewsWithIds.put(Id.text_first, 6);
        sViewsWithIds.put(Id.card_second, 7);
        sViewsWithIds.put(Id.image_second, 8);
        sViewsWithIds.put(Id.text_second, 9);
    }
    // views

    private final ConstraintLayout mRootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CardGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CardGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[9], (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        // The layout has no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
