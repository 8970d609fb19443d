/*
 * Supplies the Indonesian texts for the caller ID screens and settings by assigning the text
 * fields inherited from UiStrings in the constructor. The constructor is protected and the class
 * is final, so only code in this package can create an instance. The four locale classes here
 * assign the same set of fields in the same order, so a new text should be added to each of them.
 */
package app.callerid;

public final class IndonesianStrings extends UiStrings {
    protected IndonesianStrings() {
        this.noNetworkMessage = "Tidak ada hasil karena cakupan jaringan buruk.";
        this.privateNumber = "Nomor pribadi...";
        this.searching = "Mencari...";
        // Holds the same wording as completedCall in this locale, but the two are separate fields
        // and can be changed on their own.
        this.callComplete = "Panggilan selesai";
        this.noAnswer = "Tidak ada jawaban";
        this.other = "Lainnya";
        this.redial = "Panggil Ulang";
        this.callNow = "Panggil sekarang!";
        this.save = "Simpan";
        // The ##1 marker appears unchanged in every locale's version of this text, so keep it
        // intact when rewording.
        this.missedCallAt = "Panggilan tidak terjawab saat: ##1";
        this.contactSaved = "Kontak disimpan";
        this.newContact = "Kontak Baru";
        this.send = "Kirim";
        this.foundIn = "Ditemukan di";
        this.foundInContacts = "Ditemukan di kontak";
        this.reviewPrompt = "Tulis ulasan (opsional)";
        this.ratingSent = "Penilaian dikirim";
        this.rateCompany = "Beri nilai perusahaan ini";
        this.settingsLabel = "pengaturan";
        this.callerIdSettings = "Pengaturan ID Pemanggil";
        this.missedCall = "Panggilan tidak terjawab";
        this.missedCallDescription = "ID Pemanggil setelah panggilan tidak terjawab, dengan opsi untuk menyimpan nomor tersebut atau memanggil kembali.";
        this.completedCall = "Panggilan selesai";
        this.completedCallDescription = "ID Pemanggil setelah panggilan selesai, dengan opsi untuk menyimpan nomor tersebut atau memanggil kembali.";
        // Same text as noAnswer. It is still a separate field, so editing one does not change the
        // other.
        this.noAnswerLabel = "Tidak ada jawaban";
        this.noAnswerDescription = "ID Pemanggil setelah panggilan tidak diangkat, dengan opsi untuk menyimpan nomor tersebut atau memanggil kembali.";
        this.realTimeCallerId = "ID Pengguna waktu nyata";
        this.realTimeCallerIdDescription = "Kenali pemanggil - bahkan yang tidak ada di daftar kontakmu.";
        this.extras = "Ekstra";
        this.showContactsCallerId = "Tampilkan ID pengguna untuk kontak di buku telepon";
        this.realTimePlacement = "Penempatan ID pemanggil dalam waktu nyata";
        this.placement = "Penempatan";
        this.placementTop = "Atas";
        this.placementCenter = "Tengah";
        this.placementBottom = "Bawah";
        this.about = "Tentang Kami";
        this.usageTermsLink = "Baca Persyaratan Penggunaan dan Privasi";
        this.version = "Versi";
        this.currentScreen = "Layar saat ini";
        this.changesDelayNotice = "Perubahan akan berlangsung dalam beberapa menit";
        this.pleaseNote = "Perhatian";
        this.realTimeRequirement = "ID pengguna waktu nyata hanya dapat aktif dengan setidaknya satu fitur ID pengguna lainnya yang diaktifkan.";
        this.freeCallerIdTitle = "ID Pengguna Gratis";
        // Starts in lower case mid-sentence, so something is meant to come in front of it. The
        // closing paragraph repeats usageTermsLink word for word, so keep the two in step.
        this.freeCallerIdBody = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nAktifkan/nonaktifkan ID pengguna di pengaturan kapan pun.\n\nBaca Persyaratan Penggunaan dan Privasi";
        // Same word as settingsLabel, and it is also the word for settings inside both body texts.
        // If the term changes, keep all of these matching.
        this.settingsLink = "pengaturan";
        // The first paragraph is the same as in freeCallerIdBody. Edit both together so the two
        // intros stay consistent.
        this.freeCallerIdEulaBody = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nDengan menggunakan aplikasi ini, Anda menyetujui EULA dan Kebijakan Privasi (termasuk informasi tentang cookie).\n\nJika Anda tidak setuju, harap nonaktifkan ID Pemanggil di pengaturan.";
        this.goToApp = "Buka aplikasi";
    }
}
