/*
 * Supplies the Portuguese texts for the caller ID screens and settings by assigning the text
 * fields inherited from UiStrings in the constructor. The class is final with a protected
 * constructor, so only classes in this package can create it. The other locale classes assign the
 * same fields in the same order, so a text added here belongs in each of them as well.
 */
package app.callerid;

public final class PortugueseStrings extends UiStrings {
    protected PortugueseStrings() {
        this.noNetworkMessage = "Não há resultados devido à cobertura de rede ser fraca.";
        this.privateNumber = "Número privado...";
        this.searching = "A procurar...";
        // Identical to completedCall in this locale, yet held in a separate field, so each can be
        // reworded on its own.
        this.callComplete = "Chamada concluída";
        this.noAnswer = "Sem resposta";
        this.other = "Outro";
        this.redial = "Ligar de novo";
        this.callNow = "Ligar agora!";
        this.save = "Guardar";
        // The ##1 marker is carried over unchanged in every locale's version of this text, so it
        // must stay in any new wording.
        this.missedCallAt = "Chamada perdida à(s): ##1";
        this.contactSaved = "Contacto guardado";
        this.newContact = "Novo contacto";
        this.send = "Enviar";
        this.foundIn = "Encontrado em";
        this.foundInContacts = "Encontrado nos contactos";
        this.reviewPrompt = "Escrever um comentário (opcional)";
        this.ratingSent = "Classificação enviada";
        this.rateCompany = "Classificar este empresa";
        this.settingsLabel = "definições";
        this.callerIdSettings = "Definições do ID da chamada";
        this.missedCall = "Chamada perdida";
        this.missedCallDescription = "ID da chamada depois da chamada perdida com a opção de guardar o número ou ligar de volta.";
        this.completedCall = "Chamada concluída";
        this.completedCallDescription = "ID da chamada após ser concluída com a opção de guardar o número ou ligar de volta.";
        // Repeats the text of noAnswer, but as its own field, so editing one leaves the other
        // untouched.
        this.noAnswerLabel = "Sem resposta";
        this.noAnswerDescription = "ID da chamada após uma chamada não atendida com a opção de guardar o número ou ligar de volta.";
        this.realTimeCallerId = "ID da chamada em tempo real";
        this.realTimeCallerIdDescription = "Identidade de quem faz a chamada - mesmo que não esteja na lista de contactos.";
        this.extras = "Extras";
        this.showContactsCallerId = "Mostrar ID da chamada para contactos na lista de contactos";
        this.realTimePlacement = "Colocação do ID da chamada em tempo real";
        this.placement = "Posicionamento";
        this.placementTop = "Em cima";
        this.placementCenter = "Centro";
        this.placementBottom = "Em baixo";
        this.about = "Acerca de";
        this.usageTermsLink = "Ler os Termos de Utilização e de Privacidade";
        this.version = "Versão";
        this.currentScreen = "Ecrã actual";
        this.changesDelayNotice = "As alterações são aplicadas dentro de poucos minutos";
        this.pleaseNote = "A ter em conta";
        this.realTimeRequirement = "O ID da chamada em tempo real só pode estar activo com, pelo menos, mais uma funcionalidade de ID da chamada activada.";
        this.freeCallerIdTitle = "ID da chamada gratuito";
        // Starts in lower case mid-sentence, so something is meant to come in front of it. The
        // last paragraph repeats usageTermsLink word for word, so change both together.
        this.freeCallerIdBody = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nActiva/desactiva o ID da chamada nas definições sempre que quiseres.\n\nLer os Termos de Utilização e de Privacidade";
        // Matches settingsLabel and the word for settings used inside both body texts. Keep these
        // in step if the term changes.
        this.settingsLink = "definições";
        // Shares its first paragraph with freeCallerIdBody. Keep both in step when the wording
        // changes.
        this.freeCallerIdEulaBody = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nAo utilizares este serviço, concordas com o EULA e com a Política de Privacidade (que inclui informação sobre os cookies).\n\nSe não concordares, desativa o ID de Chamador nas definições.";
        this.goToApp = "Ir para a aplicação";
    }
}
