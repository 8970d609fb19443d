/*
 * Runs after a rightward fade-out ends and passes it on as a dismiss to the listener's current
 * callback, if any.
 */
package app.callerid;

final class FlingRightCallback implements FlingCallback {
    final GestureListener gestureListener;

    FlingRightCallback(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onComplete() {
        if (this.gestureListener.callback != null) {
            this.gestureListener.callback.onDismiss();
        }
    }
}
