/*
 * The constructor does all the work, so creating an instance sends a broadcast. It joins the
 * current packages response and the stored package info into one object and serialises it as JSON.
 * The JSON bytes are encrypted with a cipher from CipherPool under a fresh random IV and broadcast
 * with the PACEMAKER action. decodeString builds the two string arguments passed to
 * CipherPool.acquire from payloadBytes.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

/*
 * Encrypts the package info and broadcasts it with the pacemaker intent.
 */
public class PacemakerBroadcaster {

    private static final String TAG = PacemakerBroadcaster.class.getSimpleName();


    // encoded key material (placeholder)
    private static final byte[] payloadBytes = new byte[50];

    private static int keySize = 12;

    public PacemakerBroadcaster(Context context) {

        PackagesResponse packageResponse = CallStateProvider.getInstance(context).getScreenPriorityHolder().getResponse();
        PackageInfoList packageInfoItem = CallStateProvider.getInstance(context).getConfig().loadPackageInfo();

        SpmPiItems spm = new SpmPiItems();
        spm.setSpmItem(packageResponse);
        spm.setPiItem(packageInfoItem);

        // A new 16-byte IV is drawn for every broadcast. It travels in the second extra next to
        // the ciphertext, because decrypting needs the same IV.
        SecureRandom random = new SecureRandom();
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        byte[] encrypted = CipherPool.acquire(decodeString(
                (byte) payloadBytes[38], (byte) payloadBytes[28],
                (byte) payloadBytes[28]).intern(), decodeString((byte) 22,
                (byte) payloadBytes[29], (byte) payloadBytes[28]).intern()
                .getBytes(), iv).process(
                SpmPiItems.toJson(spm).toString().getBytes());

        Intent intent = new Intent();
        intent.setAction("com.calldorado.android.intent.PACEMAKER");

        intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encrypted);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", iv);
        // The third extra carries the configuration's GUID in plain form, alongside the encrypted
        // payload.
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", CallStateProvider.getInstance(context).getConfig().getGuid());

        Logger.info(TAG, "*****************Broadcasting prio change********************");
        context.sendBroadcast(intent);

    }



    /**
     * Decodes a string that is stored in the payload bytes.
     */
    private static String decodeString(byte startIndex, byte pwo, short len) {
        // The output holds len * 2 + 24 bytes; len 3, for example, gives 30. The first byte comes
        // from pwo alone, and each later byte is the previous one minus the next payloadBytes
        // entry minus 1. Reading starts just after startIndex + 4, and arithmetic wraps when
        // narrowed to a byte.
        int value = 85 - pwo * 7;
        byte data[] = payloadBytes;
        int index = startIndex + 4;
        int length = len * 2 + 24;
        byte result[] = new byte[length];
        int last = length - 1;
        int k;
        if (data == null) {
            k = 0;
            value = -index + last - 1;
        } else {
            k = 0;
        }
        while (true) {
            result[k] = (byte) value;
            index++;
            if (k == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits, so every character lies in the range 0 to 255.
                return new String(result, 0);
            }
            k++;
            value = -data[index] + value - 1;
        }
    }
}
