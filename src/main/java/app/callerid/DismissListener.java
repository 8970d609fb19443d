/*
 * Single-method callback that the fling callbacks call once a swipe-out fade finishes.
 */
package app.callerid;

public interface DismissListener {
    void onDismiss();
}
