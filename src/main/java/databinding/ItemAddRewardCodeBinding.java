/*
 * Binds the reward-code entry item. inflate builds a LinearLayout from
 * R.layout.item_add_reward_code and passes it to bind. bind hands it to the constructor, which
 * finds the code input and the ProgressButton by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.garletra.india.R;
import uk.co.renmerex.uimodule.widget.ProgressButton;

/** View binding for the item_add_reward_code layout. */
public final class ItemAddRewardCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText rewardCodeInput;
  public final ProgressButton submitButton;

  /**
   * bind passes the same object as rootView and view; findViewById searches that view and its
   * descendants, and a missing id leaves the field null instead of throwing.
   */
  private ItemAddRewardCodeBinding(LinearLayout rootView, View view) {
    this.rootView = rootView;
    this.rewardCodeInput = view.findViewById(R.id.rewardCodeInput);
    this.submitButton = view.findViewById(R.id.submitButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAddRewardCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddRewardCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_add_reward_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddRewardCodeBinding bind(View rootView) {
    return new ItemAddRewardCodeBinding((LinearLayout) rootView, rootView);
  }
}
