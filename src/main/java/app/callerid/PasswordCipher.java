/*
 * Wraps a javax.crypto Cipher for AES in CBC mode with PKCS5 padding, keyed from a password and
 * salt through PBKDF2 with HMAC-SHA1. create derives the key and initialises the cipher for one
 * mode, and initCipher can later reinitialise the same instance with another IV or mode without
 * deriving the key again. process runs doFinal. Errors never escape: each step logs them and
 * leaves null behind, so callers must check what process returns.
 */
package app.callerid;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wrapper class for easy encryption and decryption
 *
 */
public final class PasswordCipher {

    /**
     * Shared by all instances and created lazily by getKeyFactory.
     */
    private static SecretKeyFactory keyFactory = null;
    /**
     * Changing the key length or the iteration count derives a different key from the same
     * password and salt, so data processed earlier no longer decrypts.
     */
    private static int keyLength = 256;            // in bits
    private static int iterationCount = 128;

    /**
     * Kept only so getPassword can return it. It is set before key derivation, so it holds the
     * password even when setup fails.
     */
    private String password = null;
    private SecretKey secretKey = null;

    private Cipher cipher = null;

    /**
     * Creates an AES Cipher object
     *
     * @param password the password string to derive the key from
     * @param salt     salt bytes for key derivation
     * @param iv       optional iv bytes (may be null)
     * @param mode     one of the cipher modes (e.g. Cipher.ENCRYPT_MODE)
     * @return a PasswordCipher instance
     */
    static PasswordCipher create(String password, byte[] salt, byte[] iv, int mode) {

        // Failures are logged, not thrown. The instance is always returned, but process then
        // yields null.
        PasswordCipher ac = new PasswordCipher();
        ac.setup(password, salt, iv, mode);
        return ac;
    }

    // Creates an aes secret key (256 bit) derived from given password string and salt
    private static SecretKeySpec deriveKey(String password, byte[] salt) {
        // Returns null when derivation fails. The following cipher.init then throws, and setup
        // logs it.
        SecretKeySpec result = null;
        try {
            // A null password throws here; the exception is caught below and the key comes out
            // null.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, iterationCount, keyLength);
            SecretKey secret = getKeyFactory().generateSecret(pbeKeySpec);
            // Uses the raw derived bytes as an AES key; with keyLength 256 that is 32 bytes, so
            // the cipher runs AES-256.
            result = new SecretKeySpec(secret.getEncoded(), "AES");

        } catch (Exception e) {
            Logger.e("getSecretKey", e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Re-initialises the cipher of an existing instance with a new IV or mode and keeps its
     * derived key.
     */
    static void initCipher(PasswordCipher ac, byte[] iv, int mode) {

        try {
            if (iv != null) {
                // A null cipher, left by a failed create, throws here and is only logged.
                ac.cipher.init(mode, ac.secretKey, new IvParameterSpec(iv));
            } else {
                ac.cipher.init(mode, ac.secretKey);
            }
        } catch (Exception e) {
            Logger.e("init", e.getLocalizedMessage());
        }
    }

    /**
     * Synchronized so that concurrent first calls create one factory. If getInstance fails it
     * returns null, and the next call tries again.
     */
    private static synchronized SecretKeyFactory getKeyFactory() {

        try {
            if (keyFactory == null) {
                // Once created, the factory object is reused for every later key derivation.
                keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            }
        } catch (Exception e) {
            Logger.e("createSecretKeyFactory", e.getLocalizedMessage());
        }

        return keyFactory;
    }

    private boolean setup(String password, byte[] salt, byte[] iv, int mode) {

        boolean result = false;

        try {
            this.password = password;
            this.secretKey = deriveKey(password, salt);
            // The transformation fixes a 16-byte block, so an IV passed to init must be 16 bytes
            // long or init throws.
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // Without an IV, CBC encryption picks a random one, while CBC decryption cannot
            // initialise at all.
            if (iv != null) {
                this.cipher.init(mode, this.secretKey, new IvParameterSpec(iv));
            } else {
                this.cipher.init(mode, this.secretKey);
            }

            // Reached only when key derivation, cipher lookup and init all succeeded.
            result = true;
        } catch (Exception e) {
            Logger.e("getCipher", e.getLocalizedMessage());
        }

        return result;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Encrypts or decrypts the given byte array and returns the result
     *
     * @param bytes the bytes to be encrypted/decrypted
     * @return result of the encryption/decryption
     */
    public byte[] process(byte[] bytes) {

        // doFinal resets the cipher, so one instance can process several messages. Null is
        // returned on any failure, bad padding included.
        byte[] result = null;

        try {
            // Example: encrypting 20 bytes gives 32, because PKCS5 padding fills up to the next
            // 16-byte block. Decrypting with the wrong key usually fails the padding check and
            // returns null.
            result = cipher.doFinal(bytes);
        } catch (Exception e) {
            Logger.e("execute", e.getLocalizedMessage());
        }

        return result;
    }
}
