/*
 * Fills every inherited UiStrings field in one constructor, so a language class only provides
 * text; choosing the language and filling in markers happens in code that reads these fields.
 */
package app.callerid;

/**
 * Brazilian Portuguese texts for UiStrings, keyed "pt-rBR" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class BrazilianPortugueseStrings extends UiStrings {
    /**
     * Protected with a final class, so instances are made only from this package, through
     * LocaleStringsMap.
     */
    protected BrazilianPortugueseStrings() {
        this.noNetworkMessage = "Nenhum resultado devido à baixa cobertura da rede.";
        this.privateNumber = "Número privado...";
        this.searching = "Pesquisando...";
        // Same words as completedCall below, but a separate field, so the two may differ.
        this.callComplete = "Chamada concluída";
        this.callerText = "Chamada de um contato";
        this.unknownText = "Chamada de um número desconhecido";
        this.noAnswer = "Sem resposta";
        this.other = "Outro";
        this.redial = "Rediscar";
        this.callNow = "Ligar agora!";
        this.save = "Salvar";
        this.missedCallAt = "Chamada perdida às: ##1";
        this.contactSaved = "Contato salvo";
        this.newContact = "Novo contato";
        this.send = "Enviar";
        this.foundIn = "Encontrado em";
        this.foundInContacts = "Encontrado nos contatos";
        this.reviewPrompt = "Escreva uma avaliação (opcional)";
        this.ratingSent = "Avaliação enviada";
        this.rateCompany = "Avalie esta empresa";
        // Matches settingsLink word for word; changing one may require changing the other.
        this.settingsLabel = "configurações";
        this.callerIdSettings = "Configurações do identificador de chamadas";
        this.missedCall = "Chamada perdida";
        this.missedCallDescription = "Identificador de chamadas após uma chamada perdida, com a opção de salvar o número ou ligar de volta.";
        this.completedCall = "Chamada concluída";
        this.completedCallDescription = "Identificador de chamadas após uma chamada concluída, com a opção de salvar o número ou ligar de volta.";
        // Repeats noAnswer in its own field, since the settings screen labels this entry apart
        // from the call screen's text.
        this.noAnswerLabel = "Sem resposta";
        this.noAnswerDescription = "Identificador de chamadas após uma chamada não atendida, com a opção de salvar o número ou ligar de volta.";
        this.realTimeCallerId = "Identificador de chamadas em tempo real";
        this.realTimeCallerIdDescription = "Identifique quem liga - mesmo quem não está na sua lista de contatos.";
        this.extras = "Extras";
        this.showContactsCallerId = "Mostrar o identificador de chamadas para os contatos da agenda";
        this.realTimePlacement = "Posição do identificador de chamadas em tempo real";
        this.placement = "Posição";
        // One of three placement choices; the three texts should stay parallel in form as options
        // of one setting.
        this.placementTop = "Em cima";
        this.placementCenter = "No centro";
        this.placementBottom = "Embaixo";
        this.about = "Sobre";
        this.usageTermsLink = "Leia os Termos de Uso e Privacidade";
        this.version = "Versão";
        this.currentScreen = "Tela atual";
        this.changesDelayNotice = "As alterações entrarão em vigor em alguns minutos";
        this.pleaseNote = "Observação";
        // States a rule of the settings: real-time caller ID needs at least one other caller-ID
        // screen on.
        this.realTimeRequirement = "O identificador de chamadas em tempo real só pode ficar ativo com pelo menos outro recurso do identificador de chamadas ativado.";
        this.freeCallerIdTitle = "Identificador de chamadas grátis";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "agora tem identificador de chamadas grátis. Ele identifica quem liga para você - mesmo quem não está na sua lista de contatos. O identificador de chamadas aparece em uma janela pop-up após as chamadas e você pode ajustá-lo totalmente às suas preferências.\n\nAtive/desative o identificador de chamadas nas configurações a qualquer momento.\n\nLeia os Termos de Uso e Privacidade";
        // Must match, letter for letter, the word in freeCallerIdBody and in
        // freeCallerIdEulaBody's last paragraph, where it appears as "configurações".
        this.settingsLink = "configurações";
        this.privacyPolicy = "Política de Privacidade";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "agora tem identificador de chamadas grátis. Ele identifica quem liga para você - mesmo quem não está na sua lista de contatos. O identificador de chamadas aparece em uma janela pop-up após as chamadas e você pode ajustá-lo totalmente às suas preferências.\n\nAo usar este serviço, você concorda com o EULA e a Política de Privacidade (inclui informações sobre cookies).\n\nSe você não concordar, desative o identificador de chamadas nas configurações.";
        this.goToApp = "Ir para o app";
    }
}
