/*
 * Models one lead contact, built either from a scanned vCard/MECARD contact, from a delimited
 * scanned code, from a Parcel, or through the base constructors, and exports it as CSV text. The
 * scanned-code path splits the text into segments and looks up the field definition for each
 * segment's position in the current event's DAO session. Each segment then goes through setData,
 * which first swaps a list key for its list text and then calls the setter matching the field
 * type. For export, generateCSVHeader and generateCSVString walk the same fixed vCard layout or
 * the same sorted field definitions, then an optional date column, up to five comment columns and
 * the qualifiers. Their columns line up only while the export settings stay unchanged between the
 * two calls. vCard address, phone and email values are stored with U+001E and U+001D markers and
 * are unpacked only at export.
 */
package com.alsadex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LeadsQRCodeFieldsDao;
import com.alsadex.dao.ListItemDao;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.CollectionUtils;
import com.alsadex.utils.CsvUtils;
import com.alsadex.utils.StringUtils;
import com.heidelberg.esicm2017.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Jackson skips JSON properties that have no matching member instead of failing, so incoming
 * payloads may carry extra keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LeadsEncounter extends LeadsEncounterBase {

    /**
     * No-argument form for callers that fill fields afterwards through setters, as Jackson's
     * default deserialization does; unlike the two parsing constructors, it leaves evt_id,
     * scan_date and myCarte unset.
     */
    public LeadsEncounter() {
    }

    /**
     * Sets only the identifier through the base class; every other field stays unset.
     */
    public LeadsEncounter(Long id) {
        super(id);
    }

    /**
     * Takes every persisted column as an argument and hands all of them unchanged to the base
     * constructor.
     */
    public LeadsEncounter(
            Long id,
            Long evt_id,
            String badge,
            String firstname,
            String lastname,
            String function,
            String company,
            String address,
            String city,
            String country,
            String mail,
            String phone_mobile,
            String phone,
            String region,
            String sign,
            String store_code,
            String rpps,
            String average_basket,
            String referenced_mark,
            String civility,
            String login,
            String type,
            String room,
            String function_code,
            String entity_code,
            String guest_id,
            String company_id,
            String exhibitor_mnemonic,
            String elected_id,
            String identity_id,
            String business_name,
            String company1,
            String company2,
            String address1,
            String address2,
            String mailbox,
            String postcode,
            String company_count,
            String entity_type,
            String ce_secretary,
            String email_ce,
            String vote_date,
            String elected_email,
            String phone_fax,
            String phone_ce,
            String fax_ce,
            String guest,
            String website,
            String social_twitter,
            String social_linkedin,
            String social_facebook,
            String sector,
            String language,
            String entity_name,
            String activities,
            String date_fr,
            String time_fr,
            String dates_event,
            Date scan_date,
            String note,
            Boolean myCarte,
            String comment1,
            String comment2,
            String comment3,
            String comment4,
            String comment5,
            String qualifiers_id,
            Boolean isSynced) {
        // Arguments are passed by position in the declared order. With this many adjacent String
        // parameters, reordering either signature would move values into the wrong fields with no
        // compile error.
        super(
                id,
                evt_id,
                badge,
                firstname,
                lastname,
                function,
                company,
                address,
                city,
                country,
                mail,
                phone_mobile,
                phone,
                region,
                sign,
                store_code,
                rpps,
                average_basket,
                referenced_mark,
                civility,
                login,
                type,
                room,
                function_code,
                entity_code,
                guest_id,
                company_id,
                exhibitor_mnemonic,
                elected_id,
                identity_id,
                business_name,
                company1,
                company2,
                address1,
                address2,
                mailbox,
                postcode,
                company_count,
                entity_type,
                ce_secretary,
                email_ce,
                vote_date,
                elected_email,
                phone_fax,
                phone_ce,
                fax_ce,
                guest,
                website,
                social_twitter,
                social_linkedin,
                social_facebook,
                sector,
                language,
                entity_name,
                activities,
                date_fr,
                time_fr,
                dates_event,
                scan_date,
                note,
                myCarte,
                comment1,
                comment2,
                comment3,
                comment4,
                comment5,
                qualifiers_id,
                isSynced);
    }

    /**
     * Vcard Constructor
     */
    public LeadsEncounter(AddressBookParsedResult r) {
        // This uses the same Application.getInstance().getEvtId() value that getDaoSession passes
        // to Application.getInstance().getDaoSession().
        setEvt_id(Application.getInstance().getEvtId());

        // The scan time is the moment of construction, not a value taken from the contact.
        setScan_date(new Date());

        //Name
        String[] names = r.getNames();
        // Without a names array, both name fields stay unset.
        if (names != null) {
            //Lastname
            String lastname = (names.length > 1) ? names[1] : null;

            //Firstname - concat if several
            int cpt = 0;
            // The element at position 1 becomes the last name, and every other element is
            // appended, space separated, to the first name. For names {Jane, Doe, Marie} this
            // gives lastname Doe and firstname "Jane Marie"; for {Jane} alone, lastname is null
            // and firstname is Jane.
            StringBuilder firstname = new StringBuilder();
            for (String s : names) {
                // cpt counts positions, so this test skips exactly the element already used as the
                // last name.
                if (cpt++ != 1) {
                    firstname.append(s).append(' ');
                }
            }
            // trim removes the trailing space left by the last append.
            setFirstname(firstname.toString().trim());

            //Set name
            setLastname(lastname);
        }

        //Function
        String title = r.getTitle();
        // The contact title is stored in function, which the vCard CSV header labels as position.
        setFunction(title);

        //Company
        String company = r.getOrg();
        // The organisation is stored as given, with no check for null or empty.
        setCompany(company);

        //Address
        String[] addr = r.getAddresses();
        // Addresses are collected only when the array has entries; otherwise address stays unset.
        if (!CollectionUtils.isEmpty(addr)) {
            // The type array is read at the same index as the address array, so each type pairs
            // with the address at that position.
            String[] types = r.getAddressTypes();
            List<String> addresses = new ArrayList<>();
            for (int i = 0; i < addr.length; i++) {
                String type = (types != null && types[i] != null ? types[i] : "");
                // Each entry is stored as type, then U+001E, then value, and CollectionUtils.join
                // is given U+001D to go between entries. generateCSVString splits on these same
                // two characters, so the format must change in both places together. A null type,
                // or none at all as in a MECARD, gives an empty prefix, so the U+001E marker is
                // always present.
                addresses.add(type + '\u001E' + addr[i]);
            }
            // Example: two addresses typed HOME and WORK are stored as HOME, U+001E, the first
            // address, U+001D, WORK, U+001E, the second address.
            setAddress(CollectionUtils.join(String.valueOf('\u001D'), addresses));
        }

        //Email
        String[] email = r.getEmails();
        // Emails use the same type, U+001E, value entries joined by U+001D as addresses, so
        // generateCSVString unpacks address, phone and mail in the same way.
        if (!CollectionUtils.isEmpty(email)) {
            String[] types = r.getEmailTypes();
            List<String> emails = new ArrayList<>();
            for (int i = 0; i < email.length; i++) {
                String type = (types != null && types[i] != null ? types[i] : "");
                emails.add(type + '\u001E' + email[i]);
            }
            setMail(CollectionUtils.join(String.valueOf('\u001D'), emails));
        }

        //Phone
        String[] phones = r.getPhoneNumbers();
        // Phone numbers use the same stored format and go into phone; phone_mobile is not touched
        // on this path.
        if (!CollectionUtils.isEmpty(phones)) {
            String[] types = r.getPhoneTypes();
            List<String> phoneNumbers = new ArrayList<>();
            for (int i = 0; i < phones.length; i++) {
                String type = (types != null && types[i] != null ? types[i] : "");
                phoneNumbers.add(type + '\u001E' + phones[i]);
            }
            setPhone(CollectionUtils.join(String.valueOf('\u001D'), phoneNumbers));
        }

        // myCarte is set to false for every contact built from a vCard.
        setMyCarte(false);

        // Only the first URL is kept; any further URLs are dropped.
        String[] sites = r.getURLs();
        if (!CollectionUtils.isEmpty(sites)) {
            setWebsite(sites[0]);
        }
    }

    /**
     * Scan Constructor
     */
    public LeadsEncounter(ParsedResult code) {

        // Like the vCard path, this path sets myCarte to false and records the current event and
        // time before parsing.
        setMyCarte(false);

        setEvt_id(Application.getInstance().getEvtId());

        setScan_date(new Date());

        // The scanned text passes through StringUtils.normalizeLineEnds and then StringUtils.trim
        // before it is split into segments.
        String rawCode = StringUtils.trim(
                StringUtils.normalizeLineEnds(
                        code.toString()
                )
        );

        // The limit of -1 keeps trailing empty segments, so segment positions stay aligned with
        // the configured field Index values even when the last fields are blank. The separator is
        // taken literally, as it may be a regex metacharacter.
        String[] newCodeArray = rawCode.split(Pattern.quote(LeadsQRCode.getQrCodeSeparator()), -1);

        // Each segment position runs its own query for the field definition whose Index equals
        // that position.
        for (int i = 0; i < newCodeArray.length; i++) {

            // unique() expects at most one definition per Index; when there is none it yields
            // null, and the segment is skipped.
            LeadsQRCodeFields lcf =
                    getDaoSession().getLeadsQRCodeFieldsDao().queryBuilder()
                            .where(LeadsQRCodeFieldsDao.Properties.Index.eq(i)).build().unique();

            // Empty segments never overwrite a field, and segments with no definition for their
            // index are dropped. Example: if the separator were ';', the text "B12;Jane;;Doe"
            // splits into four segments, and index 2 is skipped because it is empty.
            if (lcf != null && !TextUtils.isEmpty(newCodeArray[i])) {
                // setData receives the definition's type, which chooses the setter, and the raw
                // segment, which may be replaced by list text.
                setData(lcf.getType(), newCodeArray[i]);
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these thirteen fields are written, so every other field of an object rebuilt from
        // the Parcel stays unset. The order must match the reads in the private Parcel constructor
        // exactly.
        out.writeValue(this.id);
        out.writeValue(this.evt_id);
        out.writeValue(this.badge);
        out.writeValue(this.lastname);
        out.writeValue(this.firstname);
        out.writeValue(this.function);
        out.writeValue(this.company);
        out.writeValue(this.mail);
        out.writeValue(this.phone);
        out.writeValue(this.address);
        out.writeValue(this.website);
        out.writeValue(this.scan_date);
        out.writeValue(this.myCarte);
    }

    /**
     * Reads the values back in the exact order writeToParcel wrote them; a mismatch would put a
     * value in the wrong field or fail on the cast.
     */
    private LeadsEncounter(final Parcel in) {
        // writeValue records each value's type along with it, and readValue uses this class loader
        // to rebuild the value.
        final ClassLoader loader = this.getClass().getClassLoader();
        this.id = (Long) in.readValue(loader);
        this.evt_id = (Long) in.readValue(loader);
        this.badge = (String) in.readValue(loader);
        this.lastname = (String) in.readValue(loader);
        this.firstname = (String) in.readValue(loader);
        this.function = (String) in.readValue(loader);
        this.company = (String) in.readValue(loader);
        this.mail = (String) in.readValue(loader);
        this.phone = (String) in.readValue(loader);
        this.address = (String) in.readValue(loader);
        this.website = (String) in.readValue(loader);
        this.scan_date = (Date) in.readValue(loader);
        this.myCarte = (Boolean) in.readValue(loader);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LeadsEncounter> CREATOR = new Parcelable.Creator<LeadsEncounter>() {
        public LeadsEncounter createFromParcel(Parcel in) {
            return new LeadsEncounter(in);
        }

        // newArray only allocates; its entries stay null until the caller fills them.
        public LeadsEncounter[] newArray(int size) {
            return new LeadsEncounter[size];
        }
    };

    /**
     * Lines are badge, name, phone, mail, website and address, each included only when present.
     * phone, mail and address are printed as stored, including any U+001D and U+001E markers.
     */
    public String toString() {
        // Example: badge B12, firstname Jane, lastname Doe, a phone and nothing else give
        // "B12\nJane Doe\n", then the phone and a newline.
        String s = "";

        if (badge != null && badge.length() > 0) {
            s += badge + "\n";
        }

        // A first name alone leaves a trailing space, and a last name alone starts the line
        // directly.
        s += firstname == null ? "" : firstname + " ";
        s += lastname == null ? "" : lastname;

        // The length check also counts the badge line, so a badge with no name produces an empty
        // second line.
        if (s.length() > 0) {
            s += "\n";
        }

        if (phone != null && phone.length() > 0) {
            s += phone + "\n";
        }

        if (mail != null && mail.length() > 0) {
            s += mail + "\n";
        }

        if (website != null && website.length() > 0) {
            s += website + "\n";
        }

        if (address != null && address.length() > 0) {
            s += address + "\n";
        }

        return s;
    }

    /**
     * Return firstname + lastname separated by a space.
     *
     * @return String
     */
    public String getName() {
        // Null and empty parts are skipped, and the space is added only when both parts are
        // present. Firstname Jane with an empty lastname gives "Jane"; both empty give "".
        final StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.firstname)) {
            sb.append(this.firstname);
        }
        if (!TextUtils.isEmpty(this.lastname)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(this.lastname);
        }
        return sb.toString();
    }

    /**
     * Return names
     *
     * @return Iterable<String>
     */
    public Iterable<String> getIterableNames() {
        // Holds zero to two entries, last name first, each added only when non-empty.
        final List<String> names = new ArrayList<>();

        final String lastname = this.getLastname();
        if (!TextUtils.isEmpty(lastname)) {
            names.add(lastname);
        }

        final String firstname = this.getFirstname();
        if (!TextUtils.isEmpty(firstname)) {
            names.add(firstname);
        }

        return names;
    }

    /**
     * The whole stored address becomes one entry, markers included; it is not split on U+001D, so
     * the list has zero or one element.
     */
    public Iterable<String> getIterableAddresses() {
        final List<String> addresses = new ArrayList<>();

        final String address = this.address;
        if (!TextUtils.isEmpty(address)) {
            addresses.add(address);
        }

        return addresses;
    }

    /**
     * As with addresses, the phone string is returned whole as a single entry, or the list is
     * empty.
     */
    public Iterable<String> getIterablePhones() {
        final List<String> phones = new ArrayList<>();

        final String phone = this.phone;
        if (!TextUtils.isEmpty(phone)) {
            phones.add(phone);
        }

        return phones;
    }

    /**
     * mail gives at most one entry and is not split.
     */
    public Iterable<String> getIterableEmails() {
        final List<String> mails = new ArrayList<>();

        final String mail = this.mail;
        if (!TextUtils.isEmpty(mail)) {
            mails.add(mail);
        }

        return mails;
    }

    /**
     * Set data
     */
    public void setData(String type, String data) {

        // The value is translated before dispatch, so a list-backed field stores the list
        // element's text rather than the raw key.
        data = getFieldType(type, data);

        // Cases match configured field types. "email" is stored in mail and "entity" in
        // entity_name; a type with no case is ignored and nothing is set.
        switch (type) {
            case "badge":
                this.setBadge(data);
                break;
            case "firstname":
                this.setFirstname(data);
                break;
            case "lastname":
                this.setLastname(data);
                break;
            case "function":
                this.setFunction(data);
                break;
            case "company":
                this.setCompany(data);
                break;
            case "address":
                this.setAddress(data);
                break;
            case "city":
                this.setCity(data);
                break;
            case "country":
                this.setCountry(data);
                break;
            case "email":
                this.setMail(data);
                break;
            case "phone_mobile":
                this.setPhone_mobile(data);
                break;
            case "phone":
                this.setPhone(data);
                break;
            case "region":
                this.setRegion(data);
                break;
            case "sign":
                this.setSign(data);
                break;
            case "store_code":
                this.setStore_code(data);
                break;
            case "rpps":
                this.setRpps(data);
                break;
            case "average_basket":
                this.setAverage_basket(data);
                break;
            case "referenced_mark":
                this.setReferenced_mark(data);
                break;
            case "civility":
                this.setCivility(data);
                break;
            case "login":
                this.setLogin(data);
                break;
            case "type":
                this.setType(data);
                break;
            case "room":
                this.setRoom(data);
                break;
            case "function_code":
                this.setFunction_code(data);
                break;
            case "entity_code":
                this.setEntity_code(data);
                break;
            case "guest_id":
                this.setGuest_id(data);
                break;
            case "company_id":
                this.setCompany_id(data);
                break;
            case "exhibitor_mnemonic":
                this.setExhibitor_mnemonic(data);
                break;
            case "elected_id":
                this.setElected_id(data);
                break;
            case "identity_id":
                this.setIdentity_id(data);
                break;
            case "business_name":
                this.setBusiness_name(data);
                break;
            case "company1":
                this.setCompany1(data);
                break;
            case "company2":
                this.setCompany2(data);
                break;
            case "address1":
                this.setAddress1(data);
                break;
            case "address2":
                this.setAddress2(data);
                break;
            case "mailbox":
                this.setMailbox(data);
                break;
            case "postcode":
                this.setPostcode(data);
                break;
            case "company_count":
                this.setCompany_count(data);
                break;
            case "entity_type":
                this.setEntity_type(data);
                break;
            case "ce_secretary":
                this.setCe_secretary(data);
                break;
            case "email_ce":
                this.setEmail_ce(data);
                break;
            case "vote_date":
                this.setVote_date(data);
                break;
            case "elected_email":
                this.setElected_email(data);
                break;
            case "phone_fax":
                this.setPhone_fax(data);
                break;
            case "phone_ce":
                this.setPhone_ce(data);
                break;
            case "fax_ce":
                this.setFax_ce(data);
                break;
            case "guest":
                this.setGuest(data);
                break;
            case "website":
                this.setWebsite(data);
                break;
            case "social_twitter":
                this.setSocial_twitter(data);
                break;
            case "social_linkedin":
                this.setSocial_linkedin(data);
                break;
            case "social_facebook":
                this.setSocial_facebook(data);
                break;
            case "sector":
                this.setSector(data);
                break;
            case "language":
                this.setLanguage(data);
                break;
            case "entity":
                this.setEntity_name(data);
                break;
            case "activities":
                this.setActivities(data);
                break;
            case "date_fr":
                this.setDate_fr(data);
                break;
            case "time_fr":
                this.setTime_fr(data);
                break;
            case "dates_event":
                this.setDates_event(data);
                break;
            case "comment1":
                this.setComment1(data);
                break;
            case "comment2":
                this.setComment2(data);
                break;
            case "comment3":
                this.setComment3(data);
                break;
            case "comment4":
                this.setComment4(data);
                break;
            case "comment5":
                this.setComment5(data);
                break;
        }
    }

    /**
     * Returns data unchanged unless the field of this type is linked to a list that holds an
     * element whose key equals data.
     */
    private String getFieldType(String type, String data) {

        // Looks the definition up by Type; unique() expects at most one definition per type.
        LeadsQRCodeFields lcf = getDaoSession().getLeadsQRCodeFieldsDao().queryBuilder()
                .where(LeadsQRCodeFieldsDao.Properties.Type.eq(type)).build().unique();

        if (lcf != null &&
                !TextUtils.isEmpty(lcf.getList_id())) {
            // The list is found by matching its Id against the field's list_id.
            ListItem listItem = getDaoSession().getListItemDao().queryBuilder()
                    .where(ListItemDao.Properties.Id.eq(lcf.getList_id())).build().unique();
            if (listItem != null) {
                // The first element whose key equals data wins. Example: with an element whose key
                // is 2 and whose text is Manager, data "2" becomes "Manager"; data "9" with no
                // matching key is returned as is.
                for (ListElement le : listItem.getListElementList()) {
                    if (le.getKey().equals(data)) {
                        data = le.getS();
                        break;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Get data
     */
    public String getData(String type) {

        // An unknown type returns the empty string, while a known type returns the getter's value,
        // which may be null.
        String data = "";

        switch (type) {
            case "date_scan":
                // date_scan is computed rather than read from a field, and setData has no matching
                // case for it; it formats scan_date in the default locale's date-time style.
                data = DateFormat.getDateTimeInstance().format(this.getScan_date());
                break;
            case "badge":
                data = this.getBadge();
                break;
            case "firstname":
                data = this.getFirstname();
                break;
            case "lastname":
                data = this.getLastname();
                break;
            case "function":
                data = this.getFunction();
                break;
            case "company":
                data = this.getCompany();
                break;
            case "address":
                data = this.getAddress();
                break;
            case "city":
                data = this.getCity();
                break;
            case "country":
                data = this.getCountry();
                break;
            case "email":
                data = this.getMail();
                break;
            case "phone_mobile":
                data = this.getPhone_mobile();
                break;
            case "phone":
                data = this.getPhone();
                break;
            case "region":
                data = this.getRegion();
                break;
            case "sign":
                data = this.getSign();
                break;
            case "store_code":
                data = this.getStore_code();
                break;
            case "rpps":
                data = this.getRpps();
                break;
            case "average_basket":
                data = this.getAverage_basket();
                break;
            case "referenced_mark":
                data = this.getReferenced_mark();
                break;
            case "civility":
                data = this.getCivility();
                break;
            case "login":
                data = this.getLogin();
                break;
            case "type":
                data = this.getType();
                break;
            case "room":
                data = this.getRoom();
                break;
            case "function_code":
                data = this.getFunction_code();
                break;
            case "entity_code":
                data = this.getEntity_code();
                break;
            case "guest_id":
                data = this.getGuest_id();
                break;
            case "company_id":
                data = this.getCompany_id();
                break;
            case "exhibitor_mnemonic":
                data = this.getExhibitor_mnemonic();
                break;
            case "elected_id":
                data = this.getElected_id();
                break;
            case "identity_id":
                data = this.getIdentity_id();
                break;
            case "business_name":
                data = this.getBusiness_name();
                break;
            case "company1":
                data = this.getCompany1();
                break;
            case "company2":
                data = this.getCompany2();
                break;
            case "address1":
                data = this.getAddress1();
                break;
            case "address2":
                data = this.getAddress2();
                break;
            case "mailbox":
                data = this.getMailbox();
                break;
            case "postcode":
                data = this.getPostcode();
                break;
            case "company_count":
                data = this.getCompany_count();
                break;
            case "entity_type":
                data = this.getEntity_type();
                break;
            case "ce_secretary":
                data = this.getCe_secretary();
                break;
            case "email_ce":
                data = this.getEmail_ce();
                break;
            case "vote_date":
                data = this.getVote_date();
                break;
            case "elected_email":
                data = this.getElected_email();
                break;
            case "phone_fax":
                data = this.getPhone_fax();
                break;
            case "phone_ce":
                data = this.getPhone_ce();
                break;
            case "fax_ce":
                data = this.getFax_ce();
                break;
            case "guest":
                data = this.getGuest();
                break;
            case "website":
                data = this.getWebsite();
                break;
            case "social_twitter":
                data = this.getSocial_twitter();
                break;
            case "social_linkedin":
                data = this.getSocial_linkedin();
                break;
            case "social_facebook":
                data = this.getSocial_facebook();
                break;
            case "sector":
                data = this.getSector();
                break;
            case "language":
                data = this.getLanguage();
                break;
            case "entity":
                data = this.getEntity_name();
                break;
            case "activities":
                data = this.getActivities();
                break;
            case "date_fr":
                data = this.getDate_fr();
                break;
            case "time_fr":
                data = this.getTime_fr();
                break;
            case "dates_event":
                data = this.getDates_event();
                break;
            case "comment1":
                data = this.getComment1();
                break;
            case "comment2":
                data = this.getComment2();
                break;
            case "comment3":
                data = this.getComment3();
                break;
            case "comment4":
                data = this.getComment4();
                break;
            case "comment5":
                data = this.getComment5();
                break;
        }

        return data;
    }

    /**
     * Returns the session for the current Application.getInstance().getEvtId() value, which is the
     * same value stored as evt_id by the two parsing constructors.
     */
    private DaoSession getDaoSession() {
        return Application.getInstance().getDaoSession(Application.getInstance().getEvtId());
    }

    private List<LeadsQRCodeFields> getLeadsQRCodeFieldsList() {

        // Returns every field definition unsorted; getLabel scans them in the order the query
        // returns.
        return getDaoSession().getLeadsQRCodeFieldsDao().queryBuilder().build().list();
    }

    private int getCommentsNumber() {
        // The comment count and both export flags are read again on every call, so a header and a
        // row match only if these settings do not change between the two calls.
        return LeadsSettings.getLeadsCommentsNumber();
    }

    private boolean getExportDates() {
        // Decides whether generateCSVHeader and generateCSVString each add a date column.
        return LeadsExport.getLeadsExportDates();
    }

    private boolean getExportComments() {
        // Decides whether the header and the row each add comment columns.
        return LeadsExport.getLeadsExportComments();
    }

    /**
     * The headings written here must line up one for one with the values written by
     * generateCSVString for the same vCardFormat flag. The same rule applies to the date and
     * comment columns. If separator is null or empty, CsvUtils.getDefaultSeparator() supplies the
     * separator character.
     */
    public String generateCSVHeader(final String separator, boolean vCardFormat) {
        // Only the first character of separator is used, so ";;" acts as ";".
        char separatorChar = 0;
        if (!TextUtils.isEmpty(separator)) {
            separatorChar = separator.charAt(0);
        } else {
            separatorChar = CsvUtils.getDefaultSeparator();
        }
        final StringBuilder csv = new StringBuilder();

        // The vCard layout has twelve fixed columns: firstname, position and company, then three
        // columns each for address, phone and email, to match the three cells appendVCardValue
        // always writes per array.
        if (vCardFormat) {
            csv.append(getResourcesString(R.string.firstname)).append(separatorChar)
                    .append(getResourcesString(R.string.position)).append(separatorChar)
                    .append(getResourcesString(R.string.company)).append(separatorChar)
                    .append(getResourcesString(R.string.address)).append(separatorChar)
                    .append(getResourcesString(R.string.leads_address_extra) + " 1").append(separatorChar)
                    .append(getResourcesString(R.string.leads_address_extra) + " 2").append(separatorChar)
                    .append(getResourcesString(R.string.phone_number)).append(separatorChar)
                    .append(getResourcesString(R.string.leads_phone_extra) + " 1").append(separatorChar)
                    .append(getResourcesString(R.string.leads_phone_extra) + " 2").append(separatorChar)
                    .append(getResourcesString(R.string.email)).append(separatorChar)
                    .append(getResourcesString(R.string.leads_email_extra) + " 1").append(separatorChar)
                    .append(getResourcesString(R.string.leads_email_extra) + " 2").append(separatorChar);
        } else {
            // Field definitions come through the daoSession field rather than getDaoSession().
            // They are sorted by orderExport, so the header order matches generateCSVString.
            List<LeadsQRCodeFields> leadsQRCodeFieldsList = daoSession.getLeadsQRCodeFieldsDao().queryBuilder().build().list();
            sortByOrderExport(leadsQRCodeFieldsList);

            for (int cpt = 0; cpt < leadsQRCodeFieldsList.size(); cpt++) {
                // Section entries produce no column, and appendLabel also drops fields whose
                // isExported flag is not accepted.
                if (!leadsQRCodeFieldsList.get(cpt).getType().equals("section")) {
                    appendLabel(csv, leadsQRCodeFieldsList.get(cpt), separatorChar);
                }
            }
        }

        // Date
        if (getExportDates()) {
            // Adds one date column when dates are exported.
            csv.append(getResourcesString(R.string.date)).append(separatorChar);
        }

        // Comments
        if (getExportComments()) {
            // Adds one column per configured comment, capped at five. A count of 3 gives comment
            // columns 1 to 3, and a count of zero or less gives none.
            if (getCommentsNumber() > 0) {
                csv.append(getResourcesString(R.string.comment_x, 1)).append(separatorChar);
            }
            if (getCommentsNumber() > 1) {
                csv.append(getResourcesString(R.string.comment_x, 2)).append(separatorChar);
            }
            if (getCommentsNumber() > 2) {
                csv.append(getResourcesString(R.string.comment_x, 3)).append(separatorChar);
            }
            if (getCommentsNumber() > 3) {
                csv.append(getResourcesString(R.string.comment_x, 4)).append(separatorChar);
            }
            if (getCommentsNumber() > 4) {
                csv.append(getResourcesString(R.string.comment_x, 5)).append(separatorChar);
            }
        }

        // The qualifiers column always comes last with no separator after it, so the header line
        // has no trailing separator.
        csv.append(getResourcesString(R.string.qualifiers));

        return csv.toString();
    }

    /**
     * Builds one data row whose columns match generateCSVHeader called with the same separator and
     * flag. If separator is null or empty, CsvUtils.getDefaultSeparator() supplies the separator
     * character.
     */
    public String generateCSVString(final String separator, boolean vcard) {
        char separatorChar = 0;
        if (!TextUtils.isEmpty(separator)) {
            separatorChar = separator.charAt(0);
        } else {
            separatorChar = CsvUtils.getDefaultSeparator();
        }
        final StringBuilder csv = new StringBuilder();

        // Writes the same twelve columns as the vCard header: three single values, then three
        // cells each for address, phone and mail.
        if (vcard) {
            appendVCardValue(csv, getFirstname(), separatorChar);
            appendVCardValue(csv, getFunction(), separatorChar);
            appendVCardValue(csv, getCompany(), separatorChar);
            // A null field becomes an empty array, which still writes three empty cells.
            if (getAddress() == null) {
                appendVCardValue(csv, new String[0], separatorChar);
            } else {
                // The stored value is split into entries on U+001D; entries past the third are not
                // exported.
                appendVCardValue(csv, getAddress().split(String.valueOf('\u001D')), separatorChar);
            }
            if (getPhone() == null) {
                appendVCardValue(csv, new String[0], separatorChar);
            } else {
                appendVCardValue(csv, getPhone().split(String.valueOf('\u001D')), separatorChar);
            }
            if (getMail() == null) {
                appendVCardValue(csv, new String[0], separatorChar);
            } else {
                appendVCardValue(csv, getMail().split(String.valueOf('\u001D')), separatorChar);
            }

        } else {
            // Uses the same query, sort and section filter as generateCSVHeader. appendValue
            // applies the same isExported check as appendLabel, so each value lands under its
            // label.
            List<LeadsQRCodeFields> leadsQRCodeFieldsList = daoSession.getLeadsQRCodeFieldsDao().queryBuilder().build().list();
            sortByOrderExport(leadsQRCodeFieldsList);

            for (int cpt = 0; cpt < leadsQRCodeFieldsList.size(); cpt++) {
                if (!leadsQRCodeFieldsList.get(cpt).getType().equals("section")) {
                    // getData returns the field's value by type; null and empty values still take
                    // a cell.
                    appendValue(csv, getData(leadsQRCodeFieldsList.get(cpt).getType()), leadsQRCodeFieldsList.get(cpt), separatorChar);
                }
            }
        }

        // Date
        if (getExportDates()) {
            // The date is written with Date.toString, unlike getData("date_scan"), which uses
            // DateFormat.
            csv.append(getScan_date()).append(separatorChar);
        }

        // Comments: the separator is replaced literally, as it may be a regex metacharacter or missing
        if (getExportComments()) {
            if (getCommentsNumber() > 0) {
                // Newlines and the separator become spaces so each comment fits in one cell; a
                // null comment gives an empty cell.
                csv.append(getComment1() != null ? getComment1().replaceAll("\n", " ").replace(String.valueOf(separatorChar), " ") : "").append(separatorChar);
            }
            if (getCommentsNumber() > 1) {
                csv.append(getComment2() != null ? getComment2().replaceAll("\n", " ").replace(String.valueOf(separatorChar), " ") : "").append(separatorChar);
            }
            if (getCommentsNumber() > 2) {
                csv.append(getComment3() != null ? getComment3().replaceAll("\n", " ").replace(String.valueOf(separatorChar), " ") : "").append(separatorChar);
            }
            if (getCommentsNumber() > 3) {
                csv.append(getComment4() != null ? getComment4().replaceAll("\n", " ").replace(String.valueOf(separatorChar), " ") : "").append(separatorChar);
            }
            if (getCommentsNumber() > 4) {
                csv.append(getComment5() != null ? getComment5().replaceAll("\n", " ").replace(String.valueOf(separatorChar), " ") : "").append(separatorChar);
            }
        }

        // Qualifier ids are turned into values, unknown ids and empty values are dropped, and the
        // rest are joined with " / ". Values Hot and Follow up give "Hot / Follow up".
        List<String> qualifiersStringArrayList = new ArrayList<>();
        for (String id : getQualifiersIdArray()) {
            // getQualifierById loads the full qualifier list again for each id.
            String value = getQualifierById(id);
            if (!TextUtils.isEmpty(value)) {
                qualifiersStringArrayList.add(value);
            }
        }
        csv.append(CollectionUtils.join(" / ", qualifiersStringArrayList));

        return csv.toString();
    }

    /**
     * Returns the label of the first definition with this type, but only if it is exported; an
     * unexported match or no match gives the empty string.
     */
    private String getLabel(String type) {
        String label = "";
        List<LeadsQRCodeFields> leadsQRCodeFieldsList = getLeadsQRCodeFieldsList();
        for (int cpt = 0; cpt < leadsQRCodeFieldsList.size(); cpt++) {
            LeadsQRCodeFields qrCodeFileds = leadsQRCodeFieldsList.get(cpt);
            if (qrCodeFileds.getType().equals(type)) {

                if (shouldDisplay(qrCodeFileds)) {
                    label = qrCodeFileds.getLabel();
                }
                // The scan stops at the first type match even when that match is not exported, so
                // later definitions with the same type are never checked.
                break;
            }
        }
        return label;
    }

    /**
     * A field gets a CSV column only when BooleanUtils.isTrue accepts its isExported flag.
     */
    private boolean shouldDisplay(final LeadsQRCodeFields qrCodeField) {
        return BooleanUtils.isTrue(qrCodeField.getIsExported());
    }

    private String getResourcesString(final int resourceId) {
        // Strings come from the application context's resources, so the device's current locale
        // decides the header text.
        return Application.getInstance().getApplicationContext().getResources().getString(resourceId);
    }

    private String getResourcesString(final int resourceId, final int qualifier) {
        // Formats the resource with the integer argument, as the numbered comment headers need.
        return Application.getInstance().getApplicationContext().getResources().getString(resourceId, qualifier);
    }

    private StringBuilder appendLabel(StringBuilder builder, LeadsQRCodeFields qrCodeFields, char separatorChar) {
        // Unexported fields write nothing, not even a separator. An exported field always adds one
        // cell, and an empty label gives an empty cell.
        if (shouldDisplay(qrCodeFields)) {
            final String label = qrCodeFields.getLabel();
            if (!TextUtils.isEmpty(label)) {
                builder = builder.append(label).append(separatorChar);
            } else {
                builder = builder.append("").append(separatorChar);
            }
        }
        return builder;
    }

    private StringBuilder appendVCardValue(StringBuilder builder, String[] values, char separatorChar) {
        // Always writes exactly three cells: missing entries become empty cells, and entries past
        // the third are ignored.
        for (int cpt = 0; cpt < 3; cpt++) {
            if (values.length > cpt) {
                // Each entry is split on its U+001E marker and the parts are rejoined with a
                // space, so an entry typed WORK with value 1 Main St exports as "WORK 1 Main St";
                // newlines inside it become spaces.
                builder = appendVCardValue(builder, CollectionUtils.join(" ", Arrays.asList(values[cpt].split(String.valueOf('\u001E'))))
                        .replaceAll("\n", " "), separatorChar);
            } else {
                builder = appendVCardValue(builder, "", separatorChar);
            }
        }
        return builder;
    }

    /**
     * A null or empty value still writes a separator, so the column count stays fixed. The
     * separator in a value becomes a space.
     */
    private StringBuilder appendVCardValue(StringBuilder builder, String value, char separatorChar) {
        if (!TextUtils.isEmpty(value)) {
            builder = builder.append(value.replace(String.valueOf(separatorChar), " ")).append(separatorChar);
        } else {
            builder = builder.append("").append(separatorChar);
        }
        return builder;
    }

    private StringBuilder appendValue(StringBuilder builder, String value, LeadsQRCodeFields qrCodeFields, char separatorChar) {
        // This isExported check mirrors appendLabel, so the row and the header skip the same
        // fields.
        if (shouldDisplay(qrCodeFields)) {
            if (!TextUtils.isEmpty(value)) {
                // Line breaks and the separator become spaces so the value stays on a single row. The
                // separator is replaced literally, as it may be a regex metacharacter.
                builder = builder.append(value.replaceAll("\n", " ")
                        .replaceAll("\r", " ")
                        .replace(String.valueOf(separatorChar), " ")).append(separatorChar);
            } else {
                // An exported field with no value still takes an empty cell, keeping later values
                // under their labels.
                builder = builder.append("").append(separatorChar);
            }
        }
        return builder;
    }

    public void sortByOrderExport(List<LeadsQRCodeFields> myArray) {
        // Sorts the caller's list in place, ascending by orderExport. Collections.sort is stable,
        // so fields with equal orderExport keep the order the query returned.
        Collections.sort(myArray, new Comparator<LeadsQRCodeFields>() {
            @Override
            public int compare(LeadsQRCodeFields x, LeadsQRCodeFields y) {
                // The subtraction orders ascending: 2 minus 5 is negative, so the field with
                // orderExport 2 comes before the one with 5.
                return x.getOrderExport() - y.getOrderExport();
            }
        });
    }

    /**
     * Returns the value of the first qualifier whose _id equals id, or the empty string when none
     * matches.
     */
    public String getQualifierById(String id) {
        String result = "";
        // The whole qualifier list is queried through the daoSession field on every call.
        List<LeadsQualifierQualifiers> qualifiersList = daoSession.getLeadsQualifierQualifiersDao().queryBuilder().build().list();
        for (LeadsQualifierQualifiers qualifiers : qualifiersList) {
            if (qualifiers.get_id().equals(id)) {
                result = qualifiers.getValue();
                break;
            }
        }

        return result;
    }
}
