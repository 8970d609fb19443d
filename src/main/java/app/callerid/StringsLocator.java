/*
 * Picks the UiStrings set for the default Locale from a read-only LocaleStringsMap, which is built
 * once in a static field. Only Chinese, Spanish and Portuguese also look at the country; every
 * other language is looked up by its language code alone.
 */
package app.callerid;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class StringsLocator {

	private static final String TAG = StringsLocator.class.getSimpleName();
	
	private static final Map<?, UiStrings> stringsByLocale = Collections.unmodifiableMap(new LocaleStringsMap());
	
	public static UiStrings getStrings() {
		String localeKey = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		
		switch (localeKey) {	
			case "zh":
				if (country.contentEquals("TW")) {
					localeKey = "zh-rTW";
				}
				else {
					// Any country other than TW, including an empty one, selects Simplified
					// Chinese.
					localeKey = "zh-rCN";
				}
				break;
			case "es":
				if (country.contentEquals("ES")) {
					localeKey = "es-rES";
				}
				else {
					localeKey = "es-rLA";
				}
				break;
			case "pt":
				if (country.contentEquals("PT")) {
					localeKey = "pt-rPT";
				}
				else {
					localeKey = "pt-rBR";
				}
				break;
			// Android reports Indonesian as "in", the map's key; Java 17 and later report "id".
			case "id":
				localeKey = "in";
				break;
		}
		
		// A language with no entry falls back to English; for example, the key "xx" returns the
		// "en" strings.
		if (stringsByLocale.containsKey(localeKey)) {
			return stringsByLocale.get(localeKey);
		}
		else {
			return stringsByLocale.get("en");
		}
	}

}
