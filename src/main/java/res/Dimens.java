package res;

/**
 * The dashboard's drawables and scrim, under the names its views use.
 */
public final class Dimens {
  public static final int greenStamp = R.drawable.bean_green_stamp;
  public static final int light_opacity = R.color.dashboard_light_opacity;
  public static final int noStamp = R.drawable.bean_no_stamp;
  public static final int placeholder = R.drawable.dashboard_placeholder;
  public static final int stamp = R.drawable.bean_stamp;
}
