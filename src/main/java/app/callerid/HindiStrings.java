/*
 * Supplies the Hindi texts by overwriting, in the constructor, the values UiStrings' constructor
 * leaves in its fields; any field not assigned keeps its inherited value. All text is literal
 * Devanagari, so the source file's encoding must match the one the compiler reads.
 */
package app.callerid;

/**
 * Hindi texts for UiStrings, keyed "hi" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class HindiStrings extends UiStrings {
    /**
     * Protected, and runs after the implicit super() call, so each line replaces an inherited
     * value.
     */
    protected HindiStrings() {
        // Sentences end with the danda (।) rather than a full stop; keep it when editing.
        this.noNetworkMessage = "खराब नेटवर्क कवरेज के कारण कोई परिणाम नहीं मिला।";
        this.privateNumber = "निजी नंबर...";
        this.searching = "खोज रहे हैं...";
        this.callComplete = "कॉल पूरी हुई";
        this.callerText = "संपर्क से कॉल";
        this.unknownText = "अज्ञात नंबर से कॉल";
        // Same words as noAnswerLabel, but a separate field; edit both together.
        this.noAnswer = "कोई उत्तर नहीं";
        this.other = "अन्य";
        this.redial = "फिर से डायल करें";
        this.callNow = "अभी कॉल करें!";
        this.save = "सहेजें";
        this.missedCallAt = "मिस्ड कॉल का समय: ##1";
        this.contactSaved = "संपर्क सहेजा गया";
        this.newContact = "नया संपर्क";
        this.send = "भेजें";
        // The only foundIn in these language sets that ends in a colon.
        this.foundIn = "यहाँ मिला:";
        this.foundInContacts = "संपर्कों में मिला";
        this.reviewPrompt = "समीक्षा लिखें (वैकल्पिक)";
        this.ratingSent = "रेटिंग भेजी गई";
        this.rateCompany = "इस कंपनी को रेट करें";
        // Same word as settingsLink; the two are separate fields, so a change needs both.
        this.settingsLabel = "सेटिंग्स";
        this.callerIdSettings = "कॉलर आईडी सेटिंग्स";
        this.missedCall = "मिस्ड कॉल";
        this.missedCallDescription = "मिस्ड कॉल के बाद कॉलर आईडी, नंबर सहेजने या वापस कॉल करने के विकल्प के साथ।";
        // completedCall and callComplete hold different texts and are separate fields.
        this.completedCall = "पूरी हुई कॉल";
        this.completedCallDescription = "कॉल पूरी होने के बाद कॉलर आईडी, नंबर सहेजने या वापस कॉल करने के विकल्प के साथ।";
        this.noAnswerLabel = "कोई उत्तर नहीं";
        this.noAnswerDescription = "बिना उत्तर वाली कॉल के बाद कॉलर आईडी, नंबर सहेजने या वापस कॉल करने के विकल्प के साथ।";
        this.realTimeCallerId = "रीयल-टाइम कॉलर आईडी";
        // The spaced hyphen serves as a dash, as in the body texts below.
        this.realTimeCallerIdDescription = "कॉल करने वालों की पहचान करें - उनकी भी जो आपकी संपर्क सूची में नहीं हैं।";
        this.extras = "अतिरिक्त";
        this.showContactsCallerId = "फ़ोनबुक के संपर्कों के लिए कॉलर आईडी दिखाएँ";
        this.realTimePlacement = "रीयल-टाइम कॉलर आईडी का स्थान";
        this.placement = "स्थान";
        // The three placement choices are plain labels with no position data of their own.
        this.placementTop = "ऊपर";
        this.placementCenter = "बीच में";
        this.placementBottom = "नीचे";
        this.about = "परिचय";
        this.usageTermsLink = "उपयोग और गोपनीयता की शर्तें पढ़ें";
        this.version = "संस्करण";
        this.currentScreen = "वर्तमान स्क्रीन";
        this.changesDelayNotice = "बदलाव कुछ मिनटों में लागू होंगे";
        this.pleaseNote = "कृपया ध्यान दें";
        this.realTimeRequirement = "रीयल-टाइम कॉलर आईडी तभी सक्रिय हो सकती है जब कम से कम एक अन्य कॉलर आईडी सुविधा चालू हो।";
        this.freeCallerIdTitle = "मुफ़्त कॉलर आईडी";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "में अब मुफ़्त कॉलर आईडी है। यह आपके लिए कॉल करने वालों की पहचान करेगी - उनकी भी जो आपकी संपर्क सूची में नहीं हैं। कॉलर आईडी कॉल के बाद पॉप-अप के रूप में दिखेगी और आप इसे अपनी पसंद के अनुसार पूरी तरह बदल सकते हैं।\n\nकॉलर आईडी को कभी भी सेटिंग्स में चालू/बंद करें।\n\nउपयोग और गोपनीयता की शर्तें पढ़ें";
        this.settingsLink = "सेटिंग्स";
        // Appears word for word in freeCallerIdEulaBody, so keep the two in step.
        this.privacyPolicy = "गोपनीयता नीति";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "में अब मुफ़्त कॉलर आईडी है। यह आपके लिए कॉल करने वालों की पहचान करेगी - उनकी भी जो आपकी संपर्क सूची में नहीं हैं। कॉलर आईडी कॉल के बाद पॉप-अप के रूप में दिखेगी और आप इसे अपनी पसंद के अनुसार पूरी तरह बदल सकते हैं।\n\nइस सेवा का उपयोग करके आप EULA और गोपनीयता नीति (कुकीज़ की जानकारी सहित) से सहमत होते हैं।\n\nयदि आप सहमत नहीं हैं, तो कृपया सेटिंग्स में कॉलर आईडी बंद कर दें।";
        // Last assignment; no line here reads another field, so the order of lines has no effect.
        this.goToApp = "ऐप पर जाएँ";
    }
}
