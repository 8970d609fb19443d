/*
 * One method, so a caller passes its end-of-animation action as a single object.
 */
package app.callerid;

/**
 * Told when an overlay animation of ViewFadeUtil (a fade-out, a fling or a swipe out) has ended.
 */
interface FlingCallback {
    void onComplete();
}
