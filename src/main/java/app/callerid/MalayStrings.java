/*
 * Supplies Malay text for the caller-ID interface. Its constructor assigns the string fields it
 * inherits from UiStrings: call outcome labels, contact and rating prompts, settings titles and
 * descriptions, placement choices, and the free caller-ID and EULA notices.
 */
package app.callerid;

public final class MalayStrings extends UiStrings {

    /**
     * Protected on a final class, so only code in the app.callerid package can create an instance.
     */
    protected MalayStrings() {
        noNetworkMessage = "Maaf, tiada hasil kerana liputan rangkaian yang teruk.";
        privateNumber = "Nombor persendirian...";
        searching = "Mencari...";
        // callComplete and completedCall hold the same text, as do noAnswer and noAnswerLabel, so
        // both fields of each pair show the same wording.
        callComplete = "Panggilan selesai";
        noAnswer = "Tiada jawapan";
        other = "Lain-lain";
        redial = "Dail semula";
        callNow = "Panggil sekarang";
        save = "Simpan";
        // The ##1 token is not Malay text and is kept exactly as written inside the message.
        missedCallAt = "Panggilan tidak dijawab di: ##1";
        contactSaved = "Kenalan disimpan";
        newContact = "Kenalan Baharu";
        send = "Hantar";
        foundIn = "Ditemui dalam";
        foundInContacts = "Ditemui dalam kenalan";
        reviewPrompt = "Tuliskan ulasan (pilihan)";
        ratingSent = "Penarafan dihantar";
        rateCompany = "Nilaikan syarikat ini";

        // Lowercase, like settingsLink below, which holds the same word.
        settingsLabel = "tetapan";
        callerIdSettings = "Tetapan ID Pemanggil";
        missedCall = "Panggilan tidak dijawab";
        missedCallDescription = "ID Pemanggil selepas panggilan tidak dijawab dengan pilihan untuk menyimpan nombor atau" +
                " menelefon balik.";
        completedCall = "Panggilan selesai";
        completedCallDescription = "ID Pemanggil selepas panggilan selesai dengan pilihan untuk" +
                " menyimpan nombor atau menelefon balik.";
        noAnswerLabel = "Tiada jawapan";
        // Word for word the same as missedCallDescription.
        noAnswerDescription = "ID Pemanggil selepas panggilan tidak dijawab dengan pilihan untuk" +
                " menyimpan nombor atau menelefon balik.";
        realTimeCallerId = "ID pemanggil masa nyata";
        realTimeCallerIdDescription = "Kenal pasti pemanggil - walaupun pemanggil yang tiada" +
                " dalam senarai kenalan anda.";
        extras = "Tambahan";
        showContactsCallerId = "Tunjukkan ID pemanggil untuk kenalan dalam buku telefon";
        realTimePlacement = "Peletakan ID pemanggil masa nyata";

        placement = "Peletakan";
        placementTop = "Atas";
        placementCenter = "Tengah";
        placementBottom = "Bawah";
        about = "Mengenai";
        usageTermsLink = "Baca Terma Penggunaan dan Privasi";
        version = "Versi";
        currentScreen = "Skrin semasa";

        changesDelayNotice = "Perubahan akan berkuat kuasa dalam beberapa minit";

        pleaseNote = "Sila ambil perhatian";
        // States that real-time caller ID needs at least one other caller-ID option switched on;
        // this class only holds the wording.
        realTimeRequirement = "ID pemanggil masa nyata hanya boleh diaktifkan dengan sekurang-kurangnya" +
                " satu ciri ID pemanggil yang lain diaktifkan.";

        freeCallerIdTitle = "ID Pemanggil Percuma";
        // Begins in lower case mid-sentence with no subject, and its \n\n breaks split it into
        // three paragraphs, the last being the terms-and-privacy line.
        freeCallerIdBody = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil" +
                " untuk anda - walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil" +
                " akan muncul sebagai tetingkap timbul selepas panggilan dan anda boleh melarasnya" +
                " mengikut keutamaan anda.\n\nDayakan/nyahdayakan ID pemanggil dalam tetapan pada bila-bila" +
                " masa.\n\nBaca Terma Penggunaan dan Privasi";

        settingsLink = "tetapan";
        privacyPolicy = "Dasar Privasi";
        // The abbreviation is kept in its English form.
        eula = "EULA";
        // Repeats the first paragraph of freeCallerIdBody, then adds a consent paragraph naming
        // the EULA and privacy policy and a closing one on switching caller ID off in settings.
        freeCallerIdEulaBody = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil untuk anda -" +
                " walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil akan muncul sebagai tetingkap timbul" +
                " selepas panggilan dan anda boleh melarasnya mengikut keutamaan anda.\n\n" +
                "Dengan menggunakan perkhidmatan ini, anda bersetuju dengan EULA dan Dasar Privasi (termasuk maklumat mengenai kuki)." +
                "\n\nJika anda tidak bersetuju, sila nyahdayakan ID Pemanggil dalam tetapan.";

        goToApp = "Pergi ke aplikasi";
    }
}
