/*
 * Assigns the Finnish texts over the values UiStrings' constructor left in each field. callerText,
 * unknownText and privacyPolicy are never assigned here, so they keep those inherited values.
 */
package app.callerid;

public final class FinnishStrings extends UiStrings
{
    /**
     * Protected, and runs after the implicit UiStrings constructor, so every line here overrides
     * an inherited value.
     */
    protected FinnishStrings()
    {
        this.noNetworkMessage = "Ei tuloksia verkon heikon kattavuuden vuoksi.";
        this.privateNumber = "Yksityinen numero...";
        this.searching = "Hakee...";
        this.callComplete = "Puhelu on valmis";
        // Same words as noAnswerLabel, yet a separate field; a change to one does not reach the
        // other.
        this.noAnswer = "Ei vastausta";
        this.other = "Muu";
        this.redial = "Soita uudelleen";
        this.callNow = "Soita heti!";
        this.save = "Tallenna";
        // Keep ##1 exactly as written, as every other set's missedCallAt does.
        this.missedCallAt = "Vastaamaton puhelu: ##1";
        this.contactSaved = "Kontakti tallennettu";
        this.newContact = "Uusi kontakti";
        this.send = "Lähetä";
        this.foundIn = "Löydetty";
        this.foundInContacts = "Löydetty kontakteista";
        this.reviewPrompt = "Kirjoita arvostelu (valinnainen)";
        this.ratingSent = "Arvostelu lähetetty";
        this.rateCompany = "Arvioi tämä yritys";
        // Same word as settingsLink, which freeCallerIdBody contains inside its second paragraph.
        this.settingsLabel = "asetukset";
        this.callerIdSettings = "Soittajatunnisteen asetukset";
        this.missedCall = "Vastaamaton puhelu";
        this.missedCallDescription = "Soittajatunniste tulleen puhelun jälkeen sekä mahdollisuus tallentaa numero tai soittaa takaisin.";
        this.completedCall = "Suoritettu puhelu";
        this.completedCallDescription = "Soittajatunniste suoritetun puhelun jälkeen sekä mahdollisuus tallentaa numero tai soittaa takaisin.";
        this.noAnswerLabel = "Ei vastausta";
        this.noAnswerDescription = "Soittajatunniste vastaamattoman puhelun jälkeen sekä mahdollisuus tallentaa numero tai soittaa takaisin.";
        this.realTimeCallerId = "Reaaliaikainen soittajatunniste";
        // Uses a literal en dash, a non-ASCII character like ä and ö, so the file's encoding must
        // match the one the compiler reads.
        this.realTimeCallerIdDescription = "Tunnista soittajat – myös ne, jotka eivät ole kontaktiluettelossasi.";
        this.extras = "Lisäasetukset";
        this.showContactsCallerId = "Näytä soittajatunniste osoitekirjan kontakteille";
        this.realTimePlacement = "Reaaliaikaisen soittajatunnisteen sijoitus";
        this.placement = "Sijoittaminen";
        this.placementTop = "Ylhäällä";
        this.placementCenter = "Keskellä";
        this.placementBottom = "Alhaalla";
        this.about = "Tietoja";
        // Repeated word for word as the last paragraph of freeCallerIdBody; change both together.
        this.usageTermsLink = "Lue käyttöehdot ja tietosuoja";
        this.version = "Versio";
        this.currentScreen = "Nykyinen näyttö";
        this.changesDelayNotice = "Muutokset astuvat voimaan muutaman minuutin kuluttua";
        this.pleaseNote = "Huomaa";
        this.realTimeRequirement = "Reaaliaikainen soittajatunniste voidaan aktivoida vain, kun jokin toinen soittajatunnisteen ominaisuus on aktivoitu.";
        this.freeCallerIdTitle = "Ilmainen soittajatunniste";
        // Starts in lower case, mid-sentence, like the other sets' freeCallerIdBody; its
        // paragraphs are split by \n\n.
        this.freeCallerIdBody = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nSoittajatunnisteen asetukset voidaan ottaa käyttöön tai poistaa käytöstä milloin tahansa.\n\nLue käyttöehdot ja tietosuoja";
        this.settingsLink = "asetukset";
        // Shares the first paragraph with freeCallerIdBody but closes with an agreement paragraph
        // and a paragraph on switching the feature off, instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nTätä palvelua käyttämällä hyväksyt loppukäyttäjän lisenssisopimuksen ja tietosuojan (mukaan lukien tiedot evästeistä).\n\nJos et hyväksy näitä, poista soittajatunniste käytöstä asetuksissa.";
        this.goToApp = "Siirry sovellukseen";
    }
}
