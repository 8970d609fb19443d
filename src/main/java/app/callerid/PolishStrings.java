/*
 * Sets every UiStrings text to its Polish wording once, in the constructor, and holds no other
 * logic. No field is built from another, so the order of assignments does not matter. The two long
 * intro texts embed words that also exist as separate fields. Editing one of those short fields
 * does not change the long texts, so the same edit has to be copied into them by hand.
 */
package app.callerid;

/**
 * Polish texts for UiStrings, keyed "pl" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class PolishStrings extends UiStrings {
    /**
     * Protected on a final class, so only code in this package can build an instance.
     */
    protected PolishStrings() {
        this.noNetworkMessage = "Brak wyników z powodu słabego zasięgu sieci.";
        this.privateNumber = "Numer prywatny...";
        this.searching = "Wyszukiwanie...";
        this.callComplete = "Połączenie zakończone";
        this.callerText = "Połączenie od kontaktu";
        this.unknownText = "Połączenie z nieznanego numeru";
        // noAnswer and noAnswerLabel carry the same words but are separate fields; changing one
        // leaves the other as it was.
        this.noAnswer = "Brak odpowiedzi";
        this.other = "Inne";
        this.redial = "Ponów połączenie";
        this.callNow = "Zadzwoń teraz!";
        this.save = "Zapisz";
        this.missedCallAt = "Nieodebrane połączenie o: ##1";
        this.contactSaved = "Kontakt zapisany";
        this.newContact = "Nowy kontakt";
        this.send = "Wyślij";
        this.foundIn = "Znaleziono w";
        this.foundInContacts = "Znaleziono w kontaktach";
        this.reviewPrompt = "Napisz opinię (opcjonalnie)";
        this.ratingSent = "Ocena wysłana";
        this.rateCompany = "Oceń tę firmę";
        // settingsLabel is the nominative "ustawienia", while settingsLink below is the locative
        // "ustawieniach", the form freeCallerIdBody actually contains; the two are not
        // interchangeable.
        this.settingsLabel = "ustawienia";
        this.callerIdSettings = "Ustawienia identyfikacji rozmówcy";
        this.missedCall = "Nieodebrane połączenie";
        // The three call-type descriptions end with the same clause about saving the number or
        // calling back; keep them parallel when rewording one.
        this.missedCallDescription = "Identyfikacja rozmówcy po nieodebranym połączeniu z możliwością zapisania numeru lub oddzwonienia.";
        this.completedCall = "Zakończone połączenie";
        this.completedCallDescription = "Identyfikacja rozmówcy po zakończonym połączeniu z możliwością zapisania numeru lub oddzwonienia.";
        this.noAnswerLabel = "Brak odpowiedzi";
        this.noAnswerDescription = "Identyfikacja rozmówcy po połączeniu bez odpowiedzi z możliwością zapisania numeru lub oddzwonienia.";
        this.realTimeCallerId = "Identyfikacja rozmówcy w czasie rzeczywistym";
        this.realTimeCallerIdDescription = "Identyfikuj dzwoniących - nawet tych, których nie ma na Twojej liście kontaktów.";
        this.extras = "Dodatki";
        this.showContactsCallerId = "Pokaż identyfikację rozmówcy dla kontaktów z książki telefonicznej";
        this.realTimePlacement = "Położenie identyfikacji rozmówcy w czasie rzeczywistym";
        this.placement = "Położenie";
        this.placementTop = "Góra";
        this.placementCenter = "Środek";
        this.placementBottom = "Dół";
        this.about = "Informacje";
        this.usageTermsLink = "Przeczytaj warunki korzystania i prywatności";
        this.version = "Wersja";
        this.currentScreen = "Bieżący ekran";
        this.changesDelayNotice = "Zmiany zaczną obowiązywać za kilka minut";
        this.pleaseNote = "Uwaga";
        // Only the sentence lives here; this class does not enforce the rule it describes between
        // the settings.
        this.realTimeRequirement = "Identyfikacja rozmówcy w czasie rzeczywistym może być aktywna tylko wtedy, gdy włączona jest co najmniej jedna inna funkcja identyfikacji rozmówcy.";
        this.freeCallerIdTitle = "Bezpłatna identyfikacja rozmówcy";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "ma teraz bezpłatną identyfikację rozmówcy. Rozpozna ona dzwoniących - nawet tych, których nie ma na Twojej liście kontaktów. Identyfikacja rozmówcy pojawia się po rozmowie jako wyskakujące okienko i możesz ją w pełni dostosować do swoich preferencji.\n\nW każdej chwili możesz włączyć/wyłączyć identyfikację rozmówcy w ustawieniach.\n\nPrzeczytaj warunki korzystania i prywatności";
        // The same word also closes freeCallerIdEulaBody's last sentence, so both long texts hold
        // this exact string.
        this.settingsLink = "ustawieniach";
        // freeCallerIdEulaBody names this document in another grammatical case ("Politykę
        // prywatności"), so a search for this exact string will not find it there.
        this.privacyPolicy = "Polityka prywatności";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "ma teraz bezpłatną identyfikację rozmówcy. Rozpozna ona dzwoniących - nawet tych, których nie ma na Twojej liście kontaktów. Identyfikacja rozmówcy pojawia się po rozmowie jako wyskakujące okienko i możesz ją w pełni dostosować do swoich preferencji.\n\nKorzystając z tej usługi, akceptujesz umowę EULA i Politykę prywatności (zawiera informacje o plikach cookie).\n\nJeśli się nie zgadzasz, wyłącz identyfikację rozmówcy w ustawieniach.";
        this.goToApp = "Przejdź do aplikacji";
    }
}
