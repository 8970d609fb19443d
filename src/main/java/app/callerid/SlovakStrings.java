/*
 * Supplies the Slovak text for the caller-ID screens and settings; the constructor only assigns
 * inherited UiStrings fields, and the class keeps no state of its own.
 */
package app.callerid;

public final class SlovakStrings
extends UiStrings {
    /**
     * Protected, so only this package or a subclass can create the table; each assignment sets one
     * inherited field.
     */
    protected SlovakStrings() {
        this.noNetworkMessage = "Z d\u00f4vodu slab\u00e9ho pokrytia siete sa nena\u0161li \u017eiadne v\u00fdsledky.";
        this.privateNumber = "S\u00fakromn\u00e9 \u010d\u00edslo...";
        this.searching = "Vyh\u013ead\u00e1va sa...";
        this.callComplete = "Hovor dokon\u010den\u00fd";
        this.noAnswer = "Bez odpovede";
        this.other = "Ostatn\u00e9";
        this.redial = "Zavola\u0165 znova";
        this.callNow = "Zavola\u0165 teraz!";
        this.save = "Ulo\u017ei\u0165";
        // ##1 is a placeholder token inside the sentence and is written the same way in every
        // table shown, so a translation must keep it exactly.
        this.missedCallAt = "Zme\u0161kan\u00fd hovor o: ##1";
        this.contactSaved = "Kontakt ulo\u017een\u00fd";
        this.newContact = "Nov\u00fd kontakt";
        this.send = "Odosla\u0165";
        // foundIn stops after the preposition, while foundInContacts completes the phrase with
        // contacts.
        this.foundIn = "N\u00e1jden\u00e9 v";
        this.foundInContacts = "N\u00e1jden\u00e9 v kontaktoch";
        this.reviewPrompt = "Nap\u00edsa\u0165 recenziu (nepovinn\u00e9)";
        this.ratingSent = "Hodnotenie odoslan\u00e9";
        this.rateCompany = "Ohodnoti\u0165 t\u00fato spolo\u010dnos\u0165";
        // settingsLabel and settingsLink hold the same word, and that word also appears in
        // freeCallerIdBody.
        this.settingsLabel = "nastavenia";
        this.callerIdSettings = "Nastavenia ID volaj\u00faceho";
        this.missedCall = "Zme\u0161kan\u00fd hovor";
        this.missedCallDescription = "ID volaj\u00faceho po zme\u0161kanom hovore s s mo\u017enos\u0165ou ulo\u017ei\u0165 \u010d\u00edslo alebo zavola\u0165 nasp\u00e4\u0165.";
        this.completedCall = "Dokon\u010den\u00fd hovor";
        this.completedCallDescription = "ID volaj\u00faceho po dokon\u010den\u00ed hovoru s mo\u017enos\u0165ou ulo\u017ei\u0165 \u010d\u00edslo alebo zavola\u0165 nasp\u00e4\u0165.";
        // Same text as noAnswer.
        this.noAnswerLabel = "Bez odpovede";
        this.noAnswerDescription = "ID volaj\u00faceho po neprijatom hovore s mo\u017enos\u0165ou ulo\u017ei\u0165 \u010d\u00edslo alebo zavola\u0165 nasp\u00e4\u0165";
        this.realTimeCallerId = "ID volaj\u00faceho v re\u00e1lnom \u010dase";
        this.realTimeCallerIdDescription = "Identifik\u00e1cia volaj\u00facich - dokonca aj t\u00fdch, ktor\u00fdch nem\u00e1te v zozname kontaktov.";
        this.extras = "Extra nastavenia";
        this.showContactsCallerId = "Zobrazi\u0165 ID volaj\u00faceho pre kontakty v telef\u00f3nnom zozname";
        this.realTimePlacement = "Poloha ID volaj\u00faceho v re\u00e1lnom \u010dase";
        this.placement = "Umiestnenie";
        this.placementTop = "Navrchu";
        this.placementCenter = "V strede";
        this.placementBottom = "Dole";
        this.about = "Inform\u00e1cie";
        // This sentence is repeated word for word as the last paragraph of freeCallerIdBody, so
        // changing only one leaves the two out of step.
        this.usageTermsLink = "Pre\u010d\u00edtajte si Zmluvn\u00e9 podmienky pou\u017eitia a Pravidl\u00e1 ochrany osobn\u00fdch \u00fadajov";
        this.version = "Verzia";
        this.currentScreen = "Aktu\u00e1lna obrazovka";
        this.changesDelayNotice = "Zmeny sa uplatnia za p\u00e1r min\u00fat";
        this.pleaseNote = "V\u0161imnite si";
        // States that real-time caller ID can be active only when at least one other caller-ID
        // feature is active.
        this.realTimeRequirement = "ID volaj\u00faceho v re\u00e1lnom \u010dase m\u00f4\u017ee by\u0165 akt\u00edvne iba v pr\u00edpade, ak je akt\u00edvna aspo\u0148 jedna in\u00e1 funkcia ID volaj\u00faceho.";
        this.freeCallerIdTitle = "Bezplatn\u00e9 ID volaj\u00faceho";
        // Begins in lower case with no subject, as in the Slovene and Swedish tables, and \n\n
        // separates its paragraphs.
        this.freeCallerIdBody = "teraz poskytuje bezplatn\u00e9 ID volaj\u00faceho. Bude pre v\u00e1s identifikova\u0165 volaj\u00facich - dokonca aj t\u00fdch, ktor\u00fdch nem\u00e1te v zozname kontaktov. ID volaj\u00faceho sa zobraz\u00ed ako vyskakovacia spr\u00e1va po hovoroch a t\u00fato mo\u017enos\u0165 m\u00f4\u017eete plne prisp\u00f4sobi\u0165 va\u0161im po\u017eiadavk\u00e1m.\n\nAk chcete povoli\u0165/zak\u00e1za\u0165 ID volaj\u00faceho, nav\u0161t\u00edvte kedyko\u013evek nastavenia.\n\nPre\u010d\u00edtajte si Zmluvn\u00e9 podmienky pou\u017eitia a Pravidl\u00e1 ochrany osobn\u00fdch \u00fadajov";
        this.settingsLink = "nastavenia";
        // Shares the first paragraph with freeCallerIdBody, but the later paragraphs give consent
        // to the EULA and privacy rules and tell the user to turn caller ID off in settings
        // instead of pointing to the terms.
        this.freeCallerIdEulaBody = "teraz poskytuje bezplatn\u00e9 ID volaj\u00faceho. Bude pre v\u00e1s identifikova\u0165 volaj\u00facich - dokonca aj t\u00fdch, ktor\u00fdch nem\u00e1te v zozname kontaktov. ID volaj\u00faceho sa zobraz\u00ed ako vyskakovacia spr\u00e1va po hovoroch a t\u00fato mo\u017enos\u0165 m\u00f4\u017eete plne prisp\u00f4sobi\u0165 va\u0161im po\u017eiadavk\u00e1m.\n\nPou\u017e\u00edvan\u00edm tejto slu\u017eby vyjadrujete s\u00fahlas so zmluvou EULA a pravidlami ochrany s\u00fakromia (vr\u00e1tane inform\u00e1ci\u00ed o s\u00faboroch cookie).\n\nAk nes\u00fahlas\u00edte, deaktivujte v nastaveniach identifik\u00e1ciu volaj\u00faceho.";
        this.goToApp = "Prejs\u0165 do aplik\u00e1cie";
    }
}
