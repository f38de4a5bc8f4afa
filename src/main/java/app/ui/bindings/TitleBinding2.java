package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layout;

/**
 * Base for title_text bindings. Subclasses store the text in mText and refresh the view on the
 * next rebind.
 */
public abstract class TitleBinding2 extends ViewDataBinding {

    /**
     * This constructor is to be used by data binding only.
     * @param bindingComponent bindingComponent
     * @param root              root layout
     * @param localFieldCount   number of observed local fields
     * */
    protected TitleBinding2(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);

    }

    @Deprecated
    public static app.ui.bindings.TitleBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Layout.title_text selects which binding class inflateInternal returns.
        return ViewDataBinding.inflateInternal(inflater, Layout.title_text, root, attachToRoot, bindingComponent);
    }

    public static app.ui.bindings.TitleBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setText(String text);
    /**
     * Returns the stored value, which can be newer than the shown text until the pending rebind
     * runs.
     */
    public String getText() { return mText; }

    // data field
    protected String mText;
}
