/*
 * Supplies the Italian texts for the caller ID screens and settings by assigning the text fields
 * inherited from UiStrings in the constructor. The constructor is protected and the class is
 * final, so only code in app.callerid can create an instance. The field set and order match the
 * other locale classes, so a new text needs a value in each one.
 */
package app.callerid;

public final class ItalianStrings extends UiStrings {
    protected ItalianStrings() {
        this.noNetworkMessage = "Non ci sono risultati a causa della copertura di rete insufficiente.";
        this.privateNumber = "Numero privato...";
        this.searching = "Ricerca...";
        this.callComplete = "Chiamata completata";
        this.noAnswer = "Nessuna risposta";
        this.other = "Altro";
        this.redial = "Richiama";
        this.callNow = "Chiama adesso!";
        this.save = "Salva";
        // Keep the ##1 marker exactly as it is. Every locale's version of this text carries it
        // unchanged.
        this.missedCallAt = "Chiamata persa alle: ##1";
        this.contactSaved = "Contatto salvato";
        this.newContact = "Nuovo contatto";
        this.send = "Invia";
        this.foundIn = "Trovato su";
        this.foundInContacts = "Trovato nei contatti";
        this.reviewPrompt = "Scrivi una recensione (opzionale)";
        this.ratingSent = "Voto inviato";
        this.rateCompany = "Valuta questa azienda";
        this.settingsLabel = "impostazioni";
        this.callerIdSettings = "Impostazioni ID Chiamante";
        this.missedCall = "Chiamata persa";
        this.missedCallDescription = "ID Chiamante dopo chiamata persa, con possibilità di salvare il numero o richiamare.";
        this.completedCall = "Chiamata ultimata";
        this.completedCallDescription = "ID Chiamante a chiamata ultimata, con possibilità di salvare il numero o richiamare.";
        // Same text as noAnswer, but a separate field, so the two can diverge if only one is
        // edited.
        this.noAnswerLabel = "Nessuna risposta";
        this.noAnswerDescription = "ID Chiamante dopo una chiamata senza risposta, con opzione di salvare il numero o richiamare.";
        this.realTimeCallerId = "ID Chiamante in tempo reale";
        this.realTimeCallerIdDescription = "Identifica chi ti chiama, anche coloro che non sono presenti nella tua lista contatti.";
        // In this locale this matches the text of other. They remain distinct fields, so changing
        // one leaves the other as it is.
        this.extras = "Altro";
        this.showContactsCallerId = "Mostra l'ID Chiamante per i contatti in rubrica";
        this.realTimePlacement = "Posizione dell'ID Chiamante in tempo reale";
        this.placement = "Posizione";
        this.placementTop = "In alto";
        this.placementCenter = "Al centro";
        this.placementBottom = "In basso";
        this.about = "Informazioni";
        this.usageTermsLink = "Leggi i Termini d'utilizzo e le norme sulla privacy";
        this.version = "Versione";
        this.currentScreen = "Schermata corrente";
        this.changesDelayNotice = "Le modifiche saranno effettive fra qualche minuto";
        this.pleaseNote = "Attenzione";
        this.realTimeRequirement = "L'ID Chiamante in tempo reale funzionerà soltanto se sarà stata attivata almeno un'altra funzionalità relativa all'ID Chiamante.";
        this.freeCallerIdTitle = "Free Caller ID";
        // Starts in lower case mid-sentence, so something is meant to come in front of it. The
        // final paragraph repeats usageTermsLink exactly, so change the two together.
        this.freeCallerIdBody = "ora offre in modo gratuito la visualizzazione dell'ID Chiamante. Riuscirà ad identificare chi ti chiama, anche se non presente nella tua lista contatti. Caller ID mostrerà un pop-up dopo le chiamate, completamente personalizzabile secondo le tue esigenze.\n\nIn qualsiasi momento potrai abilitare/disabilitare Caller ID nelle impostazioni.\n\nLeggi i Termini d'utilizzo e le norme sulla privacy";
        // Same word as settingsLabel, and the word both body texts use for settings. Change them
        // together if the term is reworded.
        this.settingsLink = "impostazioni";
        // The first paragraph is identical to freeCallerIdBody. Keep both texts in step when
        // editing.
        this.freeCallerIdEulaBody = "ora offre in modo gratuito la visualizzazione dell'ID Chiamante. Riuscirà ad identificare chi ti chiama, anche se non presente nella tua lista contatti. Caller ID mostrerà un pop-up dopo le chiamate, completamente personalizzabile secondo le tue esigenze.\n\nUtilizzando questo servizio dichiari di accettare l'EULA e l'Informativa sulla privacy (prevede informazioni sui cookie).\n\nSe non intendi accettare, disattiva Caller ID nelle impostazioni.";
        this.goToApp = "Vai all'app";
    }
}
