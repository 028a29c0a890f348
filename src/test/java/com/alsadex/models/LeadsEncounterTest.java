/*
 * Tests how scanned text becomes a lead and how a lead is shown, parcelled, read from JSON and
 * exported to CSV. Before each test, setUp resets the static badge, export and comment settings
 * and fills event 7's database with a badge layout, a country list and two qualifiers; tearDown
 * closes that database. Badge text goes through scan and address book text through scanVCard, and
 * columns checks that a header and its row have the same width.
 */
package com.alsadex.models;

import android.os.Parcel;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ResultParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LeadsEncounterTest {

    private DaoSession daoSession;

    /** Event 7 with a badge layout: segment 4 has no field, city is not exported. */
    @Before
    public void setUp() {
        // These settings are static and outlive a test, and some tests change them (the |
        // separator, the export flags, five comments), so each one is reset here.
        LeadsQRCode.setQrCodeSeparator(";");
        LeadsSettings.setLeadsCommentsNumber(0);
        LeadsExport.setLeadsExportDates(false);
        LeadsExport.setLeadsExportComments(false);
        // The event id is set before the session is fetched, since sessions are kept per event id.
        Application.getInstance().setEvtId(7L);
        daoSession = Application.getInstance().getDaoSession(Application.getInstance().getEvtId());
        // Segments 0 to 3 give badge, first name, last name and country; no field reads segment 4;
        // city reads segment 5 but is not exported; section has no index. orderExport 0 to 5 sets
        // the column order.
        daoSession.getLeadsQRCodeFieldsDao().insertInTx(
                new LeadsQRCodeFields(null, 0, "badge", "Badge", true, 1, null),
                new LeadsQRCodeFields(null, 1, "firstname", "First", true, 3, null),
                new LeadsQRCodeFields(null, 2, "lastname", "Last", true, 2, null),
                new LeadsQRCodeFields(null, 3, "country", "Country", true, 5, "countries"),
                new LeadsQRCodeFields(null, 5, "city", "City", false, 4, null),
                new LeadsQRCodeFields(null, null, "section", "Contact", true, 0, null));
        // Only FR is known and becomes France; other keys, such as DE, stay as scanned.
        daoSession.getListItemDao().insert(new ListItem("countries"));
        daoSession.getListElementDao().insert(new ListElement(null, "countries", "FR", "France"));
        // Looked up by id when csvRow exports qualifiers.
        daoSession.getLeadsQualifierQualifiersDao().insertInTx(
                new LeadsQualifierQualifiers("q1", "Hot"), new LeadsQualifierQualifiers("q2", "Buyer"));
    }

    @After
    public void tearDown() {
        // Releases event 7's database opened in setUp.
        daoSession.getDatabase().close();
    }

    private static LeadsEncounter scan(String text) {
        // A QR code result with no raw bytes or points; ResultParser picks the parsed type from
        // the text alone.
        return new LeadsEncounter(ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE)));
    }

    private static LeadsEncounter scanVCard(String... lines) {
        // One vCard property per line between BEGIN and END; the cast fails unless ResultParser
        // reads the text as an address book.
        String text = "BEGIN:VCARD\n" + String.join("\n", lines) + "\nEND:VCARD\n";
        return new LeadsEncounter((AddressBookParsedResult) ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE)));
    }

    private static int columns(String line, String separator) {
        // The -1 limit keeps trailing empty fields, so "a;;" counts 3 columns rather than 1;
        // Pattern.quote makes | and . match literally.
        return line.split(java.util.regex.Pattern.quote(separator), -1).length;
    }

    @Test
    public void startOpensOneDatabasePerEvent() {
        // Robolectric's application is the Application singleton, set to event 7 by setUp.
        assertSame(RuntimeEnvironment.getApplication(), Application.getInstance());
        assertEquals(Long.valueOf(7), Application.getInstance().getEvtId());
        // Sessions are cached per event: asking for 7 again returns setUp's session, with its two
        // qualifiers.
        assertSame(daoSession, Application.getInstance().getDaoSession(7L));
        assertEquals(2, Application.getInstance().getDaoSession(7L).getLeadsQualifierQualifiersDao().count());
        // Event 8 gets its own database, without event 7's qualifiers.
        DaoSession otherEvent = Application.getInstance().getDaoSession(8L);
        assertEquals(0, otherEvent.getLeadsQualifierQualifiersDao().count());
        // Closed here, because tearDown closes only event 7's database.
        otherEvent.getDatabase().close();
    }

    @Test
    public void vCardGivesLead() {
        // With three FN lines the second becomes the last name and the other two, joined by a
        // space, the first name; only the first URL is kept.
        LeadsEncounter lead = scanVCard("FN:Ada", "FN:Lovelace", "FN:King", "TITLE:Countess", "ORG:ACME",
                "ADR;TYPE=HOME:;;1 Main St;London", "ADR:;;2 Side St", "TEL;TYPE=CELL:123", "TEL:456",
                "EMAIL;TYPE=WORK:ada@acme.test", "URL:https://one.test", "URL:https://two.test");
        assertEquals("Lovelace", lead.getLastname());
        assertEquals("Ada King", lead.getFirstname());
        assertEquals("Countess", lead.getFunction());
        assertEquals("ACME", lead.getCompany());
        // Entries are joined by U+001D, each being its type (empty when none), U+001E and the
        // value; the two address parts are joined by a newline.
        assertEquals("HOME\u001E1 Main St\nLondon\u001D\u001E2 Side St", lead.getAddress());
        assertEquals("CELL\u001E123\u001D\u001E456", lead.getPhone());
        assertEquals("WORK\u001Eada@acme.test", lead.getMail());
        assertEquals("https://one.test", lead.getWebsite());
        assertEquals(Long.valueOf(7), lead.getEvt_id());
        assertNotNull(lead.getScan_date());
        // A MECARD gives no types, so each single entry starts with U+001E.
        lead = new LeadsEncounter((AddressBookParsedResult) ResultParser.parseResult(new Result(
                "MECARD:N:Lovelace,Ada;ADR:1 Main St;TEL:123;EMAIL:ada@acme.test;;", null, null, BarcodeFormat.QR_CODE)));
        assertEquals("\u001E1 Main St", lead.getAddress());
        assertEquals("\u001E123", lead.getPhone());
        assertEquals("\u001Eada@acme.test", lead.getMail());
    }

    @Test
    public void badgeGivesLead() {
        // The default ; splits the badge; FR in segment 3 goes through the countries list and
        // comes back as France.
        LeadsEncounter lead = scan("B42;Ada;Lovelace;FR");
        assertEquals("B42", lead.getBadge());
        assertEquals("Ada", lead.getFirstname());
        assertEquals("Lovelace", lead.getLastname());
        assertEquals("France", lead.getCountry());
        assertEquals(Long.valueOf(7), lead.getEvt_id());
        assertNotNull(lead.getScan_date());
        // The new separator applies to the next scan.
        LeadsQRCode.setQrCodeSeparator("|");
        assertEquals("Lovelace", scan("B42|Ada|Lovelace").getLastname());
    }

    @Test
    public void badgeSkipsEmptyAndUnconfiguredSegmentsAndKeepsUnknownKeys() {
        // Segment 1 is empty and leaves the first name null, DE is kept as scanned, segment 4 has
        // no field and is dropped, and the unexported city still gets Paris without the trailing
        // newline.
        LeadsEncounter lead = scan("B1;;Doe;DE;no field;Paris\n");
        assertNull(lead.getFirstname());
        assertEquals("Doe", lead.getLastname());
        assertEquals("DE", lead.getCountry());
        assertEquals("Paris", lead.getCity());
    }

    @Test
    public void dataByFieldType() {
        // setData and getData go by field type: email fills mail, and an unknown type such as
        // entity is stored and read back.
        LeadsEncounter lead = scan("B1");
        lead.setData("email", "ada@acme.test");
        lead.setData("entity", "Sales");
        lead.setData("country", "FR");
        assertEquals("ada@acme.test", lead.getMail());
        assertEquals("Sales", lead.getData("entity"));
        assertEquals("France", lead.getData("country"));
        // The country key FR comes back as France, and date_scan is the scan date in the default
        // date-time format.
        assertEquals(DateFormat.getDateTimeInstance().format(lead.getScan_date()), lead.getData("date_scan"));
    }

    @Test
    public void leadShown() {
        LeadsEncounter lead = scan("B1;Ada;Lovelace");
        lead.setPhone("123");
        lead.setMail("ada@acme.test");
        lead.setWebsite("https://acme.test");
        lead.setAddress("1 Main St");
        // Badge, name, phone, mail, website and address, each followed by a newline; the name is
        // first name, a space, then last name.
        assertEquals("B1\nAda Lovelace\n123\nada@acme.test\nhttps://acme.test\n1 Main St\n", lead.toString());
        assertEquals("Ada Lovelace", lead.getName());
        // Names come back last name first; the single address, phone and mail each come back as a
        // one-item list.
        assertEquals(Arrays.asList("Lovelace", "Ada"), lead.getIterableNames());
        assertEquals(Collections.singletonList("1 Main St"), lead.getIterableAddresses());
        assertEquals(Collections.singletonList("123"), lead.getIterablePhones());
        assertEquals(Collections.singletonList("ada@acme.test"), lead.getIterableEmails());
        // Without a first name the name is the last name alone, with no leading space.
        lead.setFirstname(null);
        assertEquals("Lovelace", lead.getName());
    }

    @Test
    public void parcelKeepsThirteenProperties() {
        LeadsEncounter lead = scanVCard("FN:Ada", "FN:Lovelace", "TITLE:Countess", "ORG:ACME", "ADR:;;1 Main St",
                "TEL:123", "EMAIL:ada@acme.test", "URL:https://acme.test");
        lead.setId(3L);
        lead.setBadge("B1");
        lead.setCity("Paris");
        // The parcel is rewound to 0 so that CREATOR reads from the start rather than from the end
        // of the written data.
        Parcel parcel = Parcel.obtain();
        lead.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LeadsEncounter copy = LeadsEncounter.CREATOR.createFromParcel(parcel);
        // These thirteen properties survive the round trip in this order, with myCarte false for a
        // scan; the untyped mail, phone and address each start with U+001E. City is not among them
        // and comes back null.
        List<Object> expected = Arrays.asList(3L, 7L, "B1", "Lovelace", "Ada", "Countess", "ACME", "\u001Eada@acme.test",
                "\u001E123", "\u001E1 Main St", "https://acme.test", lead.getScan_date(), false);
        assertEquals(expected, Arrays.asList(copy.getId(), copy.getEvt_id(), copy.getBadge(), copy.getLastname(),
                copy.getFirstname(), copy.getFunction(), copy.getCompany(), copy.getMail(), copy.getPhone(),
                copy.getAddress(), copy.getWebsite(), copy.getScan_date(), copy.getMyCarte()));
        assertNull(copy.getCity());
    }

    @Test
    public void csvHeader() {
        LeadsEncounter lead = scan("B1");
        // Exported fields that have an index, labelled and in orderExport order, then Qualifiers;
        // city is unexported and section has no index. A null separator gives ;.
        assertEquals("Badge;Last;First;Country;Qualifiers", lead.generateCSVHeader(null, false));
        // The vCard header is a fixed 13 columns, and an empty separator also gives ;.
        assertEquals("First name;Position;Company;Address;Address 1;Address 2;Phone number;Phone 1;Phone 2;"
                + "Email;Email 1;Email 2;Qualifiers", lead.generateCSVHeader("", true));
    }

    @Test
    public void csvRow() {
        LeadsEncounter lead = scan("B42;Ada;Lovelace;FR;;Paris");
        // Ids are looked up in the order given, unknown ones are dropped, and the texts are joined
        // by " / ", so q2,unknown,q1 gives Buyer / Hot; the filled city is not exported.
        lead.setQualifiers_id("q2,unknown,q1");
        assertEquals("B42;Lovelace;Ada;France;Buyer / Hot", lead.generateCSVString(null, false));
        assertEquals("Buyer", lead.getQualifierById("q2"));
    }

    @Test
    public void csvVCardRowMatchesHeaderWithoutAddressPhoneOrMail() {
        LeadsEncounter lead = scanVCard("FN:Ada", "ORG:ACME");
        // Even without addresses, phones or mails, the row keeps all 13 columns, that is 12
        // separators.
        assertEquals("Ada;;ACME;;;;;;;;;;", lead.generateCSVString(null, true));
        lead = scanVCard("FN:Ada", "ADR:;;1 Main St", "ADR;TYPE=HOME:;;2 Side St", "TEL;TYPE=CELL:123");
        // Each entry goes to its numbered column as type, a space and the value, so the untyped 1
        // Main St gets a leading space; the Address and Phone number columns stay empty.
        assertEquals("Ada;;; 1 Main St;HOME 2 Side St;;CELL 123;;;;;;", lead.generateCSVString(null, true));
        assertEquals(columns(lead.generateCSVHeader(null, true), ";"), columns(lead.generateCSVString(null, true), ";"));
    }

    @Test
    public void csvDateAndCommentColumns() {
        LeadsEncounter lead = scan("B1");
        lead.setComment1("first;\nline");
        lead.setComment5("fifth");
        LeadsExport.setLeadsExportDates(true);
        LeadsExport.setLeadsExportComments(true);
        // With both flags on but a comment count of 0, only a Date column is added, written as the
        // scan date's toString.
        assertEquals("Badge;Last;First;Country;Date;Qualifiers", lead.generateCSVHeader(null, false));
        assertEquals("B1;;;;" + lead.getScan_date() + ";", lead.generateCSVString(null, false));
        // Five comments add Comment 1 to 5; the ; and the newline in comment 1 each become a
        // space, and unset comments are left empty.
        LeadsSettings.setLeadsCommentsNumber(5);
        assertEquals("Badge;Last;First;Country;Date;Comment 1;Comment 2;Comment 3;Comment 4;Comment 5;Qualifiers",
                lead.generateCSVHeader(null, false));
        assertEquals("B1;;;;" + lead.getScan_date() + ";first  line;;;;fifth;", lead.generateCSVString(null, false));
    }

    @Test
    public void csvBlanksSeparatorInValuesLiterally() {
        LeadsEncounter lead = scan("B|1;Ada;Lovelace.King");
        // Only the output separator is blanked in values: with |, B|1 becomes B 1 and
        // Lovelace.King stays; with ., the reverse happens.
        assertEquals("B 1|Lovelace.King|Ada||", lead.generateCSVString("|", false));
        assertEquals("B|1.Lovelace King.Ada..", lead.generateCSVString(".", false));
        assertEquals(columns(lead.generateCSVHeader("|", false), "|"), columns(lead.generateCSVString("|", false), "|"));
        // The escaped \; in TITLE is read as ;, which then becomes a space in the ;-separated row.
        assertEquals("Ada;R D;;;;;;;;;;;", scanVCard("FN:Ada", "TITLE:R\\;D").generateCSVString(null, true));
    }

    @Test
    public void fieldsSortedByOrderExport() {
        // Includes the unexported city and the section without an index; the sort orders the list
        // in place by orderExport, 0 to 5.
        List<LeadsQRCodeFields> fields = daoSession.getLeadsQRCodeFieldsDao().loadAll();
        new LeadsEncounter().sortByOrderExport(fields);
        StringBuilder types = new StringBuilder();
        for (LeadsQRCodeFields field : fields) {
            types.append(field.getType()).append(' ');
        }
        assertEquals("section badge lastname firstname city country ", types.toString());
    }

    @Test
    public void leadReadFromJsonIgnoresUnknownProperties() throws Exception {
        // The unknown property does not stop the known ones from being read.
        LeadsEncounter lead = new ObjectMapper().readValue(
                "{\"firstname\":\"Ada\",\"website\":\"https://acme.test\",\"unknown\":1}", LeadsEncounter.class);
        assertEquals("Ada", lead.getFirstname());
        assertEquals("https://acme.test", lead.getWebsite());
    }
}
