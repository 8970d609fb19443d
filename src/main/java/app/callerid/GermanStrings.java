/*
 * Supplies the German texts by overwriting, in the constructor, the values UiStrings' constructor
 * leaves in its fields; a field not assigned here keeps its inherited value. Only literal
 * assignments are made; no text is built or formatted here.
 */
package app.callerid;

/**
 * German texts for UiStrings, keyed "de" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class GermanStrings extends UiStrings {
    /**
     * Protected, so only this package and subclasses build it, and the implicit super() runs
     * before these lines.
     */
    protected GermanStrings() {
        this.noNetworkMessage = "Leider keine Ergebnisse wegen schlechter Netzabdeckung.";
        this.privateNumber = "Private Nummer...";
        // ä, ö, ü and ß are literal non-ASCII characters, so the source encoding must match the
        // one the compiler reads.
        this.searching = "Suche läuft...";
        // callComplete and completedCall say nearly the same but are separate fields; edit each on
        // its own.
        this.callComplete = "Anruf beendet";
        this.callerText = "Anruf von einem Kontakt";
        this.unknownText = "Anruf von einer unbekannten Nummer";
        // Same words as noAnswerLabel, yet a separate field.
        this.noAnswer = "Keine Antwort";
        this.other = "Sonstiges";
        this.redial = "Wahlwiederholung";
        this.callNow = "Jetzt anrufen!";
        this.save = "Speichern";
        this.missedCallAt = "Verpasster Anruf um: ##1";
        this.contactSaved = "Kontakt gespeichert";
        this.newContact = "Neuer Kontakt";
        this.send = "Senden";
        this.foundIn = "Gefunden in";
        this.foundInContacts = "In Kontakten gefunden";
        this.reviewPrompt = "Bewertung schreiben (optional)";
        this.ratingSent = "Bewertung gesendet";
        this.rateCompany = "Dieses Unternehmen bewerten";
        // Capitalised as a German noun, and identical to settingsLink; keep the two the same.
        this.settingsLabel = "Einstellungen";
        this.callerIdSettings = "Anrufer-ID-Einstellungen";
        this.missedCall = "Verpasster Anruf";
        this.missedCallDescription = "Anrufer-ID nach einem verpassten Anruf mit der Möglichkeit, die Nummer zu speichern oder zurückzurufen.";
        this.completedCall = "Beendeter Anruf";
        this.completedCallDescription = "Anrufer-ID nach einem beendeten Anruf mit der Möglichkeit, die Nummer zu speichern oder zurückzurufen.";
        this.noAnswerLabel = "Keine Antwort";
        this.noAnswerDescription = "Anrufer-ID nach einem unbeantworteten Anruf mit der Möglichkeit, die Nummer zu speichern oder zurückzurufen.";
        this.realTimeCallerId = "Echtzeit-Anrufer-ID";
        // The spaced hyphen serves as a dash, as in the body texts below.
        this.realTimeCallerIdDescription = "Anrufer erkennen - auch solche, die nicht in Ihrer Kontaktliste stehen.";
        this.extras = "Extras";
        this.showContactsCallerId = "Anrufer-ID für Kontakte im Telefonbuch anzeigen";
        this.realTimePlacement = "Position der Echtzeit-Anrufer-ID";
        this.placement = "Position";
        // The three placement choices are plain labels with no position data of their own.
        this.placementTop = "Oben";
        this.placementCenter = "Mitte";
        this.placementBottom = "Unten";
        this.about = "Info";
        this.usageTermsLink = "Nutzungs- und Datenschutzbedingungen lesen";
        this.version = "Version";
        this.currentScreen = "Aktueller Bildschirm";
        // changesDelayNotice is plain text; no delay is set here.
        this.changesDelayNotice = "Änderungen werden in wenigen Minuten wirksam";
        this.pleaseNote = "Bitte beachten";
        this.realTimeRequirement = "Die Echtzeit-Anrufer-ID kann nur aktiv sein, wenn mindestens eine weitere Anrufer-ID-Funktion aktiviert ist.";
        this.freeCallerIdTitle = "Kostenlose Anrufer-ID";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "hat jetzt eine kostenlose Anrufer-ID. Sie erkennt Anrufer für Sie - auch solche, die nicht in Ihrer Kontaktliste stehen. Die Anrufer-ID erscheint nach Anrufen als Pop-up und lässt sich ganz nach Ihren Wünschen anpassen.\n\nSie können die Anrufer-ID jederzeit in den Einstellungen aktivieren/deaktivieren.\n\nNutzungs- und Datenschutzbedingungen lesen";
        this.settingsLink = "Einstellungen";
        // Occurs, after "der", word for word in freeCallerIdEulaBody, so keep the two in step.
        this.privacyPolicy = "Datenschutzerklärung";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "hat jetzt eine kostenlose Anrufer-ID. Sie erkennt Anrufer für Sie - auch solche, die nicht in Ihrer Kontaktliste stehen. Die Anrufer-ID erscheint nach Anrufen als Pop-up und lässt sich ganz nach Ihren Wünschen anpassen.\n\nMit der Nutzung dieses Dienstes stimmen Sie der EULA und der Datenschutzerklärung zu (enthält Informationen zu Cookies).\n\nWenn Sie nicht zustimmen, deaktivieren Sie bitte die Anrufer-ID in den Einstellungen.";
        // Last assignment; no line here reads another field, so the order of lines has no effect.
        this.goToApp = "Zur App";
    }
}
