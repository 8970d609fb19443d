/*
 * Hands out PasswordCipher objects from one lazily created pool keyed by password: acquire reuses
 * or creates an encrypt-mode cipher, and release returns it for the next acquire with that
 * password.
 */
package app.callerid;

import javax.crypto.Cipher;

public final class CipherPool
extends ObjectPool {
    private static CipherPool instance = null;

    public static synchronized PasswordCipher acquire(String password, byte[] salt, byte[] iv) {
        if (instance == null) {
            instance = new CipherPool();
        }
        return (PasswordCipher)instance.obtain(password, salt, iv);
    }

    public static void release(PasswordCipher cipher) {
        // Needs an earlier acquire with this password, since that creates both the pool instance
        // and the password's queue.
        instance.put(cipher.getPassword(), cipher);
    }

    @Override
    public void recycle(Object object, byte[] iv) {
        PasswordCipher.initCipher((PasswordCipher)object, iv, Cipher.ENCRYPT_MODE);
    }

    @Override
    public PasswordCipher create(String password, byte[] salt, byte[] iv) {
        return PasswordCipher.create(password, salt, iv, Cipher.ENCRYPT_MODE);
    }
}
