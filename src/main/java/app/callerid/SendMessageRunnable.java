/*
 * Sends message 1 on the overlay's handler; destroy posts it to remove the overlay without a fade.
 */
package app.callerid;

final class SendMessageRunnable implements Runnable {

  private final CallerIdOverlay _instance;

  SendMessageRunnable(CallerIdOverlay instance) {
    _instance = instance;
  }

  @Override
  public void run() {
    _instance.handler.sendEmptyMessage(1);
  }
}
