/*
 * Builds event 1's badge layout and country list, then parses the file's text as a QR code and
 * picks the lead constructor by the parsed type. Address book results, from vCard or MECARD text,
 * use the address book constructor and the vCard column set; any other result goes through the
 * badge layout. The same flag chooses which header and row are printed, both with the default
 * separator that a null argument gives.
 */
package com.alsadex;

import com.alsadex.dao.DaoSession;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQRCodeFields;
import com.alsadex.models.ListElement;
import com.alsadex.models.ListItem;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: does what the scan screen does with the text of the file named by -Dscan, then
 * prints the lead and its CSV. Run it with: mvn -q test -Dtest=LeadsExample -Dscan=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsExample {

    @Test
    public void scan() throws Exception {
        // The event id is set before the session is fetched, since each event id gets its own
        // database.
        Application.getInstance().setEvtId(1L);
        DaoSession daoSession = Application.getInstance().getDaoSession(Application.getInstance().getEvtId());
        // Segments 0 to 5 give badge, first name, last name, company, email and country;
        // orderExport puts the last name column before the first name, and country keys are looked
        // up in the countries list.
        daoSession.getLeadsQRCodeFieldsDao().insertInTx(
                new LeadsQRCodeFields(null, 0, "badge", "Badge", true, 1, null),
                new LeadsQRCodeFields(null, 1, "firstname", "First name", true, 3, null),
                new LeadsQRCodeFields(null, 2, "lastname", "Last name", true, 2, null),
                new LeadsQRCodeFields(null, 3, "company", "Company", true, 4, null),
                new LeadsQRCodeFields(null, 4, "email", "Email", true, 5, null),
                new LeadsQRCodeFields(null, 5, "country", "Country", true, 6, "countries"));
        // Only FR is translated, to France; other country keys stay as scanned.
        daoSession.getListItemDao().insert(new ListItem("countries"));
        daoSession.getListElementDao().insert(new ListElement(null, "countries", "FR", "France"));

        // The whole file is read as UTF-8; without -Dscan the property is null and Paths.get
        // throws.
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("scan"))), StandardCharsets.UTF_8);
        ParsedResult code = ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // True for vCard and MECARD text; this one flag selects both the constructor and the CSV
        // column set.
        boolean vCard = code instanceof AddressBookParsedResult;
        LeadsEncounter lead = vCard ? new LeadsEncounter((AddressBookParsedResult) code) : new LeadsEncounter(code);

        System.out.println(lead);
        System.out.println(lead.generateCSVHeader(null, vCard));
        System.out.println(lead.generateCSVString(null, vCard));
    }
}
