package app.callerid;

/**
 * English texts, keyed "en" in LocaleStringsMap and used by StringsLocator for every language
 * without an entry. UiStrings' constructor already sets every field to its English text, so this
 * set adds nothing to it; it is the concrete class for that abstract default.
 */
public final class EnglishStrings extends UiStrings {
}
