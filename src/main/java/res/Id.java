/*
 * Each constant holds the R.id value of the same name, so a view id renamed or removed in the
 * layouts has to be changed here too, or this class stops compiling.
 */
package res;

/**
 * The view ids the dashboard's bindings and screen look up.
 */
public final class Id {
  public static final int animation = R.id.animation;
  public static final int appBar = R.id.appBar;
  public static final int beansStampsView = R.id.beansStampsView;
  /**
   * The first, second and third slots come as matching card, image and text ids, e.g. card_second
   * with image_second and text_second.
   */
  public static final int card_first = R.id.card_first;
  public static final int card_second = R.id.card_second;
  public static final int card_third = R.id.card_third;
  public static final int collapsingToolbar = R.id.collapsingToolbar;
  public static final int contentLayout = R.id.contentLayout;
  public static final int coordinator = R.id.coordinator;
  public static final int endGuideline = R.id.endGuideline;
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int guideline = R.id.guideline;
  public static final int header = R.id.header;
  public static final int icon = R.id.icon;
  public static final int image = R.id.image;
  public static final int image_first = R.id.image_first;
  public static final int image_second = R.id.image_second;
  public static final int image_third = R.id.image_third;
  public static final int label2 = R.id.label2;
  public static final int order_in_flight_banner_container = R.id.order_in_flight_banner_container;
  public static final int recyclerView = R.id.recyclerView;
  public static final int snowfall = R.id.snowfall;
  public static final int startGuideline = R.id.startGuideline;
  public static final int text_first = R.id.text_first;
  public static final int text_second = R.id.text_second;
  public static final int text_third = R.id.text_third;
  /**
   * This is a view id; Layout.title is a layout id with the same name, so only the class prefix
   * tells them apart.
   */
  public static final int title = R.id.title;
  public static final int titleText = R.id.titleText;
  public static final int toolbar = R.id.toolbar;
}
