/*
 * Assigns Norwegian Bokmål wording to the inherited UiStrings fields in the constructor, including
 * callerText, unknownText and privacyPolicy, and holds no logic. "Nummervisning" is the caller-ID
 * term in nearly every field and "innstillinger" the settings word, so edits and new texts should
 * keep both.
 */
package app.callerid;

/**
 * Norwegian (Bokmål) texts for UiStrings, keyed "nb" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class NorwegianStrings extends UiStrings {
    protected NorwegianStrings() {
        this.noNetworkMessage = "Ingen resultater på grunn av dårlig nettverksdekning.";
        this.privateNumber = "Privat nummer...";
        this.searching = "Søker...";
        this.callComplete = "Samtale avsluttet";
        // callerText and unknownText are paired phrases for a contact and an unknown number; keep
        // their wording parallel.
        this.callerText = "Anrop fra en kontakt";
        this.unknownText = "Anrop fra et ukjent nummer";
        this.noAnswer = "Ikke svar";
        this.other = "Annet";
        this.redial = "Ring på nytt";
        this.callNow = "Ring nå!";
        this.save = "Lagre";
        // Keep the ##1 marker exactly; only the words before it are Norwegian.
        this.missedCallAt = "Tapt anrop kl.: ##1";
        this.contactSaved = "Kontakt lagret";
        this.newContact = "Ny kontakt";
        this.send = "Send";
        this.foundIn = "Funnet i";
        this.foundInContacts = "Funnet i kontakter";
        this.reviewPrompt = "Skriv en anmeldelse (valgfritt)";
        this.ratingSent = "Vurdering sendt";
        this.rateCompany = "Vurder dette firmaet";
        // Lower case and identical to settingsLink.
        this.settingsLabel = "innstillinger";
        this.callerIdSettings = "Innstillinger for nummervisning";
        this.missedCall = "Tapt anrop";
        // The three description fields share one sentence frame and differ only in the kind of
        // call; keep them parallel.
        this.missedCallDescription = "Nummervisning etter et tapt anrop med mulighet til å lagre nummeret eller ringe tilbake.";
        this.completedCall = "Fullført samtale";
        this.completedCallDescription = "Nummervisning etter en fullført samtale med mulighet til å lagre nummeret eller ringe tilbake.";
        // Same text as noAnswer, but its own field.
        this.noAnswerLabel = "Ikke svar";
        this.noAnswerDescription = "Nummervisning etter et ubesvart anrop med mulighet til å lagre nummeret eller ringe tilbake.";
        this.realTimeCallerId = "Nummervisning i sanntid";
        // Uses a spaced hyphen as the dash, as freeCallerIdBody does.
        this.realTimeCallerIdDescription = "Identifiser hvem som ringer - også de som ikke står i kontaktlisten din.";
        this.extras = "Ekstra";
        this.showContactsCallerId = "Vis nummervisning for kontakter i telefonboken";
        this.realTimePlacement = "Plassering av nummervisning i sanntid";
        this.placement = "Plassering";
        this.placementTop = "Øverst";
        this.placementCenter = "Midten";
        this.placementBottom = "Nederst";
        this.about = "Om";
        this.usageTermsLink = "Les bruks- og personvernvilkårene";
        this.version = "Versjon";
        this.currentScreen = "Gjeldende skjerm";
        this.changesDelayNotice = "Endringene trer i kraft om noen minutter";
        this.pleaseNote = "Merk";
        // Names the realTimeCallerId wording, "Nummervisning i sanntid", so the two must agree.
        this.realTimeRequirement = "Nummervisning i sanntid kan bare være aktiv når minst én annen nummervisningsfunksjon er slått på.";
        this.freeCallerIdTitle = "Gratis nummervisning";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "har nå gratis nummervisning. Den identifiserer hvem som ringer - også de som ikke står i kontaktlisten din. Nummervisningen vises som et hurtigvindu etter samtaler, og du kan tilpasse den helt etter ønske.\n\nSlå nummervisning av/på i innstillinger når som helst.\n\nLes bruks- og personvernvilkårene";
        this.settingsLink = "innstillinger";
        // The agreement paragraph of freeCallerIdEulaBody names "Personvernerklæring" word for
        // word; keep them the same.
        this.privacyPolicy = "Personvernerklæring";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "har nå gratis nummervisning. Den identifiserer hvem som ringer - også de som ikke står i kontaktlisten din. Nummervisningen vises som et hurtigvindu etter samtaler, og du kan tilpasse den helt etter ønske.\n\nVed å bruke denne tjenesten godtar du EULA og Personvernerklæring (inneholder informasjon om informasjonskapsler).\n\nHvis du ikke godtar dette, må du slå av nummervisning i innstillingene.";
        this.goToApp = "Gå til appen";
    }
}
