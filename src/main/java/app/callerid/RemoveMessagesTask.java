package app.callerid;

/**
 * Removes only what=1 messages. Posted runnables stay queued.
 */
final class RemoveMessagesTask implements Runnable {

  private final CallerIdOverlay _instance;

  RemoveMessagesTask(CallerIdOverlay instance) {
    _instance = instance;
  }

  @Override
  public void run() {
    // Cancel a pending removal of the overlay
    _instance.handler.removeMessages(1);
  }
}
