/*
 * Assigns Tagalog text to each inherited UiStrings field in a single constructor, so an instance
 * is ready to read once built. The assignments are independent literals with no logic between
 * them, so their order is free. Short button and status labels come first, then the settings
 * screen texts, then the two notices that introduce the free caller ID feature.
 */
package app.callerid;

/**
 * Tagalog texts for UiStrings, keyed "tl" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class TagalogStrings extends UiStrings {
    /**
     * Protected on a final class, so only code in app.callerid can create this set; it takes no
     * arguments.
     */
    protected TagalogStrings() {
        this.noNetworkMessage = "Paumanhin, walang resulta dahil sa mahinang signal ng network.";
        this.privateNumber = "Pribadong numero...";
        this.searching = "Naghahanap...";
        this.callComplete = "Tapos na ang tawag";
        // callerText and unknownText form a pair, one for a call from a saved contact and one for
        // an unknown number, so reword them together.
        this.callerText = "Tawag mula sa isang contact";
        this.unknownText = "Tawag mula sa hindi kilalang numero";
        this.noAnswer = "Walang sumagot";
        this.other = "Iba pa";
        this.redial = "Tawagan muli";
        this.callNow = "Tumawag na!";
        this.save = "I-save";
        this.missedCallAt = "Hindi nasagot na tawag noong: ##1";
        this.contactSaved = "Na-save ang contact";
        this.newContact = "Bagong Contact";
        this.send = "Ipadala";
        this.foundIn = "Nakita sa";
        this.foundInContacts = "Nakita sa mga contact";
        this.reviewPrompt = "Sumulat ng review (opsyonal)";
        this.ratingSent = "Naipadala ang rating";
        this.rateCompany = "I-rate ang kumpanyang ito";
        // Lower case like settingsLink, which carries the same words, and the same words appear
        // inside freeCallerIdBody, so a change here should be made in all three.
        this.settingsLabel = "mga setting";
        this.callerIdSettings = "Mga setting ng Caller ID";
        this.missedCall = "Hindi nasagot na tawag";
        this.missedCallDescription = "Caller ID pagkatapos ng hindi nasagot na tawag, na may opsyong i-save ang numero o tumawag pabalik.";
        // completedCall differs in wording from callComplete; the two are separate fields and
        // change independently.
        this.completedCall = "Natapos na tawag";
        this.completedCallDescription = "Caller ID pagkatapos matapos ang isang tawag, na may opsyong i-save ang numero o tumawag pabalik.";
        // Same text as noAnswer, kept as its own field so the settings label can differ from the
        // call result.
        this.noAnswerLabel = "Walang sumagot";
        this.noAnswerDescription = "Caller ID pagkatapos ng tawag na walang sumagot, na may opsyong i-save ang numero o tumawag pabalik.";
        // realTimePlacement and realTimeRequirement both repeat the phrase real-time na Caller ID,
        // so keep all three consistent.
        this.realTimeCallerId = "Real-time na Caller ID";
        this.realTimeCallerIdDescription = "Kilalanin ang mga tumatawag - pati ang mga wala sa iyong listahan ng contact.";
        this.extras = "Mga extra";
        this.showContactsCallerId = "Ipakita ang Caller ID para sa mga contact sa phonebook";
        this.realTimePlacement = "Posisyon ng real-time na Caller ID";
        this.placement = "Posisyon";
        this.placementTop = "Itaas";
        this.placementCenter = "Gitna";
        this.placementBottom = "Ibaba";
        this.about = "Tungkol sa";
        this.usageTermsLink = "Basahin ang Mga Tuntunin sa Paggamit at Privacy";
        this.version = "Bersyon";
        this.currentScreen = "Kasalukuyang screen";
        this.changesDelayNotice = "Magkakabisa ang mga pagbabago sa loob ng ilang minuto";
        this.pleaseNote = "Pakitandaan";
        this.realTimeRequirement = "Magiging aktibo lamang ang real-time na Caller ID kung may kahit isa pang naka-on na feature ng Caller ID.";
        this.freeCallerIdTitle = "Libreng Caller ID";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "ay mayroon na ngayong libreng Caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - pati ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at maaari mo itong ganap na iangkop sa iyong gusto.\n\nI-enable/i-disable ang Caller ID sa mga setting anumang oras.\n\nBasahin ang Mga Tuntunin sa Paggamit at Privacy";
        this.settingsLink = "mga setting";
        // freeCallerIdEulaBody quotes this text word for word, so change both together.
        this.privacyPolicy = "Patakaran sa Privacy";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "ay mayroon na ngayong libreng Caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - pati ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at maaari mo itong ganap na iangkop sa iyong gusto.\n\nSa paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at sa Patakaran sa Privacy (kasama ang impormasyon tungkol sa cookies).\n\nKung hindi ka sumasang-ayon, paki-disable ang Caller ID sa mga setting.";
        // Last assignment; no field is derived from another, so every edit here stays local to its
        // own line.
        this.goToApp = "Pumunta sa app";
    }
}
