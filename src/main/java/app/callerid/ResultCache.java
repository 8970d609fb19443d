package app.callerid;

public final class ResultCache extends ObjectPool {
    private static ResultCache instance = null;

    /**
     * Creates the shared pool on first use. Synchronized, so two threads cannot build two pools.
     */
    public static synchronized AesCipher2 fetch(String password, byte[] salt, byte[] iv) {
        if (instance == null) {
            instance = new ResultCache();
        }
        return (AesCipher2) instance.obtain(password, salt, iv);
    }

    /**
     * Requires fetch to have run first, because instance is only created there.
     */
    public static void store(AesCipher2 cipher) {
        instance.put(cipher.getPassword(), cipher);
    }

    /**
     * Reuse and fresh creation both pass mode 2.
     */
    @Override
    public void recycle(Object cipher, byte[] data) {
        AesCipher2.initCipher((AesCipher2) cipher, data, 2);
    }

    @Override
    public AesCipher2 create(String password, byte[] salt, byte[] iv) {
        return AesCipher2.create(password, salt, iv, 2);
    }
}
