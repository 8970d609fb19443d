package app.callerid;

// Hungarian strings
public final class UiStrings2 extends UiStrings {

    /**
     * Assigns Hungarian text to the fields declared in UiStrings; any field not set here keeps the
     * value UiStrings gives it.
     */
    protected UiStrings2() {
        noResultWeakCoverage = "Nincs eredmény a\u00a0gyenge hálózati lefedettség miatt.";
        personalNumberHint = "Személyes szám...";
        searchingHint = "Keresés...";
        callFinishedTitle = "Hívás befejeződött";
        noAnswerStatus = "Nincs válasz";
        otherLabel = "Egyéb";
        redialLabel = "Újratárcsázás";
        callNowLabel = "Hívás most!";
        saveLabel = "Mentés";
        missedCallFromFormat = "Nem fogadott hívás: ##1";
        contactSavedMessage = "A kapcsolat mentve";
        newContactLabel = "Új kapcsolat";
        sendLabel = "Küldés";
        foundHereLabel = "Megtaláltam itt";
        foundInContactsLabel = "Megtaláltam a\u00a0kapcsolatok között";
        ratingHint = "Írjon értékelést (választható)";
        ratingSentMessage = "Minősítés elküldve";
        rateCompanyLabel = "Értékelje a céget";
        settingsLabel = "beállítások";
        callerIdSettingsTitle = "Hívóazonosító-beállítások";
        missedCallTitle = "Nem fogadott hívás";
        missedCallBodyText = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        successfulCallTitle = "Sikeres hívás";
        successfulCallBodyText = "Hívóazonosító, a sikeres hívás utáni mentés vagy visszahívás lehetőségével.";
        // Same text as noAnswerStatus, but a separate field, so either can be changed alone.
        noAnswerLabel = "Nincs válasz";
        // Identical to missedCallBodyText; the two fields are independent.
        missedCallHelpText = "Hívóazonosító, a nem fogadott hívás utáni mentés vagy visszahívás lehetőségével.";
        realTimeCallerIdTitle = "Valós idejű hívóazonosító";
        identifyCallersDescription = "Hívók azonosítása – még a partnerlistán nem szereplőké is.";
        extrasLabel = "Extrák";
        phonebookDisplayDescription = "A telefonkönyvben lévő kapcsolatok hívóazonosítójának megjelenítése";
        realTimePlacementLabel = "Valós idejű hívóazonosító elhelyezése";
        placementLabel = "Elhelyezés";
        topPlacementLabel = "Fent";
        middlePlacementLabel = "Középen";
        bottomPlacementLabel = "Lent";
        infoLabel = "Infó";
        termsLinkLabel = "Olvassa el a használati és adatvédelmi feltételeket";
        versionLabel = "Verziószám";
        currentScreenLabel = "Aktuális képernyő";
        changesDelayText = "A változások néhány percen belül lépnek érvénybe";
        noteLabel = "Megjegyzés";
        realTimeNoteText = "A valós idejű hívóazonosító csak legalább egy másik aktivált hívóazonosító funkcióval együtt lehet aktív.";
        freeCallerIdTitle = "Ingyenes hívóazonosító";
        // Paragraphs are separated by \n\n. The text opens in lower case, mid-sentence.
        freeCallerIdDescription = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA beállításokban bármikor engedélyezheti/letiltja a hívóazonosítót.\n\nOlvassa el a használati és adatvédelmi feltételeket";
        settingsLowerLabel = "beállítások";
        // Shares its first paragraph with freeCallerIdDescription; when that paragraph changes,
        // edit both strings.
        freeCallerIdEulaDescription = "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA szolgáltatás használatával elfogadja a Végfelhasználói licencszerződés (EULA) feltételeit és az Adatvédelmi irányelveket (információkat tartalmaz a cookie-használatról).\n\nHa nem ért velük egyet, kérjük, kapcsolja ki a hívóazonosítót a beállításokban.";
        forAppLabel = "Az alkalmazáshoz";
    }

}
