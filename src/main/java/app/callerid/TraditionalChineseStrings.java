/*
 * Supplies the Traditional Chinese text for the inherited UiStrings fields, one literal per line,
 * so a new instance is a finished language set. Besides the usual labels it also sets eula, whose
 * value is the plain word that the agreement paragraph repeats.
 */
package app.callerid;

/**
 * Concrete (fully String) class for a specific UI.
 */
public final class TraditionalChineseStrings extends UiStrings {

	/**
	 * Constructor.
	 * <p>
	 * Assigns each field its strings.
	 */
	protected TraditionalChineseStrings() {
		noNetworkMessage = "抱歉，由於網路訊號不穩，找不到任何結果。";
		privateNumber = "私人號碼...";
		searching = "搜尋中...";
		callComplete = "通話結束";
		noAnswer = "無回應";
		other = "其他";
		redial = "重撥";
		callNow = "立即撥打";
		save = "儲存";
		// Keep the ##1 token exactly as written when editing this text; it is a marker, not part
		// of the translation.
		missedCallAt = "未接來電時間：##1";
		contactSaved = "已儲存連絡方式";
		newContact = "新連絡人";
		send = "傳送";
		foundIn = "找到位置：";
		foundInContacts = "在連絡人中找到";
		reviewPrompt = "撰寫評論 (選擇性)";
		ratingSent = "已送出評價";
		rateCompany = "為此公司評分";
		settingsLabel = "設定";
		callerIdSettings = "來電顯示設定";
		missedCall = "未接來電";
		missedCallDescription = "顯示未接來電號碼，並提供儲存號碼或回撥選項。";
		completedCall = "已結束的通話";
		completedCallDescription = "顯示已結束通話的來電號碼，並提供儲存號碼或回撥選項。";
		// Same text as noAnswer, but a separate field, so either can change alone.
		noAnswerLabel = "無回應";
		// Its text equals missedCallDescription word for word; editing one leaves the other as it
		// is.
		noAnswerDescription = "顯示未接來電號碼，並提供儲存號碼或回撥選項。";
		realTimeCallerId = "即時來電顯示";
		realTimeCallerIdDescription = "識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。";
		extras = "附加設定";
		showContactsCallerId = "於電話簿顯示連絡人的來電號碼";
		realTimePlacement = "即時來電顯示位置";
		placement = "位置";
		placementTop = "頂端";
		placementCenter = "置中";
		placementBottom = "底部";
		about = "相關資訊";
		usageTermsLink = "閱讀使用及隱私權條款";
		version = "版本";
		currentScreen = "目前畫面";
		changesDelayNotice = "變更將於數分鐘內生效";
		pleaseNote = "請注意";
		realTimeRequirement = "要啟動即時來電顯示，必須至少啟動其中一個來電顯示功能。";
		freeCallerIdTitle = "免費來電顯示";
		// Paragraphs are split by \n\n, and the last paragraph repeats the usageTermsLink text
		// word for word, so edit both together.
		freeCallerIdBody = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n可隨時於設定頁面啟用/停用來電顯示。\n\n閱讀使用及隱私權條款";
		// Same text as settingsLabel, and the same word appears in both notice bodies, so keep
		// them together.
		settingsLink = "設定";
		privacyPolicy = "隱私權政策";
		eula = "EULA";
		// The words EULA and 隱私權政策 here match the eula and privacyPolicy values, so keep them
		// identical if either changes.
		freeCallerIdEulaBody = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n使用此服務即表示您同意 EULA 及隱私權政策 (包含 Cookie 相關資訊)。\n\n若您不同意，請在設定中停用來電顯示。";
		// Last assignment; no field here is built from another.
		goToApp = "前往應用程式";
	}
}
