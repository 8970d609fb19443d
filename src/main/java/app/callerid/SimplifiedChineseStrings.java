/*
 * Gives every inherited UiStrings field its Simplified Chinese text inside one constructor, so an
 * instance is a complete language set as soon as it exists. Each line is an independent literal
 * assignment, so the order of the lines carries no meaning and rewording one value cannot disturb
 * another.
 */
package app.callerid;

/**
 * Simplified Chinese texts for UiStrings, keyed "zh-rCN" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class SimplifiedChineseStrings extends UiStrings {
    /**
     * Takes no arguments and does nothing but assign; callers read the fields afterwards.
     */
    protected SimplifiedChineseStrings() {
        this.noNetworkMessage = "网络信号不佳，没有结果。";
        this.privateNumber = "私人号码...";
        this.searching = "正在搜索...";
        this.callComplete = "通话结束";
        this.callerText = "来自联系人的来电";
        // callerText and unknownText are a pair, one for a call from a saved contact and one for a
        // call from an unknown number, so reword them together.
        this.unknownText = "来自未知号码的来电";
        this.noAnswer = "无人接听";
        this.other = "其他";
        this.redial = "重拨";
        this.callNow = "立即拨打！";
        this.save = "保存";
        this.missedCallAt = "未接来电时间：##1";
        this.contactSaved = "联系人已保存";
        this.newContact = "新建联系人";
        this.send = "发送";
        this.foundIn = "来源：";
        this.foundInContacts = "在联系人中找到";
        this.reviewPrompt = "写评论（可选）";
        this.ratingSent = "评分已发送";
        this.rateCompany = "为这家公司评分";
        this.settingsLabel = "设置";
        this.callerIdSettings = "来电显示设置";
        this.missedCall = "未接来电";
        this.missedCallDescription = "未接来电后显示来电信息，可选择保存号码或回拨。";
        this.completedCall = "已完成通话";
        this.completedCallDescription = "通话结束后显示来电信息，可选择保存号码或回拨。";
        // Holds the same text as noAnswer, but as a separate field it can be reworded without
        // touching the other.
        this.noAnswerLabel = "无人接听";
        this.noAnswerDescription = "无人接听的通话后显示来电信息，可选择保存号码或回拨。";
        this.realTimeCallerId = "实时来电显示";
        this.realTimeCallerIdDescription = "识别来电者——即使对方不在您的联系人列表中。";
        this.extras = "附加功能";
        this.showContactsCallerId = "为通讯录中的联系人显示来电信息";
        this.realTimePlacement = "实时来电显示的位置";
        this.placement = "位置";
        this.placementTop = "顶部";
        this.placementCenter = "中间";
        this.placementBottom = "底部";
        this.about = "关于";
        this.usageTermsLink = "阅读使用和隐私条款";
        this.version = "版本";
        this.currentScreen = "当前屏幕";
        this.changesDelayNotice = "更改将在几分钟后生效";
        this.pleaseNote = "请注意";
        this.realTimeRequirement = "只有在至少启用了另一项来电显示功能时，实时来电显示才能启用。";
        this.freeCallerIdTitle = "免费来电显示";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "现在提供免费来电显示功能。它能为您识别来电者——即使对方不在您的联系人列表中。来电显示将在通话后以弹出窗口显示，您可以根据自己的喜好进行调整。\n\n您可以随时在设置中启用/停用来电显示。\n\n阅读使用和隐私条款";
        // Same text as settingsLabel, and the same word the body above uses for settings.
        this.settingsLink = "设置";
        // The EULA body below quotes this text word for word, so change both together.
        this.privacyPolicy = "隐私政策";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "现在提供免费来电显示功能。它能为您识别来电者——即使对方不在您的联系人列表中。来电显示将在通话后以弹出窗口显示，您可以根据自己的喜好进行调整。\n\n使用此服务即表示您同意 EULA 和隐私政策（包含 Cookie 相关信息）。\n\n如果您不同意，请在设置中停用来电显示。";
        this.goToApp = "前往应用";
    }
}
