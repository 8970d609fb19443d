/*
 * Supplies the Romanian texts for the caller ID screens and settings by assigning the text fields
 * inherited from UiStrings in the constructor. The constructor is protected and the class is
 * final, so only code in this package can create an instance. The fields match those set by the
 * other locale classes, in the same order, so a new text should be added here as well.
 */
package app.callerid;

public final class RomanianStrings extends UiStrings {
    protected RomanianStrings() {
        this.noNetworkMessage = "Nu s-a ob\u0163inut niciun rezultat din cauza acoperirii precare a re\u0163elei.";
        this.privateNumber = "Num\u0103r privat...";
        this.searching = "Se caut\u0103...";
        this.callComplete = "Apel finalizat";
        this.noAnswer = "Niciun r\u0103spuns";
        this.other = "Altul";
        this.redial = "Reapelare";
        this.callNow = "Apela\u0163i acum!";
        this.save = "Salvare";
        // Keep the ##1 marker exactly as written. It appears unchanged in every locale's version
        // of this text.
        this.missedCallAt = "Apel ratat la: ##1";
        this.contactSaved = "Contact salvat";
        this.newContact = "Contact nou";
        this.send = "Trimitere";
        this.foundIn = "G\u0103sit \u00een";
        this.foundInContacts = "G\u0103sit \u00een contacte";
        this.reviewPrompt = "Scrie\u0163i o recenzie (op\u0163ional)";
        this.ratingSent = "Evaluare trimis\u0103";
        this.rateCompany = "Evalua\u0163i aceast\u0103 companie";
        this.settingsLabel = "set\u0103ri";
        this.callerIdSettings = "Set\u0103ri ID apelant";
        this.missedCall = "Apel ratat";
        this.missedCallDescription = "ID apelant dup\u0103 un apel ratat cu op\u0163iunea de salvare a num\u0103rului sau reapelare.";
        this.completedCall = "Apel \u00eencheiat";
        this.completedCallDescription = "ID apelant dup\u0103 un apel finalizat cu op\u0163iunea de salvare a num\u0103rului sau reapelare.";
        // Holds the same text as noAnswer, but is a separate field that can be edited
        // independently.
        this.noAnswerLabel = "Niciun r\u0103spuns";
        this.noAnswerDescription = "ID apelant dup\u0103 un apel la care nu s-a r\u0103spuns cu op\u0163iunea de salvare a num\u0103rului sau reapelare.";
        this.realTimeCallerId = "ID apelant \u00een timp real";
        this.realTimeCallerIdDescription = "Identifica\u021bi apelan\u021bii - chiar \u0219i cei care nu sunt \u00een lista dvs. de contacte.";
        this.extras = "Op\u021biuni suplimentare";
        this.showContactsCallerId = "Afi\u0219are ID apelant pentru contactele din agend\u0103";
        this.realTimePlacement = "Plasarea ID-ului apelant \u00een timp real";
        this.placement = "Pozi\u0163ie";
        this.placementTop = "Sus";
        this.placementCenter = "Centru";
        this.placementBottom = "Jos";
        this.about = "Despre";
        this.usageTermsLink = "Citi\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        this.version = "Versiune";
        this.currentScreen = "Ecran curent";
        this.changesDelayNotice = "Modific\u0103rile se vor produce \u00een c\u00e2teva minute";
        this.pleaseNote = "V\u0103 rug\u0103m s\u0103 re\u021bine\u021bi";
        this.realTimeRequirement = "ID-ul apelant \u00een timp real poate fi activ doar atunci c\u00e2nd cel pu\u021bin o alt\u0103 caracteristic\u0103 ID apelant este activat\u0103.";
        this.freeCallerIdTitle = "ID apelant gratuit";
        // Starts in lower case mid-sentence, so something is meant to come in front of it. The
        // final paragraph repeats usageTermsLink exactly, so change both together.
        this.freeCallerIdBody = "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se afl\u0103 \u00een lista dvs. de contacte. ID-ul apelant va ap\u0103rea sub form\u0103 de pop-up dup\u0103 apeluri \u0219i \u00eel pute\u021bi regla complet conform preferin\u021belor.\n\nActiva\u021bi/dezactiva\u021bi ID-ul apelant din set\u0103ri \u00een orice moment.\n\nCiti\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        // Same escaped word as settingsLabel, and the word both body texts use for settings.
        // Change all of them together so they stay identical.
        this.settingsLink = "set\u0103ri";
        // Shares its opening paragraph with freeCallerIdBody. Update both when either wording
        // changes.
        this.freeCallerIdEulaBody = "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se afl\u0103 \u00een lista dvs. de contacte. ID-ul apelant va ap\u0103rea sub form\u0103 de pop-up dup\u0103 apeluri \u0219i \u00eel pute\u021bi regla complet conform preferin\u021belor.\n\nUtiliz\u00e2nd serviciul, sunte\u021bi de acord cu EULA \u0219i Politica de confiden\u021bialitate (include informa\u021bii despre modulele cookie).\n\nDac\u0103 nu sunte\u021bi de acord, dezactiva\u021bi ID apelant din set\u0103ri.";
        this.goToApp = "Salt la aplica\u021bie";
    }
}
