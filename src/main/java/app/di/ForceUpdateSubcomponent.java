package app.di;

import tc.b_2;
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity;

/**
 * The interface and its Builder must name the same activity type.
 */
public interface ForceUpdateSubcomponent extends b_2<ForceUpdateActivity> {
  interface Builder extends b_2.a_2<ForceUpdateActivity> {}
}
