/*
 * Checks that each locale key in LocaleStringsMap resolves to that map's strings class, and that
 * each non-English class translates the searching text. It then checks the fallbacks for an
 * unknown locale and for zh_HK. Every test changes the JVM default locale, so the @After hook
 * restores the one captured when the instance was built.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class StringsTest {
	/**
	 * Read when the test instance is constructed, before any test has changed the default, so this
	 * is the locale that restoreLocale puts back.
	 */
	private final Locale original = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(original);
	}

	/** The locale a key stands for: "pt-rBR" is Portuguese in Brazil, "es-rLA" Spanish outside Spain. */
	private static Locale localeOf(String key) {
		String[] parts = key.split("-r");
		if (parts.length == 1) {
			return new Locale(parts[0]);
		}
		// Only "LA" is remapped, to MX, so "es-rLA" becomes es_MX while "pt-rBR" stays pt_BR; a
		// key without "-r", such as "de", gives a language-only locale.
		return new Locale(parts[0], parts[1].equals("LA") ? "MX" : parts[1]);
	}

	@Test
	public void eachLanguageGetsItsOwnStringsAndAnUnknownOneGetsEnglish() {
		String english = new EnglishStrings().searching;
		for (Map.Entry<String, UiStrings> entry : new LocaleStringsMap().entrySet()) {
			Locale.setDefault(localeOf(entry.getKey()));
			UiStrings strings = StringsLocator.getStrings();
			assertEquals(entry.getKey(), entry.getValue().getClass(), strings.getClass());
			if (!entry.getKey().equals("en")) {
				// Only the searching string is compared, so a language passes once that one text
				// differs from English.
				assertNotEquals(entry.getKey(), english, strings.searching);
			}
		}
		Locale.setDefault(new Locale("xx", "YY"));
		assertEquals(EnglishStrings.class, StringsLocator.getStrings().getClass());
		// A Chinese region that has no entry of its own must still resolve to
		// SimplifiedChineseStrings rather than to English.
		Locale.setDefault(new Locale("zh", "HK"));
		assertEquals(SimplifiedChineseStrings.class, StringsLocator.getStrings().getClass());
	}
}
