package app.resource.ids;

import com.garletra.india.R;

/** The rewards history's row types: each is its row's layout. */
public final class ViewTypes {

    public static final int section = R.layout.item_section;
    public static final int detailedItem = R.layout.item_detailed;
    public static final int singleLineItem = R.layout.item_single_line;
    public static final int highlightedItem = R.layout.item_highlighted;
}
