/*
 * Each constant holds the R.layout value of the same name, so a layout renamed or removed has to
 * be changed here as well.
 */
package res;

/**
 * The dashboard's layouts, as the bindings name them.
 */
public final class Layout {
  public static final int card_list = R.layout.card_list;
  public static final int carousel = R.layout.carousel;
  public static final int detail = R.layout.detail;
  public static final int item_card = R.layout.item_card;
  public static final int lottie_card = R.layout.lottie_card;
  public static final int lottie_item = R.layout.lottie_item;
  public static final int recycler = R.layout.recycler;
  public static final int screen = R.layout.screen;
  public static final int stats = R.layout.stats;
  public static final int text_pair = R.layout.text_pair;
  /**
   * Here title is a layout id, unlike the view id Id.title.
   */
  public static final int title = R.layout.title;
  public static final int title_text = R.layout.title_text;
}
