package app.di;

import dagger.android.AndroidInjector;
import uk.co.renmerex.qrcodemodule.QRCodeActivity;

/**
 * Declares no members of its own; everything comes from AndroidInjector typed to QRCodeActivity.
 */
public abstract interface QRCodeActivitySubcomponent extends AndroidInjector<QRCodeActivity> {
  public static abstract interface Builder extends AndroidInjector.Factory<QRCodeActivity> {
  }
}
