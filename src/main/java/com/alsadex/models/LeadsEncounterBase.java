/*
 * Holds every field of a scanned lead as a nullable value. Its getters and setters store and
 * return exactly what they are given, and one helper splits the comma-separated qualifier ids.
 * Nothing here reads or writes the database. The only link is the daoSession field, filled at
 * construction from Application's current event, so the event must be chosen with setEvtId before
 * a lead object is created. Being abstract and Parcelable without writeToParcel or
 * describeContents, it leaves those methods to its subclasses.
 */
package com.alsadex.models;

import android.os.Parcelable;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;

import java.util.Date;

/**
 * The properties of a lead. A new lead takes the database session of the current event.
 */
public abstract class LeadsEncounterBase implements Parcelable {

    /**
     * A boxed Long, so null means no id has been set. Only the constructors and setId assign it in
     * this class.
     */
    protected Long id;
    /**
     * The lead's stored event id. It is independent of the event whose session daoSession holds,
     * and neither value updates the other.
     */
    protected Long evt_id;
    /**
     * From here to qualifiers_id most values are kept as String, including company_count,
     * vote_date and average_basket, so no number or date format is checked in this class.
     */
    protected String badge;
    protected String firstname;
    protected String lastname;
    /**
     * Despite its name, an ordinary String field; function_code further down is a separate value.
     */
    protected String function;
    protected String company;
    protected String address;
    protected String city;
    protected String country;
    protected String mail;
    protected String phone_mobile;
    protected String phone;
    protected String region;
    protected String sign;
    protected String store_code;
    protected String rpps;
    protected String average_basket;
    protected String referenced_mark;
    protected String civility;
    protected String login;
    protected String type;
    protected String room;
    protected String function_code;
    protected String entity_code;
    protected String guest_id;
    protected String company_id;
    protected String exhibitor_mnemonic;
    protected String elected_id;
    protected String identity_id;
    protected String business_name;
    /**
     * company1, company2, address1 and address2 sit beside company and address as separate fields.
     * No accessor here combines them or falls back from one to another.
     */
    protected String company1;
    protected String company2;
    protected String address1;
    protected String address2;
    protected String mailbox;
    protected String postcode;
    protected String company_count;
    protected String entity_type;
    protected String ce_secretary;
    protected String email_ce;
    protected String vote_date;
    protected String elected_email;
    protected String phone_fax;
    protected String phone_ce;
    protected String fax_ce;
    /**
     * guest is a field separate from guest_id, and each has its own accessor.
     */
    protected String guest;
    /**
     * website and the three social_ fields are plain text, and no link format is checked.
     */
    protected String website;
    protected String social_twitter;
    protected String social_linkedin;
    protected String social_facebook;
    protected String sector;
    protected String language;
    protected String entity_name;
    protected String activities;
    protected String date_fr;
    protected String time_fr;
    protected String dates_event;
    /**
     * The only Date field. The getter and setter pass the same Date instance through, so changing
     * the returned object changes this lead's value.
     */
    protected Date scan_date;
    /**
     * note and comment1 to comment5 are independent text fields with no length limit here.
     */
    protected String note;
    /**
     * Boolean rather than boolean, so it has three states: TRUE, FALSE, and null when never set.
     * Unboxing a null in an if condition throws NullPointerException.
     */
    protected Boolean myCarte;
    protected String comment1;
    protected String comment2;
    protected String comment3;
    protected String comment4;
    protected String comment5;
    /**
     * One string holding several ids separated by commas; getQualifiersIdArray reads them as
     * separate values.
     */
    protected String qualifiers_id;
    /**
     * Also three-state: an object built with the no-argument constructor has it null, not FALSE.
     */
    protected Boolean isSynced;

    /**
     * Runs before the body of every constructor, so each new object asks Application for the
     * session of the event current at that moment. For example, evtId 7 gives the session on
     * event_7.db, opened on the first request and reused afterwards. Changing the event later
     * leaves existing objects on their old session. Application.onCreate must have run first,
     * since getInstance is read here. transient keeps the field out of Java serialization.
     */
    protected transient DaoSession daoSession = Application.getInstance().getDaoSession(Application.getInstance().getEvtId());

    /**
     * Leaves every data field null; only daoSession is set, by its initializer.
     */
    public LeadsEncounterBase() {
    }

    /**
     * Sets only the key and leaves every other data field null.
     */
    public LeadsEncounterBase(Long id) {
        this.id = id;
    }

    /**
     * Takes one argument per field in exact declaration order. Since most are String, swapping two
     * of them still compiles and silently stores values in the wrong fields, so match each
     * argument to its field name when calling or changing it.
     */
    public LeadsEncounterBase(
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
        // Plain assignments with no copying or checks: null values, empty strings and the caller's
        // own Date instance are stored as given.
        this.id = id;
        this.evt_id = evt_id;
        this.badge = badge;
        this.firstname = firstname;
        this.lastname = lastname;
        this.function = function;
        this.company = company;
        this.address = address;
        this.city = city;
        this.country = country;
        this.mail = mail;
        this.phone_mobile = phone_mobile;
        this.phone = phone;
        this.region = region;
        this.sign = sign;
        this.store_code = store_code;
        this.rpps = rpps;
        this.average_basket = average_basket;
        this.referenced_mark = referenced_mark;
        this.civility = civility;
        this.login = login;
        this.type = type;
        this.room = room;
        this.function_code = function_code;
        this.entity_code = entity_code;
        this.guest_id = guest_id;
        this.company_id = company_id;
        this.exhibitor_mnemonic = exhibitor_mnemonic;
        this.elected_id = elected_id;
        this.identity_id = identity_id;
        this.business_name = business_name;
        this.company1 = company1;
        this.company2 = company2;
        this.address1 = address1;
        this.address2 = address2;
        this.mailbox = mailbox;
        this.postcode = postcode;
        this.company_count = company_count;
        this.entity_type = entity_type;
        this.ce_secretary = ce_secretary;
        this.email_ce = email_ce;
        this.vote_date = vote_date;
        this.elected_email = elected_email;
        this.phone_fax = phone_fax;
        this.phone_ce = phone_ce;
        this.fax_ce = fax_ce;
        this.guest = guest;
        this.website = website;
        this.social_twitter = social_twitter;
        this.social_linkedin = social_linkedin;
        this.social_facebook = social_facebook;
        this.sector = sector;
        this.language = language;
        this.entity_name = entity_name;
        this.activities = activities;
        this.date_fr = date_fr;
        this.time_fr = time_fr;
        this.dates_event = dates_event;
        this.scan_date = scan_date;
        this.note = note;
        this.myCarte = myCarte;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.comment3 = comment3;
        this.comment4 = comment4;
        this.comment5 = comment5;
        this.qualifiers_id = qualifiers_id;
        this.isSynced = isSynced;
    }

    /**
     * Returns the key as stored, which is null until one is set.
     */
    public Long getId() {
        return id;
    }

    /**
     * Changes only this object; no database row is touched.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored event id; the session in use is chosen by Application's current event
     * instead.
     */
    public Long getEvt_id() {
        return evt_id;
    }

    public void setEvt_id(Long evt_id) {
        this.evt_id = evt_id;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * Name parts are stored separately, and no full-name helper is offered here.
     */
    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMail() {
        return mail;
    }

    /**
     * Stored as given; no address format is checked.
     */
    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhone_mobile() {
        return phone_mobile;
    }

    public void setPhone_mobile(String phone_mobile) {
        this.phone_mobile = phone_mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStore_code() {
        return store_code;
    }

    public void setStore_code(String store_code) {
        this.store_code = store_code;
    }

    public String getRpps() {
        return rpps;
    }

    public void setRpps(String rpps) {
        this.rpps = rpps;
    }

    /**
     * Returned as text, so a caller wanting a number must parse it and handle null or non-numeric
     * text.
     */
    public String getAverage_basket() {
        return average_basket;
    }

    public void setAverage_basket(String average_basket) {
        this.average_basket = average_basket;
    }

    public String getReferenced_mark() {
        return referenced_mark;
    }

    public void setReferenced_mark(String referenced_mark) {
        this.referenced_mark = referenced_mark;
    }

    public String getCivility() {
        return civility;
    }

    public void setCivility(String civility) {
        this.civility = civility;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getFunction_code() {
        return function_code;
    }

    public void setFunction_code(String function_code) {
        this.function_code = function_code;
    }

    public String getEntity_code() {
        return entity_code;
    }

    public void setEntity_code(String entity_code) {
        this.entity_code = entity_code;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getExhibitor_mnemonic() {
        return exhibitor_mnemonic;
    }

    public void setExhibitor_mnemonic(String exhibitor_mnemonic) {
        this.exhibitor_mnemonic = exhibitor_mnemonic;
    }

    public String getElected_id() {
        return elected_id;
    }

    public void setElected_id(String elected_id) {
        this.elected_id = elected_id;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(String identity_id) {
        this.identity_id = identity_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getCompany1() {
        return company1;
    }

    public void setCompany1(String company1) {
        this.company1 = company1;
    }

    public String getCompany2() {
        return company2;
    }

    public void setCompany2(String company2) {
        this.company2 = company2;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCompany_count() {
        return company_count;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getCe_secretary() {
        return ce_secretary;
    }

    public void setCe_secretary(String ce_secretary) {
        this.ce_secretary = ce_secretary;
    }

    public String getEmail_ce() {
        return email_ce;
    }

    public void setEmail_ce(String email_ce) {
        this.email_ce = email_ce;
    }

    /**
     * Text, unlike scan_date; no conversion to Date takes place.
     */
    public String getVote_date() {
        return vote_date;
    }

    public void setVote_date(String vote_date) {
        this.vote_date = vote_date;
    }

    public String getElected_email() {
        return elected_email;
    }

    public void setElected_email(String elected_email) {
        this.elected_email = elected_email;
    }

    public String getPhone_fax() {
        return phone_fax;
    }

    public void setPhone_fax(String phone_fax) {
        this.phone_fax = phone_fax;
    }

    public String getPhone_ce() {
        return phone_ce;
    }

    public void setPhone_ce(String phone_ce) {
        this.phone_ce = phone_ce;
    }

    public String getFax_ce() {
        return fax_ce;
    }

    public void setFax_ce(String fax_ce) {
        this.fax_ce = fax_ce;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getSocial_twitter() {
        return social_twitter;
    }

    public void setSocial_twitter(String social_twitter) {
        this.social_twitter = social_twitter;
    }

    public String getSocial_linkedin() {
        return social_linkedin;
    }

    public void setSocial_linkedin(String social_linkedin) {
        this.social_linkedin = social_linkedin;
    }

    public String getSocial_facebook() {
        return social_facebook;
    }

    public void setSocial_facebook(String social_facebook) {
        this.social_facebook = social_facebook;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public String getActivities() {
        return activities;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    /**
     * Date and time are kept as two separate strings, apart from the scan_date Date.
     */
    public String getDate_fr() {
        return date_fr;
    }

    public void setDate_fr(String date_fr) {
        this.date_fr = date_fr;
    }

    public String getTime_fr() {
        return time_fr;
    }

    public void setTime_fr(String time_fr) {
        this.time_fr = time_fr;
    }

    public String getDates_event() {
        return dates_event;
    }

    public void setDates_event(String dates_event) {
        this.dates_event = dates_event;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getScan_date() {
        return scan_date;
    }

    /**
     * Keeps the caller's Date, so later changes to it show up here.
     */
    public void setScan_date(Date scan_date) {
        this.scan_date = scan_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * May return null; compare with Boolean.TRUE.equals before using it as a condition.
     */
    public Boolean getMyCarte() {
        return myCarte;
    }

    public void setMyCarte(Boolean myCarte) {
        this.myCarte = myCarte;
    }

    /**
     * Each comment getter returns its own field; there is no array or list view of the five.
     */
    public String getComment1() {
        return comment1;
    }

    public void setComment1(String comment1) {
        this.comment1 = comment1;
    }

    public String getComment2() {
        return comment2;
    }

    public void setComment2(String comment2) {
        this.comment2 = comment2;
    }

    public String getComment3() {
        return comment3;
    }

    public void setComment3(String comment3) {
        this.comment3 = comment3;
    }

    public String getComment4() {
        return comment4;
    }

    public void setComment4(String comment4) {
        this.comment4 = comment4;
    }

    public String getComment5() {
        return comment5;
    }

    /**
     * Last of the five comment setters; it stores the value as given, null included.
     */
    public void setComment5(String comment5) {
        this.comment5 = comment5;
    }

    public String getQualifiers_id() {
        return qualifiers_id;
    }

    /**
     * Replaces the whole comma-separated list; getQualifiersIdArray reflects the new value on its
     * next call.
     */
    public void setQualifiers_id(String qualifiers_id) {
        this.qualifiers_id = qualifiers_id;
    }

    /**
     * May return null as well as TRUE or FALSE.
     */
    public Boolean getIsSynced() {
        return isSynced;
    }

    /**
     * Stores null, TRUE or FALSE as given; nothing in this class changes it on its own.
     */
    public void setIsSynced(Boolean isSynced) {
        this.isSynced = isSynced;
    }

    /**
     * The ids in qualifiers_id, which are separated by ",". Empty when there are none.
     */
    public String[] getQualifiersIdArray() {
        // Null and empty both give a zero-length array, so callers can loop over the result
        // without a null check.
        if (qualifiers_id == null || qualifiers_id.isEmpty()) {
            return new String[0];
        }
        // split drops trailing empty strings and trims no spaces. "a,b" gives a and b, and "a,b,"
        // gives the same two. "a,,b" gives a, an empty string, and b. "a, b" gives a and " b" with
        // its leading space kept. A lone "," gives a zero-length array.
        return qualifiers_id.split(",");
    }
}
