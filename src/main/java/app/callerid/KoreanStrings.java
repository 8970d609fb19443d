/*
 * Assigns Korean wording to the inherited UiStrings text fields in its constructor and does
 * nothing else. callerText, unknownText and privacyPolicy are not assigned, so they keep the
 * values UiStrings gives them.
 */
package app.callerid;

/**
 * Korean texts for the fields declared in UiStrings. The constructor is protected, so only
 * subclasses or package code create it.
 */
public final class KoreanStrings extends UiStrings {

    protected KoreanStrings() {
        noNetworkMessage = "네트워크 연결이 원활하지 않아 결과를 얻을 수 없었습니다.";
        privateNumber = "개인 번호...";
        searching = "검색 중...";
        callComplete = "전화 완료";
        noAnswer = "응답 없음";
        other = "기타";
        redial = "다시 걸기";
        callNow = "지금 전화하세요!";
        save = "저장";
        // The ##1 token is not Korean text. Leave it unchanged when editing this string.
        missedCallAt = "부재 중 전화: ##1";
        contactSaved = "연락처 저장됨";
        newContact = "새로운 연락처";
        send = "전송";
        // The leading space keeps this suffix apart from the text it follows.
        foundIn = " 에서 찾음";

        foundInContacts = "연락처에서 찾음";
        reviewPrompt = "후기 작성하기(선택)";
        ratingSent = "별점 전송됨";
        rateCompany = "이 회사 평가하기";
        settingsLabel = "설정";
        // "전화 ID" is the term used for caller ID in every field here; keep it consistent when
        // editing or adding texts.
        callerIdSettings = "전화 ID 설정";
        missedCall = "부재 중 전화";
        missedCallDescription = "부재 중 전화의 전화 ID는 번호를 저장하거나 다시 걸 수 있습니다.";
        completedCall = "완료된 전화";
        completedCallDescription = "완료된 전화의 전화 ID는 번호를 저장하거나 다시 걸 수 있습니다.";
        // Same text as noAnswer but a separate field, so either can change alone.
        noAnswerLabel = "응답 없음";
        noAnswerDescription = "응답없는 전화의 전화 ID는 번호를 저장하거나 다시 걸 수 있습니다.";
        realTimeCallerId = "실시간 전화 ID";
        realTimeCallerIdDescription = "연락처에 없는 사람이더라도 수신자를 확인하세요.";
        extras = "추가";
        showContactsCallerId = "전화번호부에 있는 연락처에 대한 전화 ID 표시";
        realTimePlacement = "실시간 전화 ID 위치";
        placement = "위치 선정";
        placementTop = "맨 위";
        placementCenter = "중간";
        placementBottom = "맨 아래";
        about = "정보";
        usageTermsLink = "사용 및 개인 정보 보호 약관을 읽으세요";
        version = "버전";
        currentScreen = "현재 화면";
        changesDelayNotice = "변경 사항이 몇 분 안에 적용됩니다";
        pleaseNote = "주의하실 점";
        realTimeRequirement = "실시간 전화 ID는 적어도 다른 전화 ID 기능이 하나 이상 활성화되어 있어야 사용할 수 있습니다.";
        freeCallerIdTitle = "무료 전화 ID";
        // Its last paragraph repeats usageTermsLink word for word, so a change to either must be
        // copied to the other.
        freeCallerIdBody = "이제 무료 전화 ID가 생겼습니다. 연락처에 없는 사람이라도 누구인지 밝혀낼 수 있습니다. 전화 후 전화 ID가 팝업으로 뜨며 원하는 대로 조정하실 수 있습니다.\n\n언제든지 설정에서 전화 ID를 활성/비활성화 하세요.\n\n사용 및 개인 정보 보호 약관을 읽으세요";
        // Same word as settingsLabel, and the form used inside both body texts ("설정에서").
        settingsLink = "설정";

        // The first paragraph repeats freeCallerIdBody word for word, so keep the two in
        // step.
        freeCallerIdEulaBody = "이제 무료 전화 ID가 생겼습니다. 연락처에 없는 사람이라도 누구인지 밝혀낼 수 있습니다. 전화 후 전화 ID가 팝업으로 뜨며 원하는 대로 조정하실 수 있습니다.\n\n본 서비스를 사용하게 되면 EULA 및 개인정보 보호정책(쿠키에 관한 정보 포함)에 동의하는 것으로 간주합니다. 이에 동의하지 않는다면 설정에서 발신번호 표시 서비스를 비활성화해주세요.";
        goToApp = "앱으로 가기";
    }
}
