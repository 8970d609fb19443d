/*
 * Assigns Japanese wording to the text fields inherited from UiStrings, once, in the constructor;
 * there is no other behaviour. This set also assigns callerText, unknownText and privacyPolicy,
 * and several of its texts repeat each other, so those must be edited together.
 */
package app.callerid;

/**
 * Japanese texts for UiStrings, keyed "ja" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class JapaneseStrings extends UiStrings {
    protected JapaneseStrings() {
        this.noNetworkMessage = "ネットワークの電波状況が悪いため、結果がありません。";
        this.privateNumber = "非通知番号...";
        this.searching = "検索中...";
        this.callComplete = "通話終了";
        this.callerText = "連絡先からの着信";
        this.unknownText = "不明な番号からの着信";
        this.noAnswer = "応答なし";
        this.other = "その他";
        this.redial = "リダイヤル";
        // Ends in a full-width exclamation mark, as Japanese text does, not an ASCII '!'.
        this.callNow = "今すぐ発信！";
        this.save = "保存";
        // An ASCII colon and space come before ##1; the marker itself stays unchanged.
        this.missedCallAt = "不在着信: ##1";
        this.contactSaved = "連絡先を保存しました";
        this.newContact = "新しい連絡先";
        this.send = "送信";
        // Ends with a colon, unlike foundInContacts, which is a complete phrase on its own.
        this.foundIn = "情報元:";
        this.foundInContacts = "連絡先で見つかりました";
        this.reviewPrompt = "レビューを書く（任意）";
        this.ratingSent = "評価を送信しました";
        this.rateCompany = "この会社を評価する";
        this.settingsLabel = "設定";
        this.callerIdSettings = "発信者IDの設定";
        this.missedCall = "不在着信";
        this.missedCallDescription = "不在着信の後に発信者IDを表示し、番号の保存や折り返し発信ができます。";
        this.completedCall = "通話完了";
        this.completedCallDescription = "通話が終わった後に発信者IDを表示し、番号の保存や折り返し発信ができます。";
        // Same text as noAnswer, but its own field, so either can change alone.
        this.noAnswerLabel = "応答なし";
        this.noAnswerDescription = "応答がなかった通話の後に発信者IDを表示し、番号の保存や折り返し発信ができます。";
        this.realTimeCallerId = "リアルタイム発信者ID";
        this.realTimeCallerIdDescription = "連絡先リストにない相手も含めて、発信者を識別します。";
        this.extras = "その他の機能";
        this.showContactsCallerId = "電話帳の連絡先にも発信者IDを表示する";
        this.realTimePlacement = "リアルタイム発信者IDの表示位置";
        this.placement = "表示位置";
        this.placementTop = "上";
        this.placementCenter = "中央";
        this.placementBottom = "下";
        this.about = "このアプリについて";
        this.usageTermsLink = "利用規約とプライバシー規約を読む";
        this.version = "バージョン";
        this.currentScreen = "現在の画面";
        this.changesDelayNotice = "変更は数分後に反映されます";
        this.pleaseNote = "ご注意ください";
        this.realTimeRequirement = "リアルタイム発信者IDは、他の発信者ID機能が少なくとも1つ有効な場合にのみ使用できます。";
        this.freeCallerIdTitle = "無料の発信者ID";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "に無料の発信者IDが追加されました。連絡先リストにない相手も含めて、発信者を識別します。発信者IDは通話後にポップアップで表示され、好みに合わせて自由に調整できます。\n\n発信者IDはいつでも設定で有効/無効にできます。\n\n利用規約とプライバシー規約を読む";
        // The agreement paragraph of freeCallerIdEulaBody also uses this word ("設定で"), so keep it
        // in step there too.
        this.settingsLink = "設定";
        // The agreement paragraph of freeCallerIdEulaBody names this term word for word; keep the
        // two the same.
        this.privacyPolicy = "プライバシーポリシー";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "に無料の発信者IDが追加されました。連絡先リストにない相手も含めて、発信者を識別します。発信者IDは通話後にポップアップで表示され、好みに合わせて自由に調整できます。\n\nこのサービスを利用すると、EULAとプライバシーポリシー（Cookieに関する情報を含む）に同意したことになります。\n\n同意しない場合は、設定で発信者IDを無効にしてください。";
        this.goToApp = "アプリへ移動";
    }
}
