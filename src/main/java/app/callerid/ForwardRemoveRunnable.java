/*
 * Runs on the overlay's main-thread handler after a fade-out and sends message 1, which hides and
 * releases the overlay.
 */
package app.callerid;

final class ForwardRemoveRunnable implements Runnable {

  private final RemoveViewCallback _instance;

  ForwardRemoveRunnable(RemoveViewCallback instance) {
    _instance = instance;

  }

  @Override
  public void run() {
    _instance.owner.handler.sendEmptyMessage(1);
  }
}
