/*
 * Sends the manifest receiver's background intents and checks their effect on Config and on the
 * broadcasts the app sends. PREMIUMUPDATE starts GoogleSyncService, which the test runs by hand,
 * and the billing answer decides whether ads show. BANNERSTATE is obeyed only from a package
 * listed in the stored package info. A replaced package leads to an INITSDK broadcast. The
 * pacemaker broadcast carries the package data encrypted, and a receiver stamps the sender's
 * entry. Purchase state in PlayBilling is static, so the @After hook clears the premium purchase
 * before the next test.
 */
package com.calldorado.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.android.vending.billing.PlayBilling;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.callerid.CallerIdTestBase;
import app.callerid.PacemakerBroadcaster;
import app.callerid.PackageInfoList;
import app.callerid.PackagesResponse;
import app.callerid.ServiceLocator;
import app.callerid.SkuData;
import app.callerid.SpmPiItems;

/** The background links of the manifest's receiver: premium, banner state, package replaced, pacemaker. */
public class BackgroundTest extends CallerIdTestBase {
	/**
	 * Used both to send pacemaker intents and to find the ones the app broadcast.
	 */
	private static final String PACEMAKER = "com.calldorado.android.intent.PACEMAKER";

	@After
	public void nothingBought() {
		PlayBilling.setPurchased("premium", false);
	}

	/** Package info listing this app (guid g1) and another caller-ID app (clid c2). */
	private PackageInfoList knownPackages() throws Exception {
		// Both entries start with timestamp 0, and the list's own timestamp of 1000 is later
		// checked to survive the pacemaker intents.
		PackageInfoList info = PackageInfoList.fromJson(new JSONObject("{\"status\":\"ok\",\"timestamp\":1000,\"packages\":["
				+ "{\"package\":\"" + app.getPackageName() + "\",\"clid\":\"g1\",\"id\":\"g1\"},"
				+ "{\"package\":\"com.other.callerid\",\"clid\":\"c2\",\"id\":\"c2\"}]}"));
		config().setPackageInfo(info);
		return info;
	}

	/** When this app last heard from the app of the given index, as Config stores it. */
	private long heardFrom(int index) throws Exception {
		// The package info goes through toJson because the JSON form gives each package's
		// timestamp. Index 0 is this app and index 1 is com.other.callerid, in the order listed.
		return PackageInfoList.toJson(config().loadPackageInfo()).getJSONArray("packages").getJSONObject(index).getLong("timestamp");
	}

	private Intent lastBroadcast(String action) {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The scan runs newest first, so when an action was broadcast more than once the latest
		// intent is returned.
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (action.equals(sent.get(i).getAction())) {
				return sent.get(i);
			}
		}
		return null;
	}

	/** PREMIUMUPDATE starts the sync service, which the test runs as the system would. */
	private void premiumUpdate() throws Exception {
		// The billing info names the sku "premium", the same item that PlayBilling.setPurchased
		// toggles.
		config().setBillingInfo(SkuData.fromJson(new JSONObject("{\"suid\":\"s1\",\"sku\":[\"premium\"]}")));
		send(new Intent("com.calldorado.android.intent.PREMIUMUPDATE"));
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GoogleSyncService.class.getName(), started.getComponent().getClassName());
		// onHandleIntent is called directly, so the sync finishes on the test thread before the
		// assertions run.
		Robolectric.buildService(GoogleSyncService.class, started).create().get().onHandleIntent(started);
	}

	@Test
	public void premiumUpdateChecksBillingWhichAnswersUnpaidSoAdsStayOn() throws Exception {
		premiumUpdate();
		assertTrue(config().getShowAds());
	}

	@Test
	public void anItemBoughtTurnsAdsOff() throws Exception {
		PlayBilling.setPurchased("premium", true);
		premiumUpdate();
		assertFalse(config().getShowAds());
	}

	@Test
	public void bannerStateFromAKnownPackageTurnsAdsOffAndOnAndFromAnUnknownOneChangesNothing() throws Exception {
		knownPackages();
		Intent off = new Intent("com.calldorado.android.intent.BANNERSTATE").putExtra("bannerState", false);
		send(new Intent(off).setPackage("com.other.callerid"));
		assertFalse(config().getShowAds());
		// The copy's bannerState true replaces the false that it copied.
		send(new Intent(off).setPackage("com.other.callerid").putExtra("bannerState", true));
		assertTrue(config().getShowAds());
		send(new Intent(off).setPackage("com.unknown"));
		// An intent with no package is ignored, just as an unlisted package is.
		send(new Intent(off));
		assertTrue(config().getShowAds());
	}

	@Test
	public void bannerStateIsIgnoredWhileThisAppIsNotKnown() {
		// No package info is stored here, so even this app's own package is not accepted.
		send(new Intent("com.calldorado.android.intent.BANNERSTATE").putExtra("bannerState", false).setPackage(app.getPackageName()));
		assertTrue(config().getShowAds());
	}

	@Test
	public void packageReplacedSendsInitSdk() {
		send(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
		assertNotNull(lastBroadcast("com.calldorado.android.intent.INITSDK"));
	}

	@Test
	public void pacemakerBroadcastsThePackageDataEncryptedAndIgnoresItsOwnClid() throws Exception {
		PackageInfoList info = knownPackages();
		PackagesResponse priority = PackagesResponse.fromJson(new JSONObject(
				"{\"timestamp\":2000,\"packages\":[{\"package\":\"com.other.callerid\",\"clid\":\"c2\",\"priority\":1}]}"));
		ServiceLocator.getPhoneState().setScreenPriority(priority);
		// Constructing the broadcaster is what sends the pacemaker intent.
		new PacemakerBroadcaster(app);

		Intent pacemaker = lastBroadcast(PACEMAKER);
		byte[] encrypted = pacemaker.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA");
		SpmPiItems read = new SpmPiItems();
		read.setSpmItem(priority);
		read.setPiItem(info);
		byte[] plain = SpmPiItems.toJson(read).toString().getBytes(StandardCharsets.UTF_8);
		// AES/CBC with PKCS5 padding: the package data it read, padded to whole blocks, none of it in the clear.
		assertEquals((plain.length / 16 + 1) * 16, encrypted.length);
		assertFalse(new String(encrypted, StandardCharsets.ISO_8859_1).contains("com.other.callerid"));
		// Only the length of this extra is checked.
		assertEquals(16, pacemaker.getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA_2").length);
		assertEquals("g1", pacemaker.getStringExtra("CALLDORADO_PACKAGES_EXTRA_3"));

		new PacemakerBroadcaster(app);
		// A second broadcast of the same data gives different bytes, so a byte-for-byte comparison
		// cannot tell whether the data changed.
		assertFalse(Arrays.equals(encrypted, lastBroadcast(PACEMAKER).getByteArrayExtra("CALLDORADO_PACKAGES_EXTRA")));

		send(pacemaker);
		// Receiving its own pacemaker, which carries clid g1, leaves this app's entry unstamped
		// and the screen priority unchanged.
		assertEquals(0, heardFrom(0));
		assertEquals(priority, ServiceLocator.getPhoneState().getScreenPriority());
	}

	@Test
	public void pacemakerFromAnotherAppStampsItsEntryAndAnUnreadablePayloadChangesNothingElse() throws Exception {
		knownPackages();
		// One without a clid stamps no entry.
		send(new Intent(PACEMAKER).putExtra("CALLDORADO_PACKAGES_EXTRA", new byte[32]).putExtra("CALLDORADO_PACKAGES_EXTRA_2", new byte[16]));
		assertEquals(0, heardFrom(1));
		send(new Intent(PACEMAKER).putExtra("CALLDORADO_PACKAGES_EXTRA", new byte[32])
				.putExtra("CALLDORADO_PACKAGES_EXTRA_2", new byte[16]).putExtra("CALLDORADO_PACKAGES_EXTRA_3", "c2"));
		// clid c2 matches the second entry, which is stamped with a time above 0, while this app's
		// own entry stays at 0.
		assertTrue(heardFrom(1) > 0);
		assertEquals(0, heardFrom(0));
		assertEquals("g1", config().getGuid());
		// The guid and the list timestamp are unchanged, so the payload replaced none of the
		// stored package info.
		assertEquals(1000, config().loadPackageInfo().getTimestamp().getTime());
	}
}
