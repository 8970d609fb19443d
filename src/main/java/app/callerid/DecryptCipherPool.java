/*
 * Shares one pool of decrypt-mode PasswordCipher objects across the process: acquire builds the
 * pool lazily and takes a cipher for a password, salt and iv, and release hands it back under its
 * password.
 */
package app.callerid;

import javax.crypto.Cipher;

public final class DecryptCipherPool extends ObjectPool {
    private static DecryptCipherPool instance = null;

    /**
     * Creates the shared pool on first use. Synchronized, so two threads cannot build two pools.
     */
    public static synchronized PasswordCipher acquire(String password, byte[] salt, byte[] iv) {
        if (instance == null) {
            instance = new DecryptCipherPool();
        }
        return (PasswordCipher) instance.obtain(password, salt, iv);
    }

    /**
     * Requires acquire to have run first, because instance is only created there.
     */
    public static void release(PasswordCipher cipher) {
        // getPassword is the key, so a cipher returns to the slot of the password it was made for.
        instance.put(cipher.getPassword(), cipher);
    }

    /**
     * Reuse and fresh creation both pass Cipher.DECRYPT_MODE.
     */
    @Override
    public void recycle(Object cipher, byte[] data) {
        PasswordCipher.initCipher((PasswordCipher) cipher, data, Cipher.DECRYPT_MODE);
    }

    @Override
    public PasswordCipher create(String password, byte[] salt, byte[] iv) {
        return PasswordCipher.create(password, salt, iv, Cipher.DECRYPT_MODE);
    }
}
