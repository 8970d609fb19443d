/*
 * Fills every inherited UiStrings field in one constructor, so a language class only provides
 * text; choosing the language and filling in markers happens in code that reads these fields.
 */
package app.callerid;

/**
 * Czech texts for UiStrings, keyed "cs" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class CzechStrings extends UiStrings {
    /**
     * Protected with a final class, so instances are made only from this package, through
     * LocaleStringsMap.
     */
    protected CzechStrings() {
        this.noNetworkMessage = "Kvůli slabému pokrytí sítě nejsou k dispozici žádné výsledky.";
        this.privateNumber = "Soukromé číslo...";
        this.searching = "Vyhledávání...";
        // Close in meaning to completedCall below, but a separate field with its own wording.
        this.callComplete = "Hovor ukončen";
        this.callerText = "Hovor od kontaktu";
        this.unknownText = "Hovor z neznámého čísla";
        this.noAnswer = "Bez odpovědi";
        this.other = "Jiné";
        this.redial = "Znovu vytočit";
        this.callNow = "Zavolat teď!";
        this.save = "Uložit";
        this.missedCallAt = "Zmeškaný hovor v: ##1";
        this.contactSaved = "Kontakt uložen";
        this.newContact = "Nový kontakt";
        this.send = "Odeslat";
        this.foundIn = "Nalezeno v";
        this.foundInContacts = "Nalezeno v kontaktech";
        this.reviewPrompt = "Napište recenzi (nepovinné)";
        this.ratingSent = "Hodnocení odesláno";
        this.rateCompany = "Ohodnoťte tuto společnost";
        // Matches settingsLink word for word; changing one may require changing the other.
        this.settingsLabel = "nastavení";
        this.callerIdSettings = "Nastavení identifikace volajícího";
        this.missedCall = "Zmeškaný hovor";
        this.missedCallDescription = "Identifikace volajícího po zmeškaném hovoru s možností uložit číslo nebo zavolat zpět.";
        this.completedCall = "Dokončený hovor";
        this.completedCallDescription = "Identifikace volajícího po dokončeném hovoru s možností uložit číslo nebo zavolat zpět.";
        // Repeats noAnswer in its own field, since the settings screen labels this entry apart
        // from the call screen's text.
        this.noAnswerLabel = "Bez odpovědi";
        this.noAnswerDescription = "Identifikace volajícího po hovoru bez odpovědi s možností uložit číslo nebo zavolat zpět.";
        this.realTimeCallerId = "Identifikace volajícího v reálném čase";
        this.realTimeCallerIdDescription = "Identifikujte volající - i ty, kteří nejsou ve vašem seznamu kontaktů.";
        this.extras = "Doplňky";
        this.showContactsCallerId = "Zobrazit identifikaci volajícího pro kontakty v telefonním seznamu";
        this.realTimePlacement = "Umístění identifikace volajícího v reálném čase";
        this.placement = "Umístění";
        // One of three placement choices; the three texts should stay parallel in form as options
        // of one setting.
        this.placementTop = "Nahoře";
        this.placementCenter = "Uprostřed";
        this.placementBottom = "Dole";
        this.about = "O aplikaci";
        this.usageTermsLink = "Přečtěte si podmínky použití a ochrany soukromí";
        this.version = "Verze";
        this.currentScreen = "Aktuální obrazovka";
        this.changesDelayNotice = "Změny se projeví během několika minut";
        this.pleaseNote = "Upozornění";
        // States a rule of the settings: real-time caller ID needs at least one other caller-ID
        // screen on.
        this.realTimeRequirement = "Identifikace volajícího v reálném čase může být aktivní, jen pokud je zapnutá alespoň jedna další funkce identifikace volajícího.";
        this.freeCallerIdTitle = "Bezplatná identifikace volajícího";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "nyní nabízí bezplatnou identifikaci volajícího. Identifikuje za vás volající - i ty, kteří nejsou ve vašem seznamu kontaktů. Identifikace volajícího se po hovoru zobrazí jako vyskakovací okno a můžete si ji zcela přizpůsobit podle svých představ.\n\nIdentifikaci volajícího můžete kdykoli zapnout/vypnout v nastavení.\n\nPřečtěte si podmínky použití a ochrany soukromí";
        // Must match, letter for letter, the word in freeCallerIdBody and in
        // freeCallerIdEulaBody's last paragraph, where it appears as "nastavení".
        this.settingsLink = "nastavení";
        this.privacyPolicy = "Zásady ochrany osobních údajů";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "nyní nabízí bezplatnou identifikaci volajícího. Identifikuje za vás volající - i ty, kteří nejsou ve vašem seznamu kontaktů. Identifikace volajícího se po hovoru zobrazí jako vyskakovací okno a můžete si ji zcela přizpůsobit podle svých představ.\n\nPoužíváním této služby souhlasíte s licenční smlouvou (EULA) a Zásadami ochrany osobních údajů (včetně informací o souborech cookie).\n\nPokud nesouhlasíte, vypněte prosím identifikaci volajícího v nastavení.";
        this.goToApp = "Přejít do aplikace";
    }
}
