package com.calldorado.android.contacts;

import android.content.Context;

import com.calldorado.model.ListingItem;

public abstract class DataStore {
        
    private static DataStore instance = null;
    
    /**
     * Creates one ContactRepository on the first call and returns that same object afterwards.
     */
    public static DataStore getInstance()
    {
        if(null == instance)
        {
            instance = new ContactRepository();
        }
        return instance;
    }
    
    abstract public boolean saveItem(Context context, ListingItem item);
    
    /**
     * Delegates to readValue. lookupResult does the same with readResult.
     */
    public String lookupValue(Context context, String phoneNo)
    {
        return readValue(context, phoneNo);
    }
    
    public StoreResult lookupResult(Context context, String phoneNo)
    {
        return readResult(context, phoneNo);
    }
    
    abstract public String readValue(Context context, String phoneNo);
    
    abstract public StoreResult readResult(Context context, String phoneNo);
    
    abstract public ListingItem getItem(Context context, int id);
    
}
