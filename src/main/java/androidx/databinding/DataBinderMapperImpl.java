/*
 * Maps data-binding layouts to their binding classes. getLayoutId turns a root tag into a layout
 * id through two arrays read by index, and getDataBinder turns a layout id into a new binding over
 * one root view; layouts with several roots and variable-name lookups give null.
 */
package androidx.databinding;

import android.view.View;

import app.ui.bindings.CardGridBinding;
import app.ui.bindings.DetailBindingImpl;
import app.ui.bindings.LottieItemBindingImpl;
import app.ui.bindings.StatsBindingImpl;
import app.ui.bindings.TextPairBindingImpl;
import app.ui.bindings.TitleBindingAltImpl;
import app.ui.bindings.TitleBindingImpl;

import res.Layout;

/**
 * The mapper DataBindingUtil loads by this name: it builds the binding class of each data-binding
 * layout, from the layout id and the root's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Read together with LAYOUT_IDS by index, so both arrays must keep the same length and order:
   * entry 3, "layout/stats_0", pairs with Layout.stats.
   */
  private static final String[] LAYOUT_TAGS = {
      "layout/card_list_0", "layout/detail_0", "layout/lottie_item_0", "layout/stats_0",
      "layout/text_pair_0", "layout/title_0", "layout/title_text_0"};

  /**
   * Adding a layout takes an entry here, one in LAYOUT_TAGS at the same index, and a branch in
   * getDataBinder.
   */
  private static final int[] LAYOUT_IDS = {
      Layout.card_list, Layout.detail, Layout.lottie_item, Layout.stats,
      Layout.text_pair, Layout.title, Layout.title_text};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only the presence of a tag is checked: an untagged view throws, and the tag's text plays no
    // part in choosing the class.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The layout id alone picks the class, e.g. Layout.title gives TitleBindingImpl and
    // Layout.title_text gives TitleBindingAltImpl.
    if (layoutId == Layout.card_list) {
      return new CardGridBinding(component, view);
    } else if (layoutId == Layout.detail) {
      return new DetailBindingImpl(component, view);
    } else if (layoutId == Layout.lottie_item) {
      return new LottieItemBindingImpl(component, view);
    } else if (layoutId == Layout.stats) {
      return new StatsBindingImpl(component, view);
    } else if (layoutId == Layout.text_pair) {
      return new TextPairBindingImpl(component, view);
    } else if (layoutId == Layout.title) {
      return new TitleBindingImpl(component, view);
    } else if (layoutId == Layout.title_text) {
      return new TitleBindingAltImpl(component, view);
    }
    // A layout id not listed above gets null rather than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts whose binding spans several root views are not mapped; every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Linear search in array order, e.g. "layout/detail_0" matches at index 1 and returns
    // Layout.detail.
    for (int i = 0; i < LAYOUT_TAGS.length; i++) {
      if (LAYOUT_TAGS[i].equals(tag)) {
        return LAYOUT_IDS[i];
      }
    }
    // 0 means no layout for this tag; a null tag also ends here, since equals(null) is false for
    // every entry.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are mapped; every id gives null.
    return null;
  }
}
