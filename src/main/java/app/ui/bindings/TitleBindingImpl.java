/*
 * Concrete TitleBinding for a single AppCompatTextView root. setTitle stores the string in the
 * inherited title field, marks bit 0x1 dirty and asks for a rebind, and executeBindings later
 * hands that string to TextBindingAdapters.setText. invalidateAll marks bit 0x2, so the text is
 * rewritten even with no new title. The lock guards only mDirtyFlags, not the title field.
 */
package app.ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import text.TextBindingAdapters;

public class TitleBindingImpl extends TitleBinding  {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatTextView mTitle;

    /**
     * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * flags to 0x2. For example, a newly built binding with no title set rebinds once with
     * dirtyFlags 0x2 and passes null to the adapter.
     */
    private long mDirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mTitle = (AppCompatTextView) bindings[0];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here makes hasPendingBindings return false until the next setTitle or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        String local_title = title;

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.mTitle, local_title);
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
        // Only BR.title is accepted; a non-String value throws ClassCastException at the cast, and
        // any other id returns false.
        if (BR.title == variableId) {
            setTitle((String) variable);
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
