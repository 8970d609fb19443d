/*
 * Gives each inherited UiStrings field its Vietnamese text in one constructor made only of literal
 * assignments, so an instance is a ready language set once built and the line order has no effect.
 * A reworded value touches nothing else, since no field is derived from another. The free caller
 * ID notices come last among the longer texts.
 */
package app.callerid;

/**
 * Vietnamese texts for UiStrings, keyed "vi" in LocaleStringsMap. The ##1 marker in missedCallAt and
 * the \n\n paragraph breaks match the other languages and must be kept.
 */
public final class VietnameseStrings extends UiStrings {
    /**
     * Protected on a final class, so only code in app.callerid can create this set.
     */
    protected VietnameseStrings() {
        this.noNetworkMessage = "Không có kết quả do vùng phủ sóng mạng kém.";
        this.privateNumber = "Số riêng tư...";
        this.searching = "Đang tìm kiếm...";
        this.callComplete = "Cuộc gọi đã kết thúc";
        // callerText and unknownText are a pair, for a call from a saved contact and a call from
        // an unknown number, so reword them together.
        this.callerText = "Cuộc gọi từ một liên hệ";
        this.unknownText = "Cuộc gọi từ số không xác định";
        this.noAnswer = "Không trả lời";
        this.other = "Khác";
        this.redial = "Gọi lại";
        this.callNow = "Gọi ngay!";
        this.save = "Lưu";
        this.missedCallAt = "Cuộc gọi nhỡ lúc: ##1";
        this.contactSaved = "Đã lưu liên hệ";
        this.newContact = "Liên hệ mới";
        this.send = "Gửi";
        this.foundIn = "Tìm thấy trong";
        this.foundInContacts = "Tìm thấy trong danh bạ";
        this.reviewPrompt = "Viết đánh giá (không bắt buộc)";
        this.ratingSent = "Đã gửi xếp hạng";
        this.rateCompany = "Xếp hạng công ty này";
        // Lower case, like settingsLink, which holds the same words; both notice bodies also use
        // cài đặt, so keep all of them in step.
        this.settingsLabel = "cài đặt";
        this.callerIdSettings = "Cài đặt ID người gọi";
        this.missedCall = "Cuộc gọi nhỡ";
        this.missedCallDescription = "ID người gọi sau cuộc gọi nhỡ, với tùy chọn lưu số hoặc gọi lại.";
        // completedCall is worded apart from callComplete above; they are separate fields.
        this.completedCall = "Cuộc gọi đã hoàn tất";
        this.completedCallDescription = "ID người gọi sau khi cuộc gọi hoàn tất, với tùy chọn lưu số hoặc gọi lại.";
        // Same text as noAnswer, kept as its own field so the settings label can change alone.
        this.noAnswerLabel = "Không trả lời";
        this.noAnswerDescription = "ID người gọi sau cuộc gọi không được trả lời, với tùy chọn lưu số hoặc gọi lại.";
        // realTimePlacement and realTimeRequirement repeat this phrase, so keep the three
        // consistent.
        this.realTimeCallerId = "ID người gọi theo thời gian thực";
        this.realTimeCallerIdDescription = "Nhận diện người gọi - kể cả những người không có trong danh sách liên hệ của bạn.";
        this.extras = "Tiện ích bổ sung";
        this.showContactsCallerId = "Hiển thị ID người gọi cho các liên hệ trong danh bạ";
        this.realTimePlacement = "Vị trí của ID người gọi theo thời gian thực";
        this.placement = "Vị trí";
        this.placementTop = "Trên cùng";
        this.placementCenter = "Giữa";
        this.placementBottom = "Dưới cùng";
        this.about = "Giới thiệu";
        this.usageTermsLink = "Đọc Điều khoản sử dụng và quyền riêng tư";
        this.version = "Phiên bản";
        this.currentScreen = "Màn hình hiện tại";
        this.changesDelayNotice = "Các thay đổi sẽ có hiệu lực sau vài phút";
        this.pleaseNote = "Xin lưu ý";
        this.realTimeRequirement = "ID người gọi theo thời gian thực chỉ có thể hoạt động khi có ít nhất một tính năng ID người gọi khác được bật.";
        this.freeCallerIdTitle = "ID người gọi miễn phí";
        // Continues a sentence that opens with the app's name. The last paragraph repeats
        // usageTermsLink word for word, and the body contains the settingsLink word, so keep
        // them in step.
        this.freeCallerIdBody = "giờ đã có ID người gọi miễn phí. Tính năng này sẽ nhận diện người gọi cho bạn - kể cả những người không có trong danh sách liên hệ của bạn. ID người gọi sẽ hiển thị dưới dạng cửa sổ bật lên sau cuộc gọi và bạn có thể điều chỉnh hoàn toàn theo ý thích.\n\nBật/tắt ID người gọi trong cài đặt bất cứ lúc nào.\n\nĐọc Điều khoản sử dụng và quyền riêng tư";
        this.settingsLink = "cài đặt";
        // freeCallerIdEulaBody quotes this text word for word, so change both together.
        this.privacyPolicy = "Chính sách quyền riêng tư";
        // Shares its first paragraph with freeCallerIdBody, but closes with the agreement
        // paragraph instead of the usageTermsLink text.
        this.freeCallerIdEulaBody = "giờ đã có ID người gọi miễn phí. Tính năng này sẽ nhận diện người gọi cho bạn - kể cả những người không có trong danh sách liên hệ của bạn. ID người gọi sẽ hiển thị dưới dạng cửa sổ bật lên sau cuộc gọi và bạn có thể điều chỉnh hoàn toàn theo ý thích.\n\nKhi sử dụng dịch vụ này, bạn đồng ý với EULA và Chính sách quyền riêng tư (bao gồm thông tin về cookie).\n\nNếu bạn không đồng ý, vui lòng tắt ID người gọi trong cài đặt.";
        // The constructor ends here with every field this class sets already filled.
        this.goToApp = "Đi tới ứng dụng";
    }
}
