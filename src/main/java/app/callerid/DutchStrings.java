/*
 * Supplies the Dutch texts by assigning UiStrings fields in the constructor; every assignment
 * replaces the value set by UiStrings' constructor, and fields left out keep it. Nothing is
 * computed: the strings are used as given.
 */
package app.callerid;

/**
 * Dutch texts for UiStrings, keyed "nl" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class DutchStrings extends UiStrings {
    /**
     * Protected: instances come only from this package or subclasses, and the implicit super()
     * call runs before any of these lines.
     */
    protected DutchStrings() {
        this.noNetworkMessage = "Geen resultaten door slecht netwerkbereik.";
        // Ends with three full stops rather than an ellipsis character, like privateNumber in the
        // other sets.
        this.privateNumber = "Privénummer...";
        this.searching = "Zoeken...";
        // ë is a literal non-ASCII character, so the source must be compiled with the encoding it
        // was saved in or the text will be garbled.
        this.callComplete = "Gesprek beëindigd";
        this.callerText = "Oproep van een contact";
        this.unknownText = "Oproep van een onbekend nummer";
        // Same text as noAnswerLabel, but a separate field; edit both if the wording changes.
        this.noAnswer = "Geen antwoord";
        this.other = "Overig";
        this.redial = "Opnieuw bellen";
        this.callNow = "Nu bellen!";
        this.save = "Opslaan";
        this.missedCallAt = "Gemiste oproep om: ##1";
        this.contactSaved = "Contact opgeslagen";
        this.newContact = "Nieuw contact";
        this.send = "Verzenden";
        this.foundIn = "Gevonden in";
        this.foundInContacts = "Gevonden in contacten";
        this.reviewPrompt = "Schrijf een recensie (optioneel)";
        this.ratingSent = "Beoordeling verzonden";
        this.rateCompany = "Beoordeel dit bedrijf";
        // Same lower-case word as settingsLink; the two are separate fields, so a rename needs
        // both.
        this.settingsLabel = "instellingen";
        this.callerIdSettings = "Instellingen nummerherkenning";
        this.missedCall = "Gemiste oproep";
        this.missedCallDescription = "Nummerherkenning na een gemiste oproep, met de mogelijkheid het nummer op te slaan of terug te bellen.";
        // completedCall and callComplete (above) are different fields with different wording.
        this.completedCall = "Voltooid gesprek";
        this.completedCallDescription = "Nummerherkenning na een voltooid gesprek, met de mogelijkheid het nummer op te slaan of terug te bellen.";
        this.noAnswerLabel = "Geen antwoord";
        this.noAnswerDescription = "Nummerherkenning na een onbeantwoorde oproep, met de mogelijkheid het nummer op te slaan of terug te bellen.";
        this.realTimeCallerId = "Realtime nummerherkenning";
        // Uses a spaced hyphen as a dash, matching the body texts further down.
        this.realTimeCallerIdDescription = "Herken bellers - ook als ze niet in je contactenlijst staan.";
        // The apostrophe needs no escaping in a Java string literal.
        this.extras = "Extra's";
        this.showContactsCallerId = "Nummerherkenning tonen voor contacten in het telefoonboek";
        this.realTimePlacement = "Plaatsing van realtime nummerherkenning";
        this.placement = "Plaatsing";
        this.placementTop = "Boven";
        this.placementCenter = "Midden";
        this.placementBottom = "Onder";
        this.about = "Over";
        this.usageTermsLink = "Lees de gebruiks- en privacyvoorwaarden";
        this.version = "Versie";
        this.currentScreen = "Huidig scherm";
        this.changesDelayNotice = "Wijzigingen worden binnen enkele minuten van kracht";
        this.pleaseNote = "Let op";
        this.realTimeRequirement = "Realtime nummerherkenning kan alleen actief zijn als ten minste één andere functie voor nummerherkenning is ingeschakeld.";
        this.freeCallerIdTitle = "Gratis nummerherkenning";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "heeft nu gratis nummerherkenning. Het herkent bellers voor je - ook als ze niet in je contactenlijst staan. Nummerherkenning verschijnt na gesprekken als pop-up en je kunt het volledig naar wens aanpassen.\n\nSchakel nummerherkenning op elk moment in of uit in de instellingen.\n\nLees de gebruiks- en privacyvoorwaarden";
        this.settingsLink = "instellingen";
        // Appears word for word, after "het", in freeCallerIdEulaBody, so keep the two in step.
        this.privacyPolicy = "Privacybeleid";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "heeft nu gratis nummerherkenning. Het herkent bellers voor je - ook als ze niet in je contactenlijst staan. Nummerherkenning verschijnt na gesprekken als pop-up en je kunt het volledig naar wens aanpassen.\n\nDoor deze dienst te gebruiken, ga je akkoord met de EULA en het Privacybeleid (inclusief informatie over cookies).\n\nAls je niet akkoord gaat, schakel nummerherkenning dan uit in de instellingen.";
        // The last assignment; no line in the constructor reads another field, so reordering
        // changes nothing.
        this.goToApp = "Naar de app";
    }
}
