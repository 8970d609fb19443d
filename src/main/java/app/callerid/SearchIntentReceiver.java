/*
 * Acts as one link in a chain of intent receivers. When enabled, it handles the SEARCH action by
 * Base64-decoding the phone extra, AES-decrypting it with the iv extra and starting a SearchThread
 * with the plain query. Any other intent, or any intent while disabled, goes to nextReceiver if
 * there is one.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

public class SearchIntentReceiver
extends BaseIntentReceiver {
    static final String TAG = SearchIntentReceiver.class.getSimpleName();

    public SearchIntentReceiver(Context context) {
        super(context);
    }

    @Override
    public void onIntent(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.SEARCH") && this.enabled) {
            Logger.debug(TAG, " processing intent ...");
            this.intent = intent;
            String encryptedPhone = intent.getStringExtra("phone");
            byte[] iv = intent.getByteArrayExtra("iv");
            Log.d(TAG, "Response: " + encryptedPhone);
            // Both the phone and iv extras are required here; only IOException from decoding or
            // decryption is caught below.
            Log.d(TAG, "Iv length: " + iv.length);
            try {
                byte[] decoded = Base64Encoder.decode(encryptedPhone.getBytes("UTF-8"));
                Log.d(TAG, "Decoded buf length: " + decoded.length);
                String query = AesCipher.decrypt(decoded, iv);
                boolean isAb = intent.getBooleanExtra("isAb", false);
                new SearchThread(this, "Search", query, isAb).start();
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
        } else {
            if (this.nextReceiver != null) {
                this.nextReceiver.onIntent(intent);
            }
        }
    }
}
