/*
 * Holds every user-facing text as a public, mutable String field, and the single constructor
 * assigns English defaults to all 51 fields. The class is abstract, so only subclasses are
 * created. This constructor runs before any subclass constructor, so a field the subclass assigns
 * replaces the English value and every other field keeps it. Field declarations sit both above and
 * below the constructor, but none has an initializer, so where they are declared has no effect.
 */
package app.callerid;

public abstract class UiStrings {
    public String about;
    public String changesDelayNotice;
    public String contactSaved;
    public String currentScreen;
    public String freeCallerIdBody;
    public String freeCallerIdEulaBody;
    public String freeCallerIdTitle;
    public String goToApp;
    public String privacyPolicy;
    public String settingsLink;
    public String showContactsCallerId;
    public String version;

    public UiStrings() {
        this.currentScreen = "Current screen";
        this.about = "About";
        this.usageTermsLink = "Read the Usage and Privacy Terms";
        this.placement = "Placement";
        this.freeCallerIdTitle = "Free Caller ID";
        // The text begins mid-sentence with "now has", so it reads as the continuation of text
        // placed before it.
        this.freeCallerIdBody = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nEnable/disable caller ID in settings at any time.\n\nRead the Usage and Privacy Terms";
        this.goToApp = "Go to app";
        this.freeCallerIdEulaBody = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nBy using this service, you agree to the EULA and Privacy Policy (includes info about cookies).\n\nIf you do not agree, please disable Caller ID in the settings.";
        this.privacyPolicy = "Privacy Policy";
        this.eula = "EULA";
        this.missedCall = "Missed call";
        // ##1 stays literal in this string, and whatever displays it must substitute the value.
        this.missedCallAt = "Missed call at: ##1";
        this.contactSaved = "Contact saved";
        this.newContact = "New Contact";
        this.callNow = "Call now";
        // settingsLink and settingsLabel hold the same English word but are separate fields, so
        // changing one leaves the other as it is.
        this.settingsLink = "settings";
        this.searching = "Searching...";
        this.privateNumber = "Private number...";
        this.callComplete = "Call complete";
        // Headlines of the screen after an answered call, from a contact or from an unknown number.
        this.callerText = "Call from a contact";
        this.unknownText = "Call from an unknown number";
        // noAnswer and noAnswerLabel also start out equal and can be changed independently.
        this.noAnswer = "No answer";
        this.other = "Other";
        this.redial = "Redial";
        this.save = "Save";
        this.send = "Send";
        this.foundIn = "Found in";
        this.foundInContacts = "Found in contacts";
        this.reviewPrompt = "Write a review (optional)";
        this.ratingSent = "Rating sent";
        this.rateCompany = "Rate this company";
        this.noNetworkMessage = "Sorry, no results due to poor network coverage.";
        this.settingsLabel = "settings";
        this.callerIdSettings = "Caller ID settings";
        this.completedCall = "Completed call";
        this.completedCallDescription = "Caller ID after a call is completed with the option to save the number or call back.";
        this.noAnswerLabel = "No answer";
        this.noAnswerDescription = "Caller ID after an unanswered call with the option to save the number or call back.";
        this.missedCallDescription = "Caller ID after a missed call with the option to save the number or call back.";
        this.realTimeCallerId = "Real-time caller ID";
        this.realTimeCallerIdDescription = "Identify callers - even the ones not in your contact list.";
        this.showContactsCallerId = "Show caller ID for contacts in phonebook";
        this.extras = "Extras";
        this.realTimePlacement = "Placement of real-time caller ID";
        this.placementTop = "Top";
        this.placementCenter = "Center";
        this.placementBottom = "Bottom";
        this.version = "Version";
        this.changesDelayNotice = "Changes will take effect in a few minutes";
        this.pleaseNote = "Please note";
        // This only states the rule as text for the user; nothing in this class enforces it.
        this.realTimeRequirement = "Real-time caller ID can only be active with at least one other caller ID feature activated.";
    }

    public String usageTermsLink;
    public String eula;

    public String missedCall;
    public String missedCallAt;

    public String newContact;

    public String callNow;

    public String pleaseNote;

    public String  privateNumber;
    public String  searching;
    public String  callComplete;
    public String  callerText;
    public String  unknownText;
    public String  noAnswer;
    public String  other;
    public String  redial;

    public String  save;
    public String  send;

    public String  foundIn;
    public String  foundInContacts;
    public String  reviewPrompt;
    public String  ratingSent;
    public String  rateCompany;

    public String  noNetworkMessage;

    public String  settingsLabel;
    public String  callerIdSettings;

    public String  missedCallDescription;

    public String  completedCall;
    public String  completedCallDescription;

    public String  noAnswerLabel;
    public String  noAnswerDescription;

    public String  realTimeCallerId;
    public String  realTimeCallerIdDescription;
    public String  extras;

    public String  realTimePlacement;
    public String  placement;
    public String  placementTop;
    public String  placementCenter;
    public String  placementBottom;

    public String  realTimeRequirement;
}
