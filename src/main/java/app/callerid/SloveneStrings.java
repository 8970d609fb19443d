/*
 * Supplies the Slovene text for the caller-ID screens and settings by assigning the inherited
 * UiStrings fields in its constructor.
 */
package app.callerid;

public final class SloveneStrings
extends UiStrings {
    /**
     * Escapes stand for letters such as š and č, so the text does not depend on the source file
     * encoding.
     */
    protected SloveneStrings() {
        this.noNetworkMessage = "Ni rezultatov zaradi slabe omre\u017ene pokritosti.";
        this.privateNumber = "Zasebna \u0161tevilka ...";
        this.searching = "Iskanje ...";
        this.callComplete = "Klic kon\u010dan";
        this.noAnswer = "Ni odgovora";
        this.other = "Drugo";
        this.redial = "Ponovno klicanje";
        this.callNow = "Pokli\u010di zdaj!";
        this.save = "Shrani";
        // The ##1 token follows the colon and must stay unchanged, as in the other tables.
        this.missedCallAt = "Neodgovorjen klic: ##1";
        this.contactSaved = "Kontakt shranjen";
        this.newContact = "Nov kontakt";
        this.send = "Po\u0161lji";
        this.foundIn = "Najdeno v";
        this.foundInContacts = "Najdeno v kontaktih";
        this.reviewPrompt = "Napi\u0161i recenzijo (opcijsko)";
        this.ratingSent = "Ocena poslana";
        this.rateCompany = "Oceni podjetje";
        // settingsLabel and settingsLink use the locative form, the same word that follows v in
        // freeCallerIdBody.
        this.settingsLabel = "nastavitvah";
        this.callerIdSettings = "Nastavitve ID klica";
        this.missedCall = "Zgre\u0161en klic";
        this.missedCallDescription = "ID klica po zgre\u0161enem klicu z mo\u017enostjo shranjevanja \u0161tevilke ali povratnega klica.";
        this.completedCall = "Klic zaklju\u010den";
        this.completedCallDescription = "ID klica po zaklju\u010denem klicu z mo\u017enostjo shranjevanja \u0161tevilke ali povratnega klica.";
        // Same text as noAnswer.
        this.noAnswerLabel = "Ni odgovora";
        this.noAnswerDescription = "ID klica po neodgovorjenem klicu z mo\u017enostjo shranjevanja \u0161tevilke ali povratnega klica.";
        this.realTimeCallerId = "ID klica v \u017eivo";
        this.realTimeCallerIdDescription = "Identifikacija klica - tudi kontaktov, ki jih nimate na seznamu.";
        this.extras = "Dodatno";
        this.showContactsCallerId = "Prika\u017ei ID klica za kontakte v telefonskem imeniku";
        this.realTimePlacement = "Postavitev ID klica v \u017eivo";
        this.placement = "Postavitev";
        this.placementTop = "Zgornja stran";
        this.placementCenter = "Sredi\u0161\u010de";
        this.placementBottom = "Spodnja stran";
        this.about = "O";
        // Repeated word for word as the last paragraph of freeCallerIdBody, so any edit must be
        // made in both places.
        this.usageTermsLink = "Preberite pogoje uporabe in zasebnosti";
        this.version = "Razli\u010dica";
        this.currentScreen = "Trenutni zaslon";
        this.changesDelayNotice = "Spremembe bodo uveljavljene \u010dez nekaj minut";
        this.pleaseNote = "Pomnite";
        // Text of the rule that real-time caller ID needs at least one other caller-ID feature
        // turned on.
        this.realTimeRequirement = "ID klica v \u017eivo je lahko aktiven le z najmanj eno aktivirano dodatno funkcijo drugega klica.";
        this.freeCallerIdTitle = "Brezpla\u010dni ID klica";
        // Starts in lower case with no subject, like the other tables, and uses \n\n between
        // paragraphs.
        this.freeCallerIdBody = "sedaj ima brezpla\u010dni ID klica. Za vas bo prepoznal, kdo kli\u010de - tudi, \u010de kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite.\n\nKadarkoli lahko omogo\u010dite/onemogo\u010dite ID klica v nastavitvah.\n\nPreberite pogoje uporabe in zasebnosti";
        this.settingsLink = "nastavitvah";
        // Shares the first paragraph with freeCallerIdBody; the rest states agreement to the EULA
        // and privacy policy and says how to opt out in settings.
        this.freeCallerIdEulaBody = "sedaj ima brezpla\u010dni ID klica. Za vas bo prepoznal, kdo kli\u010de - tudi, \u010de kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite.\n\nZ uporabo te storitve se strinjate z EULA in Pravilnikom o zasebnosti (vklju\u010duje informacije o pi\u0161kotkih).\n\n\u010ce se ne strinjate, onemogo\u010dite ID klica (Caller ID) v nastavitvah.";
        // Label for the action of opening the app.
        this.goToApp = "Pojdi v aplikacijo";
    }
}
