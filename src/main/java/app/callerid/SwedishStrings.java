/*
 * Supplies the Swedish text for the caller-ID screens and settings; the constructor only assigns
 * inherited UiStrings fields, and the class keeps no state of its own.
 */
package app.callerid;

public final class SwedishStrings
extends UiStrings {
    protected SwedishStrings() {
        this.noNetworkMessage = "Inga resultat kunde visas p\u00e5 grund av d\u00e5lig t\u00e4ckning.";
        this.privateNumber = "Privatnummer...";
        this.searching = "S\u00f6ker...";
        this.callComplete = "Samtal avslutat";
        this.noAnswer = "Inget svar";
        this.other = "Annat";
        this.redial = "Ring upp igen";
        this.callNow = "Ring nu!";
        this.save = "Spara";
        // ##1 follows kl., the Swedish abbreviation placed before a clock time, and must be kept
        // exactly as written.
        this.missedCallAt = "Missat samtal kl. ##1";
        this.contactSaved = "Kontakten har sparats";
        this.newContact = "Ny kontakt";
        this.send = "Skicka";
        this.foundIn = "Hittad i";
        this.foundInContacts = "Hittad i kontakter";
        this.reviewPrompt = "Skriv en recension (valfritt)";
        this.ratingSent = "Betyget har skickats in";
        this.rateCompany = "Betygs\u00e4tt detta f\u00f6retag";
        // settingsLabel and settingsLink hold the same word, and that word also appears in
        // freeCallerIdBody.
        this.settingsLabel = "inst\u00e4llningar";
        this.callerIdSettings = "Inst\u00e4llningar f\u00f6r uppringar-ID";
        this.missedCall = "Missat samtal";
        this.missedCallDescription = "Visa uppringar-ID vid missat samtal och ge m\u00f6jlighet att antingen spara numret eller ringa tillbaka.";
        this.completedCall = "Slutf\u00f6rt samtal";
        this.completedCallDescription = "Visa uppringar-ID n\u00e4r ett samtal har avslutats och ge m\u00f6jlighet att antingen spara numret eller ringa tillbaka.";
        // Same text as noAnswer.
        this.noAnswerLabel = "Inget svar";
        this.noAnswerDescription = "Visa uppringar-ID vid obesvarat samtal och ge m\u00f6jlighet att antingen spara numret eller ringa tillbaka.";
        this.realTimeCallerId = "Uppringar-ID i realtid";
        this.realTimeCallerIdDescription = "Identifiera uppringare - \u00e4ven de som inte finns i din kontaktlista.";
        this.extras = "Extrafunktioner";
        this.showContactsCallerId = "Visa uppringar-ID f\u00f6r kontakter i kontaktlistan";
        this.realTimePlacement = "Placering av realtids-uppringar-ID";
        this.placement = "Placering";
        // The three placement labels name the top, middle and bottom positions that placement
        // offers.
        this.placementTop = "\u00d6verst";
        this.placementCenter = "Mitten";
        this.placementBottom = "Underst";
        this.about = "Om";
        // Repeated word for word as the closing paragraph of freeCallerIdBody; change both
        // together.
        this.usageTermsLink = "L\u00e4s anv\u00e4ndarvillkoren och sekretessbest\u00e4mmelserna";
        this.version = "Version";
        this.currentScreen = "Nuvarande f\u00f6nster";
        this.changesDelayNotice = "\u00c4ndringarna b\u00f6rjar g\u00e4lla om n\u00e5gra minuter";
        this.pleaseNote = "V\u00e4nligen observera";
        // Explains that real-time caller ID can be used only when at least one other caller-ID
        // feature is enabled.
        this.realTimeRequirement = "Realtids-uppringar-ID kan endast anv\u00e4ndas n\u00e4r minst en annan uppringar-ID-funktion \u00e4r aktiverad.";
        this.freeCallerIdTitle = "Gratis uppringar-ID";
        // Begins in lower case without a subject, as the other tables do, and separates its
        // paragraphs with \n\n.
        this.freeCallerIdBody = "erbjuder nu uppringar-ID-tj\u00e4nsten gratis. Det g\u00f6r att du kan se uppringar-ID \u00e4ven f\u00f6r de som inte finns i din kontaktlista. ID:t visas i ett pop-up-f\u00f6nster efter samtal och du kan anpassa det helt enligt \u00f6nskem\u00e5l.\n\nDet g\u00e5r \u00e4ven att aktivera/inaktivera samtals-ID i inst\u00e4llningar n\u00e4r som helst.\n\nL\u00e4s anv\u00e4ndarvillkoren och sekretessbest\u00e4mmelserna";
        this.settingsLink = "inst\u00e4llningar";
        // Shares its first paragraph with freeCallerIdBody, then states acceptance of the licence
        // agreement and privacy policy and asks users who disagree to turn caller ID off.
        this.freeCallerIdEulaBody = "erbjuder nu uppringar-ID-tj\u00e4nsten gratis. Det g\u00f6r att du kan se uppringar-ID \u00e4ven f\u00f6r de som inte finns i din kontaktlista. ID:t visas i ett pop-up-f\u00f6nster efter samtal och du kan anpassa det helt enligt \u00f6nskem\u00e5l.\n\nGenom att anv\u00e4nda denna tj\u00e4nst godk\u00e4nner du licensavtalet och sekretesspolicyn (inneh\u00e5ller information om cookies).\n\nV\u00e4nligen inaktivera uppringar-ID i inst\u00e4llningarna om du inte godk\u00e4nner dessa.";
        this.goToApp = "G\u00e5 till appen";
    }
}
