/*
 * Turns a call's number into ciphertext and back, with a fresh IV for each message. generateIv
 * makes the IV. encrypt and decrypt each read the install's cipher password from Config and borrow
 * a PasswordCipher built from that password, its UTF-8 bytes and the IV. They run it once and hand
 * it back in a finally block. The sender must keep the IV beside the ciphertext, because decrypt
 * succeeds only with the same IV it was encrypted with.
 */
package app.callerid;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Encrypts the number of a call for the SEARCH broadcast (PhoneStateReceiver) and decrypts it
 * where the search starts (SearchIntentReceiver): AES/CBC through the pools of PasswordCipher,
 * CipherPool for encrypting and DecryptCipherPool for decrypting. The key is derived from Config's
 * cipher password, a secret made at random for this install and kept, so the app decrypts what it
 * encrypted; being random it needs no salt of its own, so its bytes serve as the salt.
 */
public final class AesCipher {
	/**
	 * One generator is created with the class and serves every generateIv call.
	 */
	private static final SecureRandom random = new SecureRandom();

	private AesCipher() {
	}

	/** A fresh IV of one AES block for one message. */
	public static byte[] generateIv() {
		// Sixteen bytes is one AES block, the IV length that CBC takes.
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		return iv;
	}

	public static byte[] encrypt(byte[] plain, byte[] iv) {
		String password = ServiceLocator.getConfig().getCipherPassword();
		PasswordCipher cipher = CipherPool.acquire(password, password.getBytes(StandardCharsets.UTF_8), iv);
		try {
			return cipher.process(plain);
		} finally {
			// Released in finally so a process call that throws still returns the cipher to its
			// pool instead of leaving it borrowed for good.
			CipherPool.release(cipher);
		}
	}

	/** Throws IOException when the bytes do not decrypt with this install's key and the IV. */
	public static String decrypt(byte[] encrypted, byte[] iv) throws IOException {
		String password = ServiceLocator.getConfig().getCipherPassword();
		PasswordCipher cipher = DecryptCipherPool.acquire(password, password.getBytes(StandardCharsets.UTF_8), iv);
		byte[] plain;
		try {
			plain = cipher.process(encrypted);
		} finally {
			DecryptCipherPool.release(cipher);
		}
		// process gives null for bytes that do not decrypt; turning that into the declared
		// IOException means callers never receive a null number.
		if (plain == null) {
			throw new IOException("The search number does not decrypt");
		}
		return new String(plain, StandardCharsets.UTF_8);
	}
}
