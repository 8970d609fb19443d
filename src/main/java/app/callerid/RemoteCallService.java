/*
 * Extends IInterface and declares RemoteException on every method, so calls may cross a process
 * boundary and can fail if the remote side goes away. Each method takes a command code and strings
 * and returns either an int or a Bundle.
 */
package app.callerid;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface
{
    int getFlag(int cmd, String packageName, String key)
            throws RemoteException;

    Bundle getBundle(int cmd, String packageName, String key,
                     Bundle extras)
            throws RemoteException;

    Bundle getBundleWithString(int cmd, String packageName, String key,
                               String value)
            throws RemoteException;

    Bundle getBundleWithExtras(int cmd, String packageName, String key,
                               String value, String extra)
            throws RemoteException;

    int getCode(int cmd, String contactName, String appName)
            throws RemoteException;
}
