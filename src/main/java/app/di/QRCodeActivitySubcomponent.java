package app.di;

import tc.b_2;
import uk.co.renmerex.qrcodemodule.QRCodeActivity;

/**
 * Declares no members of its own; everything comes from b_2 typed to QRCodeActivity.
 */
public abstract interface QRCodeActivitySubcomponent extends b_2<QRCodeActivity> {
  public static abstract interface Builder extends b_2.a_2<QRCodeActivity> {
  }
}
