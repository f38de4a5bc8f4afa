/*
 * Concrete TitleBinding2 for a layout whose only view is an AppCompatTextView root; it pushes
 * mText into that view through TextBindingAdapters.setText. setText stores the string, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads and clears the
 * bits under the lock and writes the text when either bit is set.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import text.TextBindingAdapters;

public class TitleBindingAltImpl extends TitleBinding2  {

    /**
     * No views are looked up by id, so the table is null and mapBindings fills only slot 0, which
     * is the root title view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatTextView mTitle;

    private long mDirtyFlags = -1L;

    public TitleBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private TitleBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mTitle = (AppCompatTextView) bindings[0];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending 0x1, but either bit leads to the same text write
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a null mText is handed to the adapter unchanged.
        String local_text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.mTitle, local_text);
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
        boolean variableSet = true;
        // Only BR.text is accepted; any other id returns false, and a non-String value throws
        // ClassCastException at the cast.
        if (BR.text == variableId) {
            setText((String) variable);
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
