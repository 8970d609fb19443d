/*
 * Holds the Danish texts as values assigned in one constructor, so building an instance is all
 * that is needed to get the whole set. Each assignment overwrites the value the field had after
 * UiStrings' constructor, and a field not assigned here keeps that inherited value.
 */
package app.callerid;

/**
 * Danish texts for UiStrings, keyed "da" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class DanishStrings extends UiStrings {
    /**
     * Protected, so only this package and subclasses can build the set; the UiStrings constructor
     * runs first, implicitly, before these assignments.
     */
    protected DanishStrings() {
        // Danish letters such as å, ø and æ are written as literal non-ASCII characters here and
        // below, so the source must be compiled with the encoding it is saved in.
        this.noNetworkMessage = "Ingen resultater på grund af dårlig netværksdækning.";
        this.privateNumber = "Privat nummer...";
        this.searching = "Søger...";
        // callComplete and completedCall (below) are separate fields with different Danish
        // wording, so each must be edited on its own.
        this.callComplete = "Opkald afsluttet";
        this.callerText = "Opkald fra en kontakt";
        this.unknownText = "Opkald fra et ukendt nummer";
        // noAnswer and noAnswerLabel hold the same words but are separate fields; changing one
        // leaves the other as it is.
        this.noAnswer = "Intet svar";
        this.other = "Andet";
        this.redial = "Ring op igen";
        this.callNow = "Ring nu!";
        this.save = "Gem";
        this.missedCallAt = "Ubesvaret opkald kl.: ##1";
        this.contactSaved = "Kontakt gemt";
        this.newContact = "Ny kontakt";
        this.send = "Send";
        this.foundIn = "Fundet i";
        this.foundInContacts = "Fundet i kontakter";
        this.reviewPrompt = "Skriv en anmeldelse (valgfrit)";
        this.ratingSent = "Bedømmelse sendt";
        this.rateCompany = "Bedøm denne virksomhed";
        // settingsLabel and settingsLink carry the same lower-case word but are separate fields,
        // so a change must be made to both.
        this.settingsLabel = "indstillinger";
        this.callerIdSettings = "Indstillinger for nummervisning";
        this.missedCall = "Ubesvaret opkald";
        this.missedCallDescription = "Nummervisning efter et ubesvaret opkald med mulighed for at gemme nummeret eller ringe tilbage.";
        this.completedCall = "Afsluttet opkald";
        this.completedCallDescription = "Nummervisning efter et afsluttet opkald med mulighed for at gemme nummeret eller ringe tilbage.";
        this.noAnswerLabel = "Intet svar";
        this.noAnswerDescription = "Nummervisning efter et opkald uden svar med mulighed for at gemme nummeret eller ringe tilbage.";
        this.realTimeCallerId = "Nummervisning i realtid";
        this.realTimeCallerIdDescription = "Identificer opkaldere - også dem, der ikke er på din kontaktliste.";
        this.extras = "Ekstra";
        this.showContactsCallerId = "Vis nummervisning for kontakter i telefonbogen";
        this.realTimePlacement = "Placering af nummervisning i realtid";
        this.placement = "Placering";
        // The three placement values are plain labels; they carry no position data themselves.
        this.placementTop = "Øverst";
        this.placementCenter = "Midten";
        this.placementBottom = "Nederst";
        this.about = "Om";
        this.usageTermsLink = "Læs brugs- og privatlivsbetingelserne";
        this.version = "Version";
        this.currentScreen = "Nuværende skærm";
        this.changesDelayNotice = "Ændringerne træder i kraft om få minutter";
        this.pleaseNote = "Bemærk";
        this.realTimeRequirement = "Nummervisning i realtid kan kun være aktiv, når mindst én anden nummervisningsfunktion er slået til.";
        this.freeCallerIdTitle = "Gratis nummervisning";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "har nu gratis nummervisning. Den identificerer opkaldere for dig - også dem, der ikke er på din kontaktliste. Nummervisningen vises som et pop op-vindue efter opkald, og du kan tilpasse den helt efter dine ønsker.\n\nSlå nummervisning til/fra i indstillinger når som helst.\n\nLæs brugs- og privatlivsbetingelserne";
        this.settingsLink = "indstillinger";
        // Appears word for word inside freeCallerIdEulaBody's agreement paragraph, so a change
        // here should be copied there.
        this.privacyPolicy = "Privatlivspolitik";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "har nu gratis nummervisning. Den identificerer opkaldere for dig - også dem, der ikke er på din kontaktliste. Nummervisningen vises som et pop op-vindue efter opkald, og du kan tilpasse den helt efter dine ønsker.\n\nVed at bruge denne tjeneste accepterer du EULA og Privatlivspolitik (indeholder oplysninger om cookies).\n\nHvis du ikke accepterer dem, skal du slå nummervisning fra i indstillingerne.";
        // Set last; no line in the constructor reads another field, so the order of assignments
        // does not matter.
        this.goToApp = "Gå til appen";
    }
}
