package rewardsresources;

import com.garletra.india.R;

/**
 * The rewards tab stamps, one for each reward count from 0 to 9 and one for more.
 */
public final class StampResources {
  public static final int stamps0 = R.drawable.rewards_tab_stamp_0;
  public static final int stamps1 = R.drawable.rewards_tab_stamp_1;
  public static final int stamps2 = R.drawable.rewards_tab_stamp_2;
  public static final int stamps3 = R.drawable.rewards_tab_stamp_3;
  public static final int stamps4 = R.drawable.rewards_tab_stamp_4;
  public static final int stamps5 = R.drawable.rewards_tab_stamp_5;
  public static final int stamps6 = R.drawable.rewards_tab_stamp_6;
  public static final int stamps7 = R.drawable.rewards_tab_stamp_7;
  public static final int stamps8 = R.drawable.rewards_tab_stamp_8;
  public static final int stamps9 = R.drawable.rewards_tab_stamp_9;
  public static final int stampsMany = R.drawable.rewards_tab_stamp_many;
}
