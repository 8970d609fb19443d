/*
 * Runs after a leftward fade-out ends and passes it on as a dismiss to the listener's current
 * callback, if any.
 */
package app.callerid;

final class FlingLeftCallback implements FlingCallback {
    final GestureListener gestureListener;

    FlingLeftCallback(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onComplete() {
        if (this.gestureListener.callback != null) {
            this.gestureListener.callback.onDismiss();
        }
    }
}
