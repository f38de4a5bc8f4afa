/*
 * Holds int dimension constants: three copied from R.dimen, and one fixed literal assigned in the
 * static initializer.
 */
package app.resource.ids;

import com.garletra.india.R;

public final class DimenIds {

    public static final int textSize = R.dimen.stamp_number_text_size;
    public static final int beanSpacing = R.dimen.stamp_bean_spacing;
    public static final int topPadding = R.dimen.stamp_top_padding;

    public static final int DIMEN_ID;

    static {
        DIMEN_ID = 2131230729;
    }
}
