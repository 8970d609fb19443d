/*
 * Holds four call flags and forwards them, or a single category and action event, to
 * CalldoradoStatsReceiver. reportStats sends whatever setFlags last stored, so it should be called
 * after setFlags; without that, all four flags go out as Java's default false.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.analytics.CalldoradoStatsReceiver;

public class CallStatsBase {
    
    protected boolean isIncoming;
    protected boolean isMissed;
    protected boolean isRedial;
    protected boolean isSaved;
    
    public void reportStats(Context context){
        CalldoradoStatsReceiver.trackFlags(
                context, 
                isIncoming, 
                isMissed, 
                isRedial,
                isSaved);
    }
    
    public void reportEvent(Context context, String category, String action) {
       CalldoradoStatsReceiver.trackEvent(
                context, 
                category, 
                action);
    }
    
    /**
     * Overwrites all four flags at once; nothing is sent until reportStats is called.
     */
    public void setFlags(boolean _isIncoming, boolean _isMissed, boolean _isRedial, boolean _isSaved){
        isIncoming = _isIncoming;
        isMissed = _isMissed;
        isRedial = _isRedial;
        isSaved = _isSaved;
    }
    
}
