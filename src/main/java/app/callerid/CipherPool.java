package app.callerid;

public final class CipherPool
extends ObjectPool {
    private static CipherPool instance = null;

    /**
     * The single pool is created lazily under the class lock.
     */
    public static synchronized AesCipher2 acquire(String password, byte[] salt, byte[] iv) {
        if (instance == null) {
            instance = new CipherPool();
        }
        return (AesCipher2)instance.obtain(password, salt, iv);
    }

    /**
     * Must follow an acquire with the same password, because the pool and that password's queue
     * exist only after it.
     */
    public static void release(AesCipher2 aesCipher2) {
        instance.put(aesCipher2.getPassword(), aesCipher2);
    }

    @Override
    public void recycle(Object object, byte[] iv) {
        // A reused cipher is re-initialised with the new iv only; the salt reaches create alone.
        AesCipher2.initCipher((AesCipher2)object, iv, 1);
    }

    @Override
    public AesCipher2 create(String password, byte[] salt, byte[] iv) {
        return AesCipher2.create(password, salt, iv, 1);
    }
}
