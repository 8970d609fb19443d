/*
 * Fills the text fields it inherits from UiStrings with Hungarian wording, all in the constructor,
 * so a HungarianStrings object is complete as soon as it is built. There is no other behaviour,
 * and whatever screen code shows the texts reads these fields. Texts that must line up with each
 * other, such as the body texts and the link labels they repeat, are kept in step by hand.
 */
package app.callerid;

// Hungarian strings
public final class HungarianStrings extends UiStrings {

    /**
     * Assigns Hungarian text to the fields declared in UiStrings; any field not set here keeps the
     * value UiStrings gives it.
     */
    protected HungarianStrings() {
        noNetworkMessage = "Nincs eredmény a\u00a0gyenge hálózati lefedettség miatt.";
        privateNumber = "Személyes szám...";
        searching = "Keresés...";
        callComplete = "Hívás befejeződött";
        noAnswer = "Nincs válasz";
        other = "Egyéb";
        redial = "Újratárcsázás";
        callNow = "Hívás most!";
        save = "Mentés";
        // The ##1 marker is not Hungarian text; keep it exactly as written, as every language set
        // does.
        missedCallAt = "Nem fogadott hívás: ##1";
        contactSaved = "A kapcsolat mentve";
        newContact = "Új kapcsolat";
        send = "Küldés";
        foundIn = "Megtaláltam itt";
        // Uses the same non-breaking space after "a" as noNetworkMessage.
        foundInContacts = "Megtaláltam a\u00a0kapcsolatok között";
        reviewPrompt = "Írjon értékelést (választható)";
        ratingSent = "Minősítés elküldve";
        rateCompany = "Értékelje a céget";
        settingsLabel = "beállítások";
        callerIdSettings = "Hívóazonosító-beállítások";
        missedCall = "Nem fogadott hívás";
        missedCallDescription = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        completedCall = "Sikeres hívás";
        completedCallDescription = "Hívóazonosító, a sikeres hívás utáni mentés vagy visszahívás lehetőségével.";
        // Same text as noAnswer, but a separate field, so either can be changed alone.
        noAnswerLabel = "Nincs válasz";
        // Identical to missedCallDescription; the two fields are independent.
        noAnswerDescription = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        realTimeCallerId = "Valós idejű hívóazonosító";
        // The separator is an en dash, not a hyphen.
        realTimeCallerIdDescription = "Hívók azonosítása – még a partnerlistán nem szereplőké is.";
        extras = "Extrák";
        showContactsCallerId = "A telefonkönyvben lévő kapcsolatok hívóazonosítójának megjelenítése";
        realTimePlacement = "Valós idejű hívóazonosító elhelyezése";
        placement = "Elhelyezés";
        placementTop = "Fent";
        placementCenter = "Középen";
        placementBottom = "Lent";
        about = "Infó";
        // Repeated word for word as the last paragraph of freeCallerIdBody, so a change here must
        // be copied there.
        usageTermsLink = "Olvassa el a használati és adatvédelmi feltételeket";
        version = "Verziószám";
        currentScreen = "Aktuális képernyő";
        changesDelayNotice = "A változások néhány percen belül lépnek érvénybe";
        pleaseNote = "Megjegyzés";
        realTimeRequirement = "A valós idejű hívóazonosító csak legalább egy másik aktivált hívóazonosító funkcióval együtt lehet aktív.";
        freeCallerIdTitle = "Ingyenes hívóazonosító";
        // Paragraphs are separated by \n\n. The text opens in lower case, mid-sentence.
        freeCallerIdBody = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA beállításokban bármikor engedélyezheti/letiltja a hívóazonosítót.\n\nOlvassa el a használati és adatvédelmi feltételeket";
        // Identical to settingsLabel, and lower case like it, unlike the capitalised labels around
        // them.
        settingsLink = "beállítások";
        // Shares its first paragraph with freeCallerIdBody; when that paragraph changes,
        // edit both strings.
        freeCallerIdEulaBody = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA szolgáltatás használatával elfogadja a Végfelhasználói licencszerződés (EULA) feltételeit és az Adatvédelmi irányelveket (információkat tartalmaz a cookie-használatról).\n\nHa nem ért velük egyet, kérjük, kapcsolja ki a hívóazonosítót a beállításokban.";
        goToApp = "Az alkalmazáshoz";
    }

}
