package app.callerid;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps one queue of reusable objects per key.
 */
public abstract class ObjectPool {
    Map pools = null;

    public ObjectPool() {
        this.pools = new HashMap();
    }

    public abstract void recycle(Object object, byte[] iv);

    /**
     * The key's queue must already exist from obtain, or this throws NullPointerException.
     * Synchronized like obtain, so the map is never read while obtain adds a key.
     */
    public synchronized void put(String key, PasswordCipher cipher) {
        ((Queue)this.pools.get(key)).offer(cipher);
    }

    public abstract PasswordCipher create(String key, byte[] salt, byte[] iv);

    // Reuses a pooled instance for the key after re-initialising it, or creates a new one
    public synchronized Object obtain(String key, byte[] salt, byte[] iv) {
        Queue queue = (Queue)this.pools.get(key);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue();
            this.pools.put(key, queue);
        }
        // An empty queue yields null, so a new object is built. Queues are never removed once
        // created.
        Object pooled = queue.poll();
        if (pooled == null) {
            pooled = this.create(key, salt, iv);
            return pooled;
        }
        this.recycle(pooled, iv);
        return pooled;
    }
}
