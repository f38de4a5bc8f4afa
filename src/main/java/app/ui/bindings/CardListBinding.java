package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.Layout;

/**
 * Base for card_list bindings, holding three card, image and text triples in first, second, third
 * order.
 */
public abstract class CardListBinding extends ViewDataBinding {
    // fields
    public final CardView cardFirst;
    public final ImageView imageFirst;
    public final TextView textFirst;
    public final CardView cardSecond;
    public final ImageView imageSecond;
    public final TextView textSecond;
    public final CardView cardThird;
    public final ImageView imageThird;
    public final TextView textThird;

    /**
     * This constructor is to be used by data binding only.
     * @param bindingComponent bindingComponent
     * @param root              root layout
     * @param localFieldCount   number of observed local fields
     * @param cardFirst cardFirst
     * @param imageFirst imageFirst
     * @param textFirst textFirst
     * @param cardSecond cardSecond
     * @param imageSecond imageSecond
     * @param textSecond textSecond
     * @param cardThird cardThird
     * @param imageThird imageThird
     * @param textThird textThird
     */
    protected CardListBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardFirst, ImageView imageFirst, TextView textFirst, CardView cardSecond
        , ImageView imageSecond, TextView textSecond, CardView cardThird, ImageView imageThird
        , TextView textThird
    ) {
        // All nine views arrive already resolved from the layout; this class only stores them.
        super(bindingComponent, root, localFieldCount);
        this.cardFirst = cardFirst;
        this.imageFirst = imageFirst;
        this.textFirst = textFirst;
        this.cardSecond = cardSecond;
        this.imageSecond = imageSecond;
        this.textSecond = textSecond;
        this.cardThird = cardThird;
        this.imageThird = imageThird;
        this.textThird = textThird;

    }
    /**
     * The view must be the root of an already inflated card_list layout; the default binding
     * component is used.
     */
    public static CardListBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    public static CardListBinding bindWithComponent(View view, Object bindingComponent) {
    // Layout.card_list tells the binder which binding class to build for this view.
    return (CardListBinding) ViewDataBinding.bind(bindingComponent, view, Layout.card_list);
    }
}
