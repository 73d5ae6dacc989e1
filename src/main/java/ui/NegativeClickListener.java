/*
 * A shared dialog-button listener whose only action is to dismiss the dialog.
 */
package ui;

import android.content.DialogInterface;

/** Dialog button that just closes the dialog. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
  /**
   * It holds no state, so one instance serves every dialog.
   */
  public static final NegativeClickListener INSTANCE = new NegativeClickListener();

  private NegativeClickListener() {
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
