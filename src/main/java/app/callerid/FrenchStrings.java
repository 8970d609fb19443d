package app.callerid;

public final class FrenchStrings extends UiStrings
{
    /**
     * Protected, and runs after the implicit super() call, so each line overrides an inherited
     * value.
     */
    protected FrenchStrings()
    {
        this.noNetworkMessage = "Aucun résultat n'a été trouvé du fait de la faible couverture réseau.";
        this.privateNumber = "Numéro privé...";
        this.searching = "Recherche...";
        // Same words as completedCall, just as noAnswer matches noAnswerLabel, but all four are
        // separate fields, so each edit must be made in both places.
        this.callComplete = "Appel terminé";
        this.noAnswer = "Pas de réponse";
        this.other = "Autre";
        this.redial = "Recomposer";
        // The no-break space before the exclamation mark follows French spacing and keeps the mark
        // from wrapping onto a line of its own.
        this.callNow = "Appeler maintenant\u00a0!";
        this.save = "Enregistrer";
        // Same no-break space before the colon; ##1 stays at the end exactly as written.
        this.missedCallAt = "Appel manqué à\u00a0: ##1";
        this.contactSaved = "Contact enregistré";
        this.newContact = "Nouveau contact";
        this.send = "Envoyer";
        this.foundIn = "Trouvé dans";
        this.foundInContacts = "Trouvé dans contacts";
        this.reviewPrompt = "Écrire un avis (optionnel)";
        this.ratingSent = "Note envoyée";
        this.rateCompany = "Noter cette société";
        this.settingsLabel = "paramètres";
        this.callerIdSettings = "Paramètres d'ID de l'appelant";
        this.missedCall = "Appel manqué";
        this.missedCallDescription = "ID de l'appelant après un appel manqué avec l'option d'enregistrer le numéro ou de rappeler.";
        this.completedCall = "Appel terminé";
        this.completedCallDescription = "ID de l'appelant après un appel terminé avec l'option d'enregistrer le numéro ou de rappeler.";
        this.noAnswerLabel = "Pas de réponse";
        this.noAnswerDescription = "ID de l'appelant après un appel non pris avec l'option d'enregistrer le numéro ou de rappeler.";
        this.realTimeCallerId = "ID de l'appelant en temps réel";
        this.realTimeCallerIdDescription = "Identifie les appelants, même ceux n'étant pas dans votre liste de contacts.";
        this.extras = "Extras";
        this.showContactsCallerId = "Afficher l'ID de l'appelant pour les contacts du répertoire du téléphone";
        this.realTimePlacement = "Position de l'ID de l'appelant en temps réel";
        this.placement = "Placement";
        this.placementTop = "En haut";
        this.placementCenter = "Au centre";
        this.placementBottom = "En bas";
        this.about = "À propos";
        // Repeated word for word as the last paragraph of freeCallerIdBody; change both together.
        this.usageTermsLink = "Lire les Conditions d'Utilisation et de Confidentialité";
        this.version = "Version";
        this.currentScreen = "Écran actuel";
        this.changesDelayNotice = "Les changements seront pris en compte dans quelques minutes";
        this.pleaseNote = "Veuillez garder à l'esprit que";
        this.realTimeRequirement = "L'ID de l'appelant en temps réel peut seulement être actif avec au moins une autre fonction d'ID de l'appelant d'activée.";
        this.freeCallerIdTitle = "ID de l'appelant gratuit";
        // Starts in lower case, mid-sentence, like the other sets; its second paragraph contains
        // settingsLink's word "paramètres".
        this.freeCallerIdBody = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nVous pouvez activer/désactiver l'ID de l'appelant dans les paramètres à tout moment.\n\nLire les Conditions d'Utilisation et de Confidentialité";
        // Same word as settingsLabel, kept as a separate field.
        this.settingsLink = "paramètres";
        // Shares the first paragraph with freeCallerIdBody, then closes with the agreement
        // paragraph and a closing paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nEn utilisant cette appli, vous acceptez les Conditions Générales d'Utilisation et la Politique de Confidentialité (qui comprend des informations sur les cookies).\n\nSi vous ne les acceptez pas, veuillez désactiver Called ID dans les paramètres";
        this.goToApp = "Lancer l'app";
    }
}
