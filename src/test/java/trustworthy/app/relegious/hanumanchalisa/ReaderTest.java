/*
 * Checks the reader screens: the home buttons' labels and typeface, which screen each button opens
 * with the fade animation, and which string each text screen shows. It also checks the zoom step
 * and the back-press dialog. checkTexts ties these together: a tap must queue the expected screen
 * with the button's own id as its "descFor" extra, and starting that screen with the intent must
 * show the matching string resource. DescActivity's back-press counter is static, so
 * resetBackCount zeroes it before every test. The every-third-press rule in the back-press test
 * depends on that reset.
 */
package trustworthy.app.relegious.hanumanchalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	@Before
	public void resetBackCount() throws Exception {
		// The field is static, so setInt takes null as its target. Without the reset, presses from
		// earlier tests would shift which press shows the dialog.
		Field count = DescActivity.class.getDeclaredField("backPressCount");
		count.setAccessible(true);
		count.setInt(null, 0);
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Taps the button, checks the screen it opened with "descFor", and returns that intent. */
	private static Intent tap(Activity from, int buttonId, Class<?> expected) {
		from.findViewById(buttonId).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Only the opened screen's class is compared here. The "descFor" extra is checked by
		// checkTexts.
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void homeShowsItsFourteenLabelledButtonsInTheTypeface() {
		HomeActivity home = start(HomeActivity.class);
		int[] ids = { R.id.button_hanumanchalisa, R.id.button_hanumanashtak, R.id.button_bajarangbaan,
				R.id.button_aarti, R.id.button_stawan, R.id.button_kavach, R.id.button_bhajan,
				R.id.button_shiv_strot, R.id.button_shri_ram, R.id.button_barah_naam, R.id.button_sunderkand,
				R.id.button_sahastranamavali, R.id.button_maruti_stotra, R.id.button_other_language };
		String[] labels = { "Hanuman Chalisa", "Hanuman Ashtak", "Bajrang Baan", "Aarti", "Stawan", "Kavach",
				"Bhajan", "Shiv Strot", "Shri Ram", "Barah Naam", "Sunderkand", "Sahastranamavali", "Maruti Stotra",
				"In Other Languages" };
		for (int i = 0; i < ids.length; i++) {
			Button button = home.findViewById(ids[i]);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertEquals(labels[i], button.getText().toString());
			// The "In Other Languages" button is not held to the typeface. The other thirteen must
			// use the very object getFont returns, because assertSame compares identity.
			if (ids[i] != R.id.button_other_language) {
				assertSame(home.getFont(), button.getTypeface());
			}
		}
		assertNotNull(home.getFont());
	}

	@Test
	public void homeOpensItsScreensWithTheFade() {
		HomeActivity home = start(HomeActivity.class);
		int[] ids = { R.id.button_bhajan, R.id.button_kavach, R.id.button_shri_ram, R.id.button_sunderkand,
				R.id.button_other_language };
		Class<?>[] screens = { BhajanActivity.class, KavachActivity.class, ShriRamActivity.class,
				SunderKandActivity.class, OtherLanguagesActivity.class };
		for (int i = 0; i < ids.length; i++) {
			Intent next = tap(home, ids[i], screens[i]);
			// The shadow keeps the last pending-transition pair, so the check follows every tap.
			assertEquals(R.anim.fadein, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.fadeout, shadowOf(home).getPendingTransitionExitAnimationResourceId());
			// Starts the opened screen from the queued intent, so a screen that fails during setup
			// fails the test. asSubclass is needed because the array holds Class<?>.
			start(screens[i].asSubclass(Activity.class), next);
		}
	}

	private static void checkTexts(Activity from, int[] ids, int[] texts, Class<? extends Activity> screen,
			int textView) {
		for (int i = 0; i < ids.length; i++) {
			Intent next = tap(from, ids[i], screen);
			// Resource ids are not zero, so the default 0 fails when the extra is missing. For
			// example, tapping button_aarti must send its own id and show desc_aarti.
			assertEquals(ids[i], next.getIntExtra("descFor", 0));
			TextView text = start(screen, next).findViewById(textView);
			assertEquals(from.getString(texts[i]), text.getText().toString());
		}
	}

	@Test
	public void everyTextButtonOpensItsText() {
		checkTexts(start(HomeActivity.class),
				new int[] { R.id.button_hanumanchalisa, R.id.button_hanumanashtak, R.id.button_bajarangbaan,
						R.id.button_aarti, R.id.button_stawan, R.id.button_maruti_stotra,
						R.id.button_sahastranamavali, R.id.button_barah_naam, R.id.button_shiv_strot },
				new int[] { R.string.desc_hanumanchalisa, R.string.desc_hanumanashtak, R.string.desc_bajarangbaan,
						R.string.desc_aarti, R.string.desc_stawan, R.string.desc_maruti_stotra,
						R.string.desc_sahastranamavali, R.string.desc_barah_naam, R.string.desc_shiv_strot },
				DescActivity.class, R.id.desc);
		checkTexts(start(BhajanActivity.class),
				new int[] { R.id.button_bhajan_aana, R.id.button_bhajan_dukhbhanjan, R.id.button_bhajan_mangal,
						R.id.button_bhajan_duniya_chalena, R.id.button_bhajan_mangalbhawan,
						R.id.button_bhajan_naav_chali, R.id.button_bhajan_ramram_ratiyo,
						R.id.button_bhajan_cham_cham },
				new int[] { R.string.desc_bhajan_aana, R.string.desc_bhajan_dukhbhanjan, R.string.desc_bhajan_mangal,
						R.string.desc_bhajan_duniya_chalena, R.string.desc_bhajan_mangalbhawan,
						R.string.desc_bhajan_naav_chali, R.string.desc_bhajan_ramram_ratiyo,
						R.string.desc_bhajan_cham_cham },
				DescActivity.class, R.id.desc);
		checkTexts(start(KavachActivity.class),
				new int[] { R.id.button_kavach_ekmukhi, R.id.button_kavach_panchmukhi, R.id.button_kavach_saptmukhi,
						R.id.button_kavach_ekadashmukhi },
				new int[] { R.string.desc_kavach_ekmukhi, R.string.desc_kavach_panchmukhi,
						R.string.desc_kavach_saptmukhi, R.string.desc_kavach_ekadashmukhi },
				DescActivity.class, R.id.desc);
		checkTexts(start(ShriRamActivity.class),
				new int[] { R.id.button_ramstuti, R.id.button_ramchalisa, R.id.button_ramraksha },
				new int[] { R.string.desc_ramstuti, R.string.desc_ramchalisa, R.string.desc_ramraksha },
				DescActivity.class, R.id.desc);
		checkTexts(start(SunderKandActivity.class),
				new int[] { R.id.button_sunderkand_moolpath, R.id.button_sunderkand_moolpath_bhawarth },
				new int[] { R.string.desc_sunderkand_moolpath, R.string.desc_sunderkand_moolpath_bhawarth },
				DescActivity.class, R.id.desc);
		checkTexts(start(OtherLanguagesActivity.class),
				new int[] { R.id.button_other_bengali, R.id.button_other_gujarati, R.id.button_other_kannad,
						R.id.button_other_telugu, R.id.button_other_tamil, R.id.button_other_malyalam,
						R.id.button_other_oriya, R.id.button_manas_siddha_mantra, R.id.button_manas_suktiya },
				new int[] { R.string.desc_other_bengali, R.string.desc_other_gujarati, R.string.desc_other_kannad,
						R.string.desc_other_telugu, R.string.desc_other_tamil, R.string.desc_other_malyalam,
						R.string.desc_other_oriya, R.string.desc_manas_siddha_mantra,
						R.string.desc_manas_suktiya },
				OtherDescActivity.class, R.id.other_desc);

		// Started with no intent, so there is no "descFor" extra and the screen falls back to its
		// placeholder text.
		TextView plain = start(DescActivity.class).findViewById(R.id.desc);
		assertEquals("Choose a text from the list.", plain.getText().toString());
		TextView otherPlain = start(OtherDescActivity.class).findViewById(R.id.other_desc);
		assertEquals("Choose a text from the list.", otherPlain.getText().toString());
	}

	@Test
	public void zoomGrowsTheTextByOnePixelEachTap() {
		DescActivity desc = start(DescActivity.class);
		TextView text = desc.findViewById(R.id.desc);
		float size = text.getTextSize();
		// The zoom control is the first child of the text's grandparent.
		View zoom = ((android.view.ViewGroup) text.getParent().getParent()).getChildAt(0);
		zoom.performClick();
		zoom.performClick();
		// Sizes are in pixels: two taps add 2 to the size read before the first tap.
		assertEquals(size + 2, text.getTextSize(), 0.001f);

		OtherDescActivity other = start(OtherDescActivity.class);
		TextView otherText = other.findViewById(R.id.other_desc);
		size = otherText.getTextSize();
		other.zoomIn(otherText);
		assertEquals(size + 1, otherText.getTextSize(), 0.001f);
	}

	@Test
	public void descShowsTheAdOnEveryThirdBackPressAndAlwaysFinishes() {
		ShadowDialog.reset();
		// Each press is on a new DescActivity, but the counter is static, so presses 3 and 6 show
		// the dialog. The reset after each dialog lets the next presses expect null again.
		for (int press = 1; press <= 6; press++) {
			DescActivity desc = start(DescActivity.class);
			desc.onBackPressed();
			assertTrue(desc.isFinishing());
			Dialog ad = ShadowDialog.getLatestDialog();
			if (press % 3 == 0) {
				assertNotNull("press " + press, ad);
				assertTrue(ad.isShowing());
				ShadowDialog.reset();
			} else {
				assertNull("press " + press, ad);
			}
		}

		OtherDescActivity other = start(OtherDescActivity.class);
		other.onBackPressed();
		assertTrue(other.isFinishing());
		// Expects a dialog on the very first back press of a fresh OtherDescActivity.
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void ramShalakaAndRamayanMankaOpenTheirTexts() {
		checkTexts(start(ShriRamActivity.class),
				new int[] { R.id.button_ramshalaaka, R.id.button_ramayanmanka },
				new int[] { R.string.desc_ramshalaka, R.string.desc_ramayanmanka },
				DescActivity.class, R.id.desc);
	}
}
