/*
 * Handles the pacemaker broadcast as one link in a chain of intent receivers. Any other action, or
 * any intent while disabled, is forwarded to the next receiver. A matching intent carries an
 * encrypted package payload, a key and a sender id. Broadcasts from this app's own guid are
 * ignored. Otherwise the sender's stored package entry is stamped with the current time, and the
 * payload is decrypted with key material rebuilt from the static table, then parsed as JSON. The
 * screen-priority response and the package list are each kept only when newer than what is stored.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PacemakerReceiver extends BaseIntentReceiver
{

    private static final String tag = PacemakerReceiver.class.getSimpleName();
    private static int seed = 161;
    private static final byte[] encodedTable = {79, -37, 121, 41, -35, 48, -52, 68, -20, -18, -25, -6, 46, -50, 34,
            -20, -19, 17, -10, 57, -68, 19, -18, 42, -13, 11, 8, -11, 0, 1, 0, -27, -5, -9, 11, 39, -34, 3,
            -1, -2, 12, 3, -35, 66, -2, -19, 11, -10, -11, -23};

    public PacemakerReceiver(Context applicationContext)
    {
        super(applicationContext);
    }

    // Rebuilds a string from the encoded table, each character derived from the previous one
    private static String decodeString(short base, byte offset, byte lengthAdjust)
    {
        // The start index is offset * 23 + 4 and the output length is 24 - 2 * lengthAdjust, so
        // offset 1 starts at 27 and lengthAdjust 1 yields 22 bytes. The first byte is base * 7 +
        // 78. Each later byte is the previous one minus the next table entry minus one, truncated
        // to a byte, so length - 1 table entries are read from the start index onward.
        byte[] table = encodedTable;
        int index = offset * 23 + 4;
        int length = 24 - lengthAdjust * 2;
        int value = base * 7 + 78;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        int next;
        if (table == null)
        {
            position = 0;
            next = index;
            next++;
            value = -index + last - 1;
        }
        else
        {
            position = 0;
            next = index;
        }
        while (true)
        {
            decoded[position] = (byte) value;
            if (position == last) {
                // Uses the hibyte constructor, so each char is its byte masked to 0..255 with a
                // zero high byte and no charset is involved.
                return new String(decoded, 0);
            }
            byte delta = table[next];
            position++;
            next++;
            value = -delta + value - 1;
        }
    }

    /**
     * Replaces the stored screen-priority response only when none is stored or the new one has a
     * strictly later timestamp, so an older or repeated payload changes nothing; a null item is
     * ignored. After a replacement, every package entry whose name matches this app's package
     * name, ignoring case, sets the config guid to its id. With several matches, the last one
     * wins.
     */
    private void applyPackageUpdate(CallStateProvider callStateProvider, PackagesResponse spmItem){
        if (spmItem != null){
            ScreenPriorityHolder screenPriorityHolder = callStateProvider.getScreenPriorityHolder();
            if (screenPriorityHolder.getResponse() == null
                    || spmItem.getTimestamp().after(
                    screenPriorityHolder.getResponse().getTimestamp())) {
                callStateProvider.getScreenPriorityHolder().setResponse(spmItem);
                for (PackageEntry pe : spmItem.getPackages()) {
                    if (this.context.getPackageName().equalsIgnoreCase(pe.getPackageName())) {
                        callStateProvider.getConfig().setGuid(pe.getId());
                    }
                }
            }
        }
    }

    @Override
    public void onIntent(Intent intent) {
        if(intent.getAction().equals("com.calldorado.android.intent.PACEMAKER")
                && enabled) {
            logger.log(tag, " processing intent ...");
            this.intent = intent;

            byte[] encryptedPackages = this.intent.getExtras().getByteArray("CALLDORADO_PACKAGES_EXTRA");
            byte[] packagesKey =
                    this.intent.getExtras().getByteArray("CALLDORADO_PACKAGES_EXTRA_2");
            String clid = this.intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_3");

            Config config = CallStateProvider.getInstance(this.context).getConfig();

            logger.debug(tag, "Broadcast received from clid: " + clid);

            // Returns before any stored state changes, so a broadcast from this app itself never
            // touches its own package data.
            if (config.getGuid().equals(clid)) {
                logger.debug(tag, "Broadcast received from self...returning");
                return;
            }

            PackageInfoList packageInfo = config.loadPackageInfo();
            PackageEntry prChange = null;

            // The sender's entry is timestamped and the list saved before decryption, so this
            // happens even when the payload later fails to decrypt or parse. If no list is stored
            // or it has no entry for the sender, this step is skipped.
            if (packageInfo != null) {
                prChange = packageInfo.getEntry(clid);

                if (prChange != null) {
                    prChange.setTimestamp(System.currentTimeMillis());
                    config.setPackageInfo(packageInfo);
                }
            }

            String rawJsonStr = null;
            try {
                // The first rebuilt string is turned into bytes with the platform default charset.
                // Both strings, together with the key from the intent, are given to
                // DecryptCipherPool to obtain the cipher that processes the payload.
                byte r[] = decodeString((byte)encodedTable[28], (byte)encodedTable[29],
                                        (byte)encodedTable[28]).intern().getBytes();
                String mask = decodeString((byte)encodedTable[29], (byte)encodedTable[28],
                                        (byte)encodedTable[28]).intern();
                r = DecryptCipherPool.acquire(mask, r, packagesKey).process(encryptedPackages);
                // process gives null for data it cannot decrypt: that broadcast brings nothing.
                rawJsonStr = r == null ? null : new String(r, 0, r.length, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            if (rawJsonStr != null) {
                logger.log(tag, "rawJsonStr" + rawJsonStr);
                JSONObject json = null;
                try {
                    json = new JSONObject(rawJsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Malformed JSON is already printed by the catch above, and processing stops here,
                // so nothing from the payload is stored.
                if (json == null) {
                    return;
                }
                CallStateProvider provider = CallStateProvider.getInstance(this.context);
                SpmPiItems items = SpmPiItems.fromJson(json);
                applyPackageUpdate(provider, items.getSpmItem());

                // Follows the same newer-wins rule as the screen-priority response: the list is
                // saved only when none is stored or its timestamp is strictly later.
                PackageInfoList piItem = items.getPiItem();
                if (piItem != null) {
                    PackageInfoList packageConfig = provider.getConfig().loadPackageInfo();
                    if (packageConfig == null
                            || piItem.getTimestamp().after(
                            packageConfig.getTimestamp())) {
                        provider.getConfig().setPackageInfo(piItem);
                    }
                }
            }
        }
        else if (nextReceiver != null)
        {
            nextReceiver.onIntent(intent);
        }
    }
}
