/*
 * Runs when the swipe-out animation finishes and tells the overlay to destroy itself, passing a
 * reason string.
 */
package app.callerid;

final class SwipeCloseCallback
implements FlingCallback {
    final TouchDragListener owner;

    SwipeCloseCallback(TouchDragListener touchDragListener) {
        this.owner = touchDragListener;
    }

    @Override
    public void onComplete() {
        this.owner.controller.destroy(false, "swipe lefter or right");
    }
}
