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
     * The phonebook contact that has this number, read in full through getItem, or null when the
     * number is no contact. lookupResult gives only the match, through readResult.
     */
    public ListingItem lookupValue(Context context, String phoneNo)
    {
        StoreResult match = readResult(context, phoneNo);
        return match == null ? null : getItem(context, match.getContactId());
    }
    
    public StoreResult lookupResult(Context context, String phoneNo)
    {
        return readResult(context, phoneNo);
    }
    
    abstract public String readValue(Context context, String phoneNo);
    
    abstract public StoreResult readResult(Context context, String phoneNo);
    
    abstract public ListingItem getItem(Context context, int id);
    
}
