/*
 * Single-method callback that receives a boolean state from whatever it is registered with.
 */
package app.callerid;

public interface StateListener
{
    void onStateChanged(boolean state);
}
