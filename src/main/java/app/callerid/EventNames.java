/*
 * Defines the string names used for tracked call events, plus a small instance that holds a
 * context, an empty pending-event list and an app-private preferences file. Each name is its field
 * name with the first letter capitalised. The names form a grid: a call kind (completed incoming,
 * completed outgoing, redial, missed), a contact category (PhonebookBusiness, Business,
 * PhonebookUnknown, Unknown) and, for the plain events, a Fill, NoFill or NoShow suffix. The
 * constructor only sets up state, and nothing in this class reads the name fields back.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class EventNames
{
    /**
     * Holds the simple class name, EventNames, with package access; it is not read inside this
     * class.
     */
    static final String tag = EventNames.class.getSimpleName();
    /**
     * Completed incoming calls use four categories in the fixed order PhonebookBusiness, Business,
     * PhonebookUnknown, Unknown, each with Fill, NoFill and NoShow, which gives 12 names. The
     * outgoing, redial and missed blocks below repeat the same order, so 4 call kinds times 12
     * gives the 48 suffixed names.
     */
    public static String completedCallIncomingPhonebookBusinessFill = "CompletedCallIncomingPhonebookBusinessFill";
    public static String completedCallIncomingPhonebookBusinessNoFill = "CompletedCallIncomingPhonebookBusinessNoFill";
    public static String completedCallIncomingPhonebookBusinessNoShow = "CompletedCallIncomingPhonebookBusinessNoShow";
    public static String completedCallIncomingBusinessFill = "CompletedCallIncomingBusinessFill";
    public static String completedCallIncomingBusinessNoFill = "CompletedCallIncomingBusinessNoFill";
    public static String completedCallIncomingBusinessNoShow = "CompletedCallIncomingBusinessNoShow";
    public static String completedCallIncomingPhonebookUnknownFill = "CompletedCallIncomingPhonebookUnknownFill";
    public static String completedCallIncomingPhonebookUnknownNoFill = "CompletedCallIncomingPhonebookUnknownNoFill";
    public static String completedCallIncomingPhonebookUnknownNoShow = "CompletedCallIncomingPhonebookUnknownNoShow";
    public static String completedCallIncomingUnknownFill = "CompletedCallIncomingUnknownFill";
    public static String completedCallIncomingUnknownNoFill = "CompletedCallIncomingUnknownNoFill";
    public static String completedCallIncomingUnknownNoShow = "CompletedCallIncomingUnknownNoShow";
    /**
     * These are the same twelve combinations as the incoming block, with Outgoing in place of
     * Incoming. When you add one, keep the string and the field name in step, because every value
     * is its capitalised field name.
     */
    public static String completedCallOutgoingPhonebookBusinessFill = "CompletedCallOutgoingPhonebookBusinessFill";
    public static String completedCallOutgoingPhonebookBusinessNoFill = "CompletedCallOutgoingPhonebookBusinessNoFill";
    public static String completedCallOutgoingPhonebookBusinessNoShow = "CompletedCallOutgoingPhonebookBusinessNoShow";
    public static String completedCallOutgoingBusinessFill = "CompletedCallOutgoingBusinessFill";
    public static String completedCallOutgoingBusinessNoFill = "CompletedCallOutgoingBusinessNoFill";
    public static String completedCallOutgoingBusinessNoShow = "CompletedCallOutgoingBusinessNoShow";
    public static String completedCallOutgoingPhonebookUnknownFill = "CompletedCallOutgoingPhonebookUnknownFill";
    public static String completedCallOutgoingPhonebookUnknownNoFill = "CompletedCallOutgoingPhonebookUnknownNoFill";
    public static String completedCallOutgoingPhonebookUnknownNoShow = "CompletedCallOutgoingPhonebookUnknownNoShow";
    public static String completedCallOutgoingUnknownFill = "CompletedCallOutgoingUnknownFill";
    public static String completedCallOutgoingUnknownNoFill = "CompletedCallOutgoingUnknownNoFill";
    public static String completedCallOutgoingUnknownNoShow = "CompletedCallOutgoingUnknownNoShow";
    /**
     * Redial names drop the CompletedCall prefix but keep the category and suffix grid. For
     * example, redialBusinessNoShow holds RedialBusinessNoShow.
     */
    public static String redialPhonebookBusinessFill = "RedialPhonebookBusinessFill";
    public static String redialPhonebookBusinessNoFill = "RedialPhonebookBusinessNoFill";
    public static String redialPhonebookBusinessNoShow = "RedialPhonebookBusinessNoShow";
    public static String redialBusinessFill = "RedialBusinessFill";
    public static String redialBusinessNoFill = "RedialBusinessNoFill";
    public static String redialBusinessNoShow = "RedialBusinessNoShow";
    public static String redialPhonebookUnknownFill = "RedialPhonebookUnknownFill";
    public static String redialPhonebookUnknownNoFill = "RedialPhonebookUnknownNoFill";
    public static String redialPhonebookUnknownNoShow = "RedialPhonebookUnknownNoShow";
    public static String redialUnknownFill = "RedialUnknownFill";
    public static String redialUnknownNoFill = "RedialUnknownNoFill";
    public static String redialUnknownNoShow = "RedialUnknownNoShow";
    /**
     * This is the last of the four suffixed groups. Its strings start with MissedCall, so they
     * never share a leading word with the completed-call or redial names.
     */
    public static String missedCallPhonebookBusinessFill = "MissedCallPhonebookBusinessFill";
    public static String missedCallPhonebookBusinessNoFill = "MissedCallPhonebookBusinessNoFill";
    public static String missedCallPhonebookBusinessNoShow = "MissedCallPhonebookBusinessNoShow";
    public static String missedCallBusinessFill = "MissedCallBusinessFill";
    public static String missedCallBusinessNoFill = "MissedCallBusinessNoFill";
    public static String missedCallBusinessNoShow = "MissedCallBusinessNoShow";
    public static String missedCallPhonebookUnknownFill = "MissedCallPhonebookUnknownFill";
    public static String missedCallPhonebookUnknownNoFill = "MissedCallPhonebookUnknownNoFill";
    public static String missedCallPhonebookUnknownNoShow = "MissedCallPhonebookUnknownNoShow";
    public static String missedCallUnknownFill = "MissedCallUnknownFill";
    public static String missedCallUnknownNoFill = "MissedCallUnknownNoFill";
    public static String missedCallUnknownNoShow = "MissedCallUnknownNoShow";
    /**
     * Click2Call names cover the same four call kinds and four categories but carry no Fill,
     * NoFill or NoShow suffix, so there are 16 of them. The order is completed incoming, completed
     * outgoing, redial, then missed, each in the usual category order.
     */
    public static String click2CallCompletedCallIncomingPhonebookBusiness = "Click2CallCompletedCallIncomingPhonebookBusiness";
    public static String click2CallCompletedCallIncomingBusiness = "Click2CallCompletedCallIncomingBusiness";
    public static String click2CallCompletedCallIncomingPhonebookUnknown = "Click2CallCompletedCallIncomingPhonebookUnknown";
    public static String click2CallCompletedCallIncomingUnknown = "Click2CallCompletedCallIncomingUnknown";
    public static String click2CallCompletedCallOutgoingPhonebookBusiness = "Click2CallCompletedCallOutgoingPhonebookBusiness";
    public static String click2CallCompletedCallOutgoingBusiness = "Click2CallCompletedCallOutgoingBusiness";
    public static String click2CallCompletedCallOutgoingPhonebookUnknown = "Click2CallCompletedCallOutgoingPhonebookUnknown";
    public static String click2CallCompletedCallOutgoingUnknown = "Click2CallCompletedCallOutgoingUnknown";
    public static String click2CallRedialPhonebookBusiness = "Click2CallRedialPhonebookBusiness";
    public static String click2CallRedialBusiness = "Click2CallRedialBusiness";
    public static String click2CallRedialPhonebookUnknown = "Click2CallRedialPhonebookUnknown";
    public static String click2CallRedialUnknown = "Click2CallRedialUnknown";
    public static String click2CallMissedCallPhonebookBusiness = "Click2CallMissedCallPhonebookBusiness";
    public static String click2CallMissedCallBusiness = "Click2CallMissedCallBusiness";
    public static String click2CallMissedCallPhonebookUnknown = "Click2CallMissedCallPhonebookUnknown";
    public static String click2CallMissedCallUnknown = "Click2CallMissedCallUnknown";
    /**
     * Click2Save mirrors the Click2Call block one for one and differs only in its leading word,
     * again giving 16 names with no suffix.
     */
    public static String click2SaveCompletedCallIncomingPhonebookBusiness = "Click2SaveCompletedCallIncomingPhonebookBusiness";
    public static String click2SaveCompletedCallIncomingBusiness = "Click2SaveCompletedCallIncomingBusiness";
    public static String click2SaveCompletedCallIncomingPhonebookUnknown = "Click2SaveCompletedCallIncomingPhonebookUnknown";
    public static String click2SaveCompletedCallIncomingUnknown = "Click2SaveCompletedCallIncomingUnknown";
    public static String click2SaveCompletedCallOutgoingPhonebookBusiness = "Click2SaveCompletedCallOutgoingPhonebookBusiness";
    public static String click2SaveCompletedCallOutgoingBusiness = "Click2SaveCompletedCallOutgoingBusiness";
    public static String click2SaveCompletedCallOutgoingPhonebookUnknown = "Click2SaveCompletedCallOutgoingPhonebookUnknown";
    public static String click2SaveCompletedCallOutgoingUnknown = "Click2SaveCompletedCallOutgoingUnknown";
    public static String click2SaveRedialPhonebookBusiness = "Click2SaveRedialPhonebookBusiness";
    public static String click2SaveRedialBusiness = "Click2SaveRedialBusiness";
    public static String click2SaveRedialPhonebookUnknown = "Click2SaveRedialPhonebookUnknown";
    public static String click2SaveRedialUnknown = "Click2SaveRedialUnknown";
    public static String click2SaveMissedCallPhonebookBusiness = "Click2SaveMissedCallPhonebookBusiness";
    public static String click2SaveMissedCallBusiness = "Click2SaveMissedCallBusiness";
    public static String click2SaveMissedCallPhonebookUnknown = "Click2SaveMissedCallPhonebookUnknown";
    public static String click2SaveMissedCallUnknown = "Click2SaveMissedCallUnknown";
    /**
     * These two names sit outside the call grid: they have no call kind, category or suffix.
     */
    public static String activeUsers = "ActiveUsers";
    public static String monthlyActiveUsers = "MonthlyActiveUsers";
    /**
     * Private and not assigned anywhere after this initialiser in the class.
     */
    private boolean initialized = false;
    /**
     * Kept for the instance's whole lifetime, so whatever Context the caller passes stays
     * reachable as long as this object does.
     */
    private Context context;
    /**
     * Raw ArrayList with no element type, so any object can be added and anyone reading it must
     * cast. The constructor makes it empty.
     */
    private ArrayList pendingEvents;
    /**
     * Handle on the preferences file named in the constructor. MODE_PRIVATE limits that file to
     * this app, or to apps sharing its user ID.
     */
    private SharedPreferences preferences;

    /**
     * The context must not be null, because it is dereferenced at once to open the preferences
     * file. A null context fails with NullPointerException during construction.
     */
    public EventNames(Context context)
    {
        this.context = context;
        this.pendingEvents = new ArrayList();
        // Uses the argument rather than the field, so this line would still work if the context
        // assignment above were moved below it.
        this.preferences = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
    }

}
