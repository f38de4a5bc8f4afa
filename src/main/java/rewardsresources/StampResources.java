/*
 * Ten numbered stamps, stamps0 through stamps9, plus stampsMany. The fields only hold drawable
 * resource ids as plain ints; which field a given reward count gets is up to the caller, since
 * this class has no lookup of its own.
 */
package rewardsresources;

import com.garletra.india.R;

/** The rewards tab's stamp for each count of rewards. */
public final class StampResources {

    public static final int stamps0 = R.drawable.reward_stamps_0;
    public static final int stamps1 = R.drawable.reward_stamps_1;
    public static final int stamps2 = R.drawable.reward_stamps_2;
    public static final int stamps3 = R.drawable.reward_stamps_3;
    public static final int stamps4 = R.drawable.reward_stamps_4;
    public static final int stamps5 = R.drawable.reward_stamps_5;
    public static final int stamps6 = R.drawable.reward_stamps_6;
    public static final int stamps7 = R.drawable.reward_stamps_7;
    public static final int stamps8 = R.drawable.reward_stamps_8;
    public static final int stamps9 = R.drawable.reward_stamps_9;
    public static final int stampsMany = R.drawable.reward_stamps_many;
}
