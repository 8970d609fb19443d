/*
 * When the fade-out finishes, posts a ForwardRemoveRunnable to the overlay's handler, so message 1
 * is sent on a later main-thread pass.
 */
package app.callerid;

final class RemoveViewCallback implements FlingCallback {

  final CallerIdOverlay owner;

  RemoveViewCallback(CallerIdOverlay instance) {
    owner = instance;
  }

  @Override
  public void onComplete() {
    Logger.debug(CallerIdOverlay.tag, " trying to remove view");
    owner.handler.post(new ForwardRemoveRunnable(this));
  }
}
