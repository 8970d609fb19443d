/*
 * Closes the overlay without a fade when a dismissing fling is reported, giving gestureFling as
 * the reason.
 */
package app.callerid;

final class FlingHandler implements DismissListener {

  private final CallerIdOverlay _instance;

  FlingHandler(CallerIdOverlay instance) {
    _instance = instance;
  }

  @Override
  public void onDismiss() {
    _instance.destroy(false, "gestureFling");
  }
}
