/*
 * A single-method interface that turns a float fraction and two endpoint objects into a Number.
 */
package app.callerid;

public interface ValueEvaluator
{
    Number evaluate(float fraction, Object startValue, Object endValue);
}
