/*
 * Builds a HashMap from locale keys to UiStrings subclasses, with one instance per supported
 * language, all created once when the map is constructed. A key is either a bare language code or
 * a language plus region in the form "pt-rPT". The region keys are exactly the ones StringsLocator
 * produces for Chinese, Spanish and Portuguese. StringsLocator falls back to the "en" entry when a
 * key has no entry.
 */
package app.callerid;

import java.util.HashMap;

final class LocaleStringsMap extends HashMap<String, UiStrings>
{
	LocaleStringsMap() {
		this.put("da", new DanishStrings());
		this.put("ms", new MalayStrings());
		this.put("pt-rPT", new PortugueseStrings());
		this.put("sl", new SloveneStrings());
		this.put("sv", new SwedishStrings());
		this.put("cs", new CzechStrings());
		this.put("fr", new FrenchStrings());
		this.put("pt-rBR", new BrazilianPortugueseStrings());
		this.put("fi", new FinnishStrings());
		this.put("ro", new RomanianStrings());
		this.put("hu", new HungarianStrings());
		this.put("nb", new NorwegianStrings());
		this.put("tr", new TurkishStrings());
		this.put("zh-rCN", new SimplifiedChineseStrings());
		this.put("de", new GermanStrings());
		this.put("en", new EnglishStrings());
		this.put("zh-rTW", new TraditionalChineseStrings());
		this.put("it", new ItalianStrings());
		this.put("ja", new JapaneseStrings());
		this.put("in", new IndonesianStrings());
		this.put("es-rLA", new LatinAmericanSpanishStrings());
		this.put("es-rES", new SpanishStrings());
		this.put("tl", new TagalogStrings());
		this.put("nl", new DutchStrings());
		this.put("pl", new PolishStrings());
		this.put("ru", new RussianStrings());
		this.put("uk", new UkrainianStrings());
		this.put("sk", new SlovakStrings());
		this.put("th", new ThaiStrings());
		this.put("vi", new VietnameseStrings());
		this.put("hi", new HindiStrings());
		this.put("ko", new KoreanStrings());
	}
}
