/*
 * Reads and writes Android phone-book contacts through the ContactsContract content provider,
 * mapping provider rows to a ListingItem holding Address, Phone and Email entries. getItem first
 * finds the structured-name row for a contact id, then fills in addresses, phones and emails with
 * one query each, all filtered by contact_id. saveItem looks up the item's first phone with
 * readValue and, only when no name comes back, saveContact builds a single batch: a raw-contact
 * insert at index 0 followed by data rows that back-reference it. readValue and readResult both
 * resolve a number through PhoneLookup and use only the first matching row. Each reader catches
 * and logs its own exceptions and closes its cursor in finally, returning what it has gathered or
 * null.
 */
package com.calldorado.android.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.callerid.Logger;

import com.calldorado.model.Address;
import com.calldorado.model.Email;
import com.calldorado.model.ListingItem;
import com.calldorado.model.Phone;
import com.calldorado.model.UrlInfo;

import java.util.ArrayList;

/** Repository to read and write contacts from the android phone book */
public class ContactRepository extends DataStore {

  /**
   * Tag for the step-by-step trace messages; failures are logged under "phonebook" instead.
   */
  private static final String LOG_TAG = ContactRepository.class.getSimpleName();

  /**
   * Appends one Address to item for every StructuredPostal row of the contact, in cursor order;
   * the selection is built by concatenating the int id, so no selection arguments are needed.
   */
  private void readPostalAddresses(Context context, int contactId, ListingItem item) {

    Logger.log(LOG_TAG, "getContactItem 4 ");
    Cursor c = null;
    try {
      c = context.getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
          null, "contact_id" + " = "
              + contactId, null, null);
      if (c != null) {
        Logger.log(LOG_TAG, "getContactItem 5 ");
        // An empty cursor makes moveToFirst return false, so the item keeps whatever addresses it
        // already had.
        if (c.moveToFirst()) {
          // Column indexes are looked up once before the loop; getColumnIndex gives -1 for an
          // absent column, and getString(-1) then throws, which the outer catch logs.
          int streetColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
          int cityColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY);
          int postalCodeColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
          int stateColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION);
          int poboxColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX);
          int countryColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
          Logger.log(LOG_TAG, "getContactItem streetColumn " + streetColumn);
          Logger.log(LOG_TAG, "getContactItem cityColumn " + cityColumn);
          Logger.log(LOG_TAG, "getContactItem postalCodeColumn " + postalCodeColumn);
          Logger.log(LOG_TAG, "getContactItem stateColumn " + stateColumn);
          Logger.log(LOG_TAG, "getContactItem poBoxColumn " + poboxColumn);
          Logger.log(LOG_TAG, "getContactItem countryColumn " + countryColumn);
          // do-while is used because moveToFirst has already placed the cursor on the first row.
          do {

            Address address = new Address();
            address.setStreet(c.getString(streetColumn));
            address.setCity(c.getString(cityColumn));
            address.setPostbox(c.getString(poboxColumn));
            address.setZip(c.getString(postalCodeColumn));
            address.setState(c.getString(stateColumn));
            address.setCountry(c.getString(countryColumn));

            Logger.log(LOG_TAG, "getContactItem love me DO loop ");
            ListingItem.addAddress(item, address);
          } while (c.moveToNext());

        }
      }
    } catch (Exception e) {

      // Any failure ends the loop early, but addresses added before it stay on the item.
      Logger.log("phonebook", "get address", e);
    } finally {
      // Closing sits in its own try so a failure while closing is logged rather than thrown to the
      // caller.
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
  }

  /**
   * When result is non-null, its first element is written as the raw contact id; when it is null,
   * the row back-references the operation at index 0 of ops, so that index must already hold the
   * raw-contact insert. The postal type is always TYPE_OTHER, whatever the address says.
   */
  private void addPostalAddressOp(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, Address address) {
    if (result != null) {
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValue(ContactsContract.Data.RAW_CONTACT_ID,result.get(0))
          .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER)
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, Address.streetOf(address))
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZip())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry())
          .build());
    }
    else {
      // withValueBackReference fills RAW_CONTACT_ID from the result of operation 0 when the batch
      // is applied, so the new rows attach to the contact created in the same batch.
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
          .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER)
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, Address.streetOf(address))
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZip())
          .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, address.getCountry())
          .build());
    }
  }

  /**
   * Only the label "business" maps to TYPE_WORK; null or any other label, including "private" as
   * set by readEmails, becomes TYPE_HOME.
   */
  private void addEmailOp(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, Email email) {
    int emailType = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
    if (null != email.getType() && email.getType().equals("business")) {
      emailType = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
    }
    if (result != null) {
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValue(ContactsContract.Data.RAW_CONTACT_ID,result.get(0))
          .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailType)
          .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getAddress())
          .build());
    }
    else
    {
      // Same back-reference rule as the postal insert: ops index 0 must be the raw-contact insert.
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
          .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailType)
          .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getAddress())
          .build());
    }
  }

  /**
   * Adds one insert per address in list order; an empty list adds nothing.
   */
  private void addPostalAddressOps(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, ListingItem item) {
    for (Address address : item.getAddresses()) {
    addPostalAddressOp(ops,result, address);
    }
  }

  /**
   * Maps the labels written by readPhoneNumbers back to provider phone types; for example
   * "business-mobile" becomes TYPE_WORK_MOBILE, while "unknown", null or any unmatched label stays
   * TYPE_OTHER.
   */
  private void addPhoneOp(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, Phone phone) {
    int phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
    if (null != phone.getType()) {
      if (phone.getType().equals("private")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
      } else if (phone.getType().equals("private-mobile")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
      } else if (phone.getType().equals("private-fax")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
      } else if (phone.getType().equals("business")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
      } else if (phone.getType().equals("business-mobile")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE;
      } else if (phone.getType().equals("business-fax")) {
        phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
      }
    }
    if (phoneType != -1) {
      // The two branches differ only in how RAW_CONTACT_ID is supplied: a value taken from result,
      // or a back-reference to operation 0.
      if (result != null) {
        ops.add(ContentProviderOperation
            .newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID,result.get(0))
            .withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber())
            .build());
      } else {
        ops.add(ContentProviderOperation
            .newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber())
            .build());
      }
    }
  }

  /**
   * Website type follows the same rule as email: "business" gives TYPE_WORK, and anything else,
   * including null, gives TYPE_HOME.
   */
  private void addWebsiteOp(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, UrlInfo url) {
    int websiteType = ContactsContract.CommonDataKinds.Website.TYPE_HOME;
    if (null != url.getType() && url.getType().equals("business")) {
      websiteType = ContactsContract.CommonDataKinds.Website.TYPE_WORK;
    }
    if (result != null) {
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValue(ContactsContract.Data.RAW_CONTACT_ID,result.get(0))
          .withValue(ContactsContract.Data.MIMETYPE,
              ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.Website.TYPE, websiteType)
          .withValue(ContactsContract.CommonDataKinds.Website.URL, url.getAddress())
          .build());
    }
    else
    {
      ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
          .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,0)
          .withValue(ContactsContract.Data.MIMETYPE,
              ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
          .withValue(ContactsContract.CommonDataKinds.Website.TYPE, websiteType)
          .withValue(ContactsContract.CommonDataKinds.Website.URL, url.getAddress())
          .build());
    }
  }

  /**
   * Appends one Phone per Phone row of the contact, turning the provider's numeric type into a
   * text label.
   */
  private void readPhoneNumbers(Context context, int contactId, ListingItem item) {
    Cursor c = null;
    try {

      c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
          null, "contact_id" + " = "
              + contactId, null, null);
      if (c != null) {
        // Index lookups happen once, before moveToFirst, and are reused for every row.
        int typeColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
        int numberColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

        if (c.moveToFirst()) {
          do {

            Phone phone = new Phone();
            // The type is read as a string and parsed; a null, empty or non-numeric value leaves
            // type at -1.
            String stringType = c.getString(typeColumn);
            int type = -1;
            if (stringType != null && stringType.length() > 0) {
              try {
                type = Integer.parseInt(stringType);
              } catch (Exception ignore) {}
            }
            // Only six provider types have their own label; any other parsed type, such as
            // TYPE_OTHER or TYPE_CUSTOM, gets "unknown".
            switch (type) {
              case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                phone.setType("private");
                break;
              case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                phone.setType("private-fax");
                break;
              case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                phone.setType("business");
                break;
              case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                phone.setType("business-fax");
                break;
              case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                phone.setType("private-mobile");
                break;
              case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                phone.setType("business-mobile");
                break;
              default:
                phone.setType("unknown");
                break;
            }

            // A row is kept only when its type parsed and its number is non-empty; so a TYPE_OTHER
            // row with a number is added as "unknown", but a row with no type is dropped.
            if (type != -1 && (c.getString(numberColumn) != null && c.getString(numberColumn)
                .length() > 0)) {
              phone.setNumber(c.getString(numberColumn));

              ListingItem.addPhone(item, phone);
            }
          } while (c.moveToNext());
        }
      }
    } catch (Exception e) {

      // A failure stops reading; phones already added remain on the item.
      Logger.log("phonebook", "get phone", e);
    } finally {
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
  }

  /**
   * Builds and applies one batch for a new contact. Operation 0 inserts a raw contact with null
   * account type and name, operation 1 adds the display name from ListingItem.nameOf, and the
   * phone, email, website and address rows follow in that order.
   */
  private void saveContact(Context context, ListingItem item) {
    Logger.log("phonebook", "save:" + ListingItem.nameOf(item));
    ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
    // This insert must stay first: every later operation back-references index 0 to get its raw
    // contact id.
    ops.add(ContentProviderOperation.newInsert(
        ContactsContract.RawContacts.CONTENT_URI)
        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
        .build());

    ops.add(ContentProviderOperation.newInsert(
        ContactsContract.Data.CONTENT_URI)
        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
        .withValue(ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
            ListingItem.nameOf(item))
        .build());
    // Passing null for result makes each helper use the back-reference branch.
    addPhoneOps(ops,null, item);
    addEmailOps(ops,null, item);
    addWebsiteOps(ops,null, item);
    addPostalAddressOps(ops,null, item);
    // A failed batch is only logged; saveItem has already decided to return true by the time this
    // runs.
    try {
      context.getContentResolver()
          .applyBatch(ContactsContract.AUTHORITY, ops);
    } catch (Exception e) {
      Logger.log("phonebook", "save", e);
    }
  }

  /**
   * Adds one phone insert per phone in list order; an empty list adds nothing.
   */
  private void addPhoneOps(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, ListingItem item) {
    for (Phone phone : item.getPhones()) {
      addPhoneOp(ops,result, phone);
    }
  }

  /**
   * Appends one Email per Email row of the contact, labelling each as "business" or "private".
   */
  private void readEmails(Context context, int contactId, ListingItem item) {

    Cursor c = null;
    try {
      c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
          null, "contact_id" + " = "
              + contactId, null, null);
      if (c != null) {
        int typeColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
        int addressColumn = c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

        if (c.moveToFirst()) {
          do {
            Email email = new Email();

            // As with phones, a missing or unparsable type leaves type at -1.
            String stringType = c.getString(typeColumn);
            int type = -1;
            if (stringType != null && stringType.length() > 0) {
              try {
                type = Integer.parseInt(stringType);
              } catch (Exception ignore) {}
            }
            // TYPE_WORK becomes "business"; every other parsed type, for example TYPE_OTHER or
            // TYPE_CUSTOM, becomes "private".
            switch (type) {
              case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                email.setType("business");
                break;
              case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
              case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
              default:
                email.setType("private");
                break;
            }

            // A row is kept only when its type parsed and its address is non-empty.
            if (type != -1 && (c.getString(addressColumn) != null && c.getString(addressColumn)
                .length() > 0)) {
              email.setAddress(c.getString(addressColumn));
              ListingItem.addEmail(item, email);
            }
          } while (c.moveToNext());
        }
      }
    } catch (Exception e) {

      // A failure stops reading; emails already added remain on the item.
      Logger.log("phonebook", "get email", e);
    } finally {
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
  }

  /**
   * Adds one email insert per email in list order.
   */
  private void addEmailOps(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, ListingItem item) {
    for (Email email : item.getEmails()) {
      addEmailOp(ops,result, email);
    }
  }

  /**
   * Adds one website insert per URL in list order.
   */
  private void addWebsiteOps(ArrayList<ContentProviderOperation> ops, ArrayList<ContentProviderResult> result, ListingItem item) {
    for (UrlInfo url : item.getUrls()) {
      addWebsiteOp(ops,result, url);
    }
  }

  /**
   * Returns a new ListingItem in all cases: filled when a structured-name row exists for
   * contactId, empty when there is none or when the name query fails.
   */
  @Override
  public ListingItem getItem(Context context, int contactId) {

    ListingItem item = new ListingItem();
    Logger.log(LOG_TAG, "getContactItem 1");
    Cursor c = null;
    try {
      Logger.log(LOG_TAG, "getContactItem 2");
      String[] projection = {
          ContactsContract.Data._ID,
          ContactsContract.Data.DISPLAY_NAME,
          ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
          ContactsContract.CommonDataKinds.StructuredName.PREFIX,
          ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
          ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
          ContactsContract.CommonDataKinds.StructuredName.PREFIX,
          ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
      };
      // The argument order matches the placeholders: the contact id binds to the first "?" and the
      // StructuredName mime type to the second.
      String[] selectionArgs = {String.valueOf(contactId),
          ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
      c = context.getContentResolver()
          .query(ContactsContract.Data.CONTENT_URI, projection,
              ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE
                  + " = ?", selectionArgs, null);
      if (c != null) {
        Logger.log(LOG_TAG, "getContactItem c != null ");
        // Without a name row, the address, phone and email reads are skipped, so the item stays
        // empty.
        if (c.moveToFirst()) {
          Logger.log(LOG_TAG, "NAME StructuredName: " + c.getString(
              c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)));
          Logger.log(LOG_TAG, "NAME PhoneLookup : " + c.getString(
              c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)));

          // The name is read from the StructuredName DISPLAY_NAME column of the first matching
          // row; any further rows are ignored.
          item.setName(c.getString(
              c.getColumnIndex(
                  ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)));
          // Each reader catches its own exceptions, so a failure in one does not stop the next,
          // and the item can come back partly filled.
          readPostalAddresses(context, contactId, item);
          readPhoneNumbers(context, contactId, item);
          readEmails(context, contactId, item);
        }
      }
    } catch (Exception e) {
      Logger.log("phonebook", "getContactItem", e);
    } finally {
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
    return item;
  }

  /**
   * Returns true only when no existing contact matches the first phone number and a save was
   * started. An item without a phone matches no contact, so it is saved.
   */
  @Override
  public boolean saveItem(Context context, ListingItem item) {
    Phone first = ListingItem.primaryPhoneOf(item);
    // readValue also returns null when the lookup throws, so a failed lookup leads to a save just
    // as a missing match does.
    String name = first == null ? null : readValue(context, first.getNumber());
    if (null == name) {
      saveContact(context, item);
      return true;
    }
    return false;
  }

  /**
   * Resolves a phone number to a contact display name through PhoneLookup's filter URI and returns
   * the first row's name, or null when there is no match, no cursor, or an exception.
   */
  @Override
  public String readValue(Context context, String address) {

    Cursor c = null;
    try {
      // The number is URI-encoded before it is appended as a path segment, so characters such as
      // "+" or spaces cannot change the path.
      Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
          Uri.encode(address));
      String[] projection = new String[]{
          ContactsContract.PhoneLookup.DISPLAY_NAME};
      c = context.getContentResolver()
          .query(lookupUri, projection, null, null, null);
      if (c != null) {
        if (c.moveToFirst()) {
          // Returning from inside try still runs finally, so the cursor is closed on this path
          // too.
          return c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
      }
    } catch (Exception e) {
      Logger.log("phonebook", "find phone", e);
    } finally {
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
    return null;
  }

  /**
   * Performs the same PhoneLookup query as readValue but builds a StoreResult from the first
   * match's id, lookup key and name, plus the queried address, with 0 as its second argument.
   */
  @Override
  public StoreResult readResult(Context context, String address) {

    Cursor c = null;
    try {
      String name = null;
      String lookupKey = null;
      String idStr = null;
      Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
          Uri.encode(address));
      String[] projection = new String[]{
          ContactsContract.PhoneLookup._ID,
          ContactsContract.PhoneLookup.LOOKUP_KEY,
          ContactsContract.PhoneLookup._ID,
          ContactsContract.PhoneLookup.DISPLAY_NAME};
      c = context.getContentResolver()
          .query(lookupUri, projection, null, null, null);
      if (c != null) {
        if (c.moveToFirst()) {
          int idCol = c.getColumnIndex(ContactsContract.PhoneLookup._ID);
          int lookupCol = c.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY);
          c.getColumnIndex(ContactsContract.PhoneLookup._ID);
          int nameCol = c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);

          lookupKey = c.getString(lookupCol);
          name = c.getString(nameCol);
          // The id is read as a string and parsed as an int below; a null, non-numeric or
          // out-of-int-range id makes parseInt throw, which is caught, so the method returns null.
          idStr = c.getString(idCol);

          // finally still closes the cursor after this return.
          return new StoreResult(Integer.parseInt(idStr), 0, lookupKey, name, address);
        }
      }
    } catch (Exception e) {
      Logger.log("phonebook", "find phone", e);
    } finally {
      try {
        if (c != null) {
          c.close();
        }
      } catch (Exception e) {
        Logger.log("phonebook", "close", e);
      }
    }
    // Reached when there is no cursor, no matching row, or an exception.
    return null;
  }

}
