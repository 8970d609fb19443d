/*
 * Assigns Ukrainian text to the inherited UiStrings fields in one constructor with no branching,
 * so the order of the lines is free. callerText, unknownText and privacyPolicy get no value here
 * and keep whatever UiStrings gives them. Long texts are split over several source lines with +,
 * which changes nothing at run time.
 */
package app.callerid;

/**
 * Ukrainian texts for the caller ID screens and settings; the constructor sets every UiStrings
 * field this class overrides.
 */
public final class UkrainianStrings extends UiStrings {

  /**
   * Protected on a final class, so only code in app.callerid can create it.
   */
  protected UkrainianStrings() {
    noNetworkMessage = "Не було жодних результатів через погане покриття мережі.";
    // Uses the single ellipsis character … rather than three dots, as searching does too; keep it
    // when editing.
    privateNumber = "Приватний номер…";
    searching = "Пошук…";
    callComplete = "Виклик завершено";
    noAnswer = "Жодної відповіді";
    other = "Інше";
    redial = "Повторний виклик";
    callNow = "Подзвонити зараз!";
    save = "Зберегти";
    // Keep the ##1 token unchanged in any reworded text.
    missedCallAt = "Пропущений виклик: ##1";
    contactSaved = "Контакт збережено";
    newContact = "Новий контакт";
    send = "Надіслати";
    foundIn = "Знайдено у";
    foundInContacts = "Знайдено у контактах";
    reviewPrompt = "Написати відгук (необов'язково)";
    ratingSent = "Оцінку надіслано";
    rateCompany = "Оцінити цю компанію";
    // Lower case like settingsLink, and the same word appears in both notice bodies as
    // налаштуваннях and налаштувань.
    settingsLabel = "налаштування";
    callerIdSettings = "Налаштування Caller ID";
    missedCall = "Пропущений виклик";
    missedCallDescription = "Caller ID після пропущеного виклику, з можливістю зберегти номер або передзвонити.";
    // Same text as callComplete, just as noAnswerLabel matches noAnswer; they are separate fields
    // and can be changed independently.
    completedCall = "Виклик завершено";
    completedCallDescription = "Caller ID після завершеного виклику, з можливістю зберегти номер або передзвонити.";
    noAnswerLabel = "Жодної відповіді";
    noAnswerDescription = "Caller ID після виклику, на який не відповіли, з можливістю зберегти номер або передзвонити.";
    realTimeCallerId = "Caller ID у реальному часі";
    // The line break here is only layout; the value is the one literal on the next line.
    realTimeCallerIdDescription =
        "Дізнайтеся, хто Вам дзвонить, — навіть якщо його немає у списку контактів.";
    extras = "Додаткові опції";
    showContactsCallerId = "Показати Caller ID контактів у телефонній книзі";
    realTimePlacement = "Розміщення Caller ID у реальному часі";
    placement = "Розміщення";
    placementTop = "Нагорі";
    placementCenter = "По центру";
    placementBottom = "Унизу";
    about = "Про програму";
    usageTermsLink = "Прочитайте Умови користування і конфіденційності";
    version = "Версія";
    currentScreen = "Поточний екран";
    changesDelayNotice = "Зміни буде зроблено через кілька хвилин";
    pleaseNote = "Увага";
    // Its wording ties real-time caller ID to at least one other active caller ID option, matching
    // the realTimeCallerId label above.
    realTimeRequirement =
        "Caller ID у реальному часі може бути активним, якщо активовано хоча б ще одну опцію caller ID.";
    freeCallerIdTitle = "Безкоштовний Caller ID";
    // Starts in lower case, so it reads as a continuation of text shown before it. Blank lines
    // split the paragraphs, and the last one matches usageTermsLink word for word.
    freeCallerIdBody =
        "тепер має безкоштовний Caller ID. За ним Ви можете визначити абонента — навіть якщо його немає у списку контактів. Caller ID буде відображатися у спливаючому вікні після дзвінків, і Ви можете повністю налаштувати його на свій розсуд.\n\n" +
            "Включайте/виключайте Caller ID в налаштуваннях у будь-який час.\n\n" +
            "Прочитайте Умови користування і конфіденційності";
    // Same lower-case text as settingsLabel.
    settingsLink = "налаштування";
    // The + between literals is a compile-time constant expression, so Java joins the three pieces
    // into one String. Each piece but the last ends in \n\n, which gives three paragraphs. The
    // first piece matches the first piece of freeCallerIdBody.
    freeCallerIdEulaBody =
        "тепер має безкоштовний Caller ID. За ним Ви можете визначити абонента — навіть якщо його немає у списку контактів. Caller ID буде відображатися у спливаючому вікні після дзвінків, і Ви можете повністю налаштувати його на свій розсуд.\n\n" +
            "Користуючись цим сервісом, ви погоджуєтеся з Ліцензійною угодою для кінцевого користувача та Політикою конфіденційності (також містить відомості про файли cookie).\n\n" +
            "Якщо ви з чимось не погоджуєтеся, будь ласка, вимкніть Caller ID в меню налаштувань.";
    // Last assignment; no value is built from another field, so each text can change on its own.
    goToApp = "Перейти до додатків";
  }
}
