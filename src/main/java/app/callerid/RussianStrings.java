/*
 * Sets each UiStrings text to its Russian wording once, in the constructor, and holds no other
 * logic. The two long intro texts, freeCallerIdBody and freeCallerIdEulaBody, contain words that
 * also exist as separate fields. Editing such a field does not change the long texts, so the same
 * edit has to be copied into them by hand. Assignment order does not matter, since no field is
 * built from another.
 */
package app.callerid;

/**
 * Russian UI strings for the caller ID screens and settings.
 */
public final class RussianStrings extends UiStrings {

    /**
     * Initializes with Russian strings
     */
    protected RussianStrings() {
        // Every field assigned here is inherited from UiStrings. Any field this constructor leaves
        // out keeps the value UiStrings gives it.
        noNetworkMessage = "Результаты отсутствуют из-за плохого покрытия сети.";
        privateNumber = "Частный номер...";
        searching = "Поиск...";
        callComplete = "Вызов завершен";
        noAnswer = "Нет ответа";
        other = "Другое";
        redial = "Повторный вызов";
        callNow = "Позвонить сейчас!";
        save = "Сохранить";
        // Keep the ##1 token exactly as written; only the Russian words around it are translated.
        missedCallAt = "Пропущенный вызов в ##1";
        contactSaved = "Контакт сохранен";
        newContact = "Новый контакт";
        send = "Послать";
        foundIn = "Найдено в";
        foundInContacts = "Найдено в контактах";
        reviewPrompt = "Написать отзыв (не обязательно)";
        ratingSent = "Рейтинг отправлен";
        rateCompany = "Оценить эту компанию";
        // The same word occurs inside freeCallerIdBody's second paragraph, so changing it here
        // leaves that text as it was.
        settingsLabel = "настройки";
        callerIdSettings = "Настройки определения данных абонента";
        missedCall = "Пропущенный вызов";
        // The three call-type descriptions share the closing clause about saving the number or
        // calling back; keep them parallel when rewording one.
        missedCallDescription = "Определение данных абонента после пропущенного вызова с возможностью сохранить номер или перезвонить.";
        completedCall = "Завершенный вызов";
        completedCallDescription = "Определение данных абонента после завершения вызова с возможностью сохранить номер или перезвонить.";
        // Same text as noAnswer but a separate field, so the two can be reworded independently.
        noAnswerLabel = "Нет ответа";
        noAnswerDescription = "Определение данных абонента после неотвеченного вызова с возможностью сохранить номер или перезвонить.";
        realTimeCallerId = "Определение данных абонента в режиме реального времени";
        realTimeCallerIdDescription = "Получайте информацию о звонящих абонентах, даже если их нет в вашем списке контактов.";
        extras = "Дополнительно";
        showContactsCallerId = "Показывать данные абонентов для контактов в телефонной книге";
        realTimePlacement = "Расположение данных абонента при определении в режиме реального времени";
        placement = "Расположение";
        placementTop = "Верх";
        placementCenter = "Центр";
        placementBottom = "Низ";
        about = "О программе";
        // freeCallerIdBody's closing paragraph is typed out separately; it does not read this
        // field.
        usageTermsLink = "Ознакомьтесь с правилами использования и политикой конфиденциальности";
        version = "Версия";
        currentScreen = "Текущий экран";
        changesDelayNotice = "Изменения вступят в силу через несколько минут";
        pleaseNote = "Внимание!";
        // Only the sentence lives here; this class does not enforce the rule it describes between
        // the settings.
        realTimeRequirement = "Определение данных абонента в режиме реального времени активно, если включена одна из других функций определения данных абонента.";
        freeCallerIdTitle = "Бесплатное определение данных абонента";
        // Starts in lowercase mid-sentence, so it reads as the continuation of text shown before
        // it; that leading subject is not part of this string.
        freeCallerIdBody = "теперь имеет функцию бесплатного определения данных абонента. Она предоставляет информацию о звонящих абонентах, даже если их нет в вашем списке контактов. Данные абонента отображаются в виде всплывающего окна после завершения вызова. Вы можете настроить отображение данных в соответствии со своими предпочтениями.\n\nОпределение данных абонента можно включить или отключить в настройки в любое время.\n\nОзнакомьтесь с правилами использования и политикой";
        // Same lowercase word as settingsLabel, kept as its own field.
        settingsLink = "настройки";
        // Shares its first paragraph with freeCallerIdBody, so an edit to that shared
        // text has to be made in both strings.
        freeCallerIdEulaBody = "теперь имеет функцию бесплатного определения данных абонента. Она предоставляет информацию о звонящих абонентах, даже если их нет в вашем списке контактов. Данные абонента отображаются в виде всплывающего окна после завершения вызова. Вы можете настроить отображение данных в соответствии со своими предпочтениями.\n\nИспользуя данный сервис, вы соглашаетесь с Лицензионным соглашением для конечного пользователя и Политикой конфиденциальности (содержит информацию о файлах cookie).\n\nЕсли вы не соглашаетесь с вышеизложенным, отключите Caller ID в настройках.";
        goToApp = "Перейти к приложению";
    }
}
