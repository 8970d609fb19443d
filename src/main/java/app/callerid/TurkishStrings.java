/*
 * Fills the inherited UiStrings fields with Turkish text inside one constructor, so an instance
 * holds a ready language set once built. Every line is a standalone literal assignment, so the
 * lines can be reordered freely and a reworded value affects nothing else. The settings screen
 * texts sit in the middle, followed by the two notices for the free caller ID feature.
 */
package app.callerid;

/**
 * Turkish texts for UiStrings, keyed "tr" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class TurkishStrings extends UiStrings {
    /**
     * Protected on a final class, so only code in app.callerid can create this set.
     */
    protected TurkishStrings() {
        this.noNetworkMessage = "Zayıf ağ kapsamı nedeniyle sonuç bulunamadı.";
        this.privateNumber = "Gizli numara...";
        this.searching = "Aranıyor...";
        this.callComplete = "Arama tamamlandı";
        // callerText and unknownText are a pair, for a call from a saved contact and a call from
        // an unknown number, so keep their wording parallel.
        this.callerText = "Bir kişiden gelen arama";
        this.unknownText = "Bilinmeyen bir numaradan gelen arama";
        this.noAnswer = "Yanıt yok";
        this.other = "Diğer";
        this.redial = "Yeniden ara";
        this.callNow = "Şimdi ara!";
        this.save = "Kaydet";
        this.missedCallAt = "Cevapsız arama saati: ##1";
        this.contactSaved = "Kişi kaydedildi";
        this.newContact = "Yeni kişi";
        this.send = "Gönder";
        this.foundIn = "Bulunduğu yer:";
        this.foundInContacts = "Kişilerde bulundu";
        this.reviewPrompt = "Yorum yazın (isteğe bağlı)";
        this.ratingSent = "Puan gönderildi";
        this.rateCompany = "Bu şirketi puanlayın";
        // Lower case, and the same word reappears in settingsLink and inside the body texts as
        // ayarlar bölümünden and ayarlardan, so a rename here should reach them too.
        this.settingsLabel = "ayarlar";
        this.callerIdSettings = "Arayan kimliği ayarları";
        this.missedCall = "Cevapsız arama";
        this.missedCallDescription = "Cevapsız aramadan sonra numarayı kaydetme veya geri arama seçeneğiyle arayan kimliği.";
        // completedCall is worded apart from callComplete; they are independent fields.
        this.completedCall = "Tamamlanan arama";
        this.completedCallDescription = "Arama tamamlandıktan sonra numarayı kaydetme veya geri arama seçeneğiyle arayan kimliği.";
        // Same text as noAnswer, kept separate so each can be changed on its own.
        this.noAnswerLabel = "Yanıt yok";
        this.noAnswerDescription = "Yanıtlanmayan aramadan sonra numarayı kaydetme veya geri arama seçeneğiyle arayan kimliği.";
        this.realTimeCallerId = "Gerçek zamanlı arayan kimliği";
        this.realTimeCallerIdDescription = "Arayanları tanıyın - kişi listenizde olmayanları bile.";
        this.extras = "Ekstralar";
        this.showContactsCallerId = "Rehberdeki kişiler için arayan kimliğini göster";
        this.realTimePlacement = "Gerçek zamanlı arayan kimliğinin konumu";
        this.placement = "Konum";
        this.placementTop = "Üst";
        this.placementCenter = "Orta";
        this.placementBottom = "Alt";
        this.about = "Hakkında";
        this.usageTermsLink = "Kullanım ve Gizlilik Koşullarını okuyun";
        this.version = "Sürüm";
        this.currentScreen = "Geçerli ekran";
        this.changesDelayNotice = "Değişiklikler birkaç dakika içinde geçerli olacak";
        this.pleaseNote = "Lütfen dikkat";
        this.realTimeRequirement = "Gerçek zamanlı arayan kimliği yalnızca en az bir başka arayan kimliği özelliği etkinken kullanılabilir.";
        this.freeCallerIdTitle = "Ücretsiz arayan kimliği";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "artık ücretsiz arayan kimliği sunuyor. Arayanları sizin için tanır - kişi listenizde olmayanları bile. Arayan kimliği aramalardan sonra açılır pencere olarak görünür ve tamamen tercihlerinize göre ayarlanabilir.\n\nArayan kimliğini istediğiniz zaman ayarlar bölümünden etkinleştirin/devre dışı bırakın.\n\nKullanım ve Gizlilik Koşullarını okuyun";
        this.settingsLink = "ayarlar";
        // freeCallerIdEulaBody quotes this text with the suffix 'nı attached, so change both
        // together.
        this.privacyPolicy = "Gizlilik Politikası";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "artık ücretsiz arayan kimliği sunuyor. Arayanları sizin için tanır - kişi listenizde olmayanları bile. Arayan kimliği aramalardan sonra açılır pencere olarak görünür ve tamamen tercihlerinize göre ayarlanabilir.\n\nBu hizmeti kullanarak EULA ve Gizlilik Politikası'nı (çerezler hakkında bilgi içerir) kabul etmiş olursunuz.\n\nKabul etmiyorsanız lütfen ayarlardan arayan kimliğini devre dışı bırakın.";
        // The constructor ends here; nothing is computed from these values, so each edit stays on
        // its own line.
        this.goToApp = "Uygulamaya git";
    }
}
