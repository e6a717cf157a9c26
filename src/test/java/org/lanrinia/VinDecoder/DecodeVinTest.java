/*
 * Drives the DecodeVin activity under Robolectric the way a user would: it types into the VIN box,
 * clicks the buttons in Decode's row, and reads back either the HTML last loaded into the WebView
 * or the error view's text. Each test gets a fresh activity. The RPO tests start a local RpoSite
 * server fed by vins.txt and point the app at it through the rpo.url system property. The After
 * method clears that property.
 */
package org.lanrinia.VinDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import rpo.RpoSite;

@RunWith(RobolectricTestRunner.class)
public class DecodeVinTest {
	/**
	 * Rebuilt before every test by startApp, so no view state carries between tests.
	 */
	private DecodeVin activity;
	private EditText vinBox;

	@Before
	public void startApp() {
		// setup() drives the activity through create, start and resume, so its views exist before
		// any test touches them.
		activity = Robolectric.buildActivity(DecodeVin.class).setup().get();
		vinBox = (EditText) activity.findViewById(R.id.tbVIN);
	}

	@After
	public void forgetRpoSite() {
		// System properties are JVM-wide. Without this, a later test would still read a URL
		// pointing at a server that has already been stopped.
		System.clearProperty("rpo.url");
	}

	/** Starts the RPO site stand-in on a free port and points the app at it. */
	private HttpServer startRpoSite() throws Exception {
		HttpServer site = RpoSite.start(0, Paths.get("stubs/rpo/vins.txt"));
		// Port 0 lets the OS choose, so the real port is read back from the bound address before
		// the URL is built.
		System.setProperty("rpo.url", "http://127.0.0.1:" + site.getAddress().getPort() + "/vid.php");
		return site;
	}

	private String lookUpRpos(String vin) {
		vinBox.setText(vin);
		// Index 3 is the RPOs button. It goes through the same length check as Decode.
		button(3).performClick();
		return shown();
	}

	/** The buttons row holds Decode, Clear, Scan and RPOs, in that order. */
	private View button(int index) {
		// Buttons are found by position under Decode's parent. Reordering the layout row breaks
		// every test that calls this.
		return ((ViewGroup) activity.findViewById(R.id.btnDecode).getParent()).getChildAt(index);
	}

	private String shown() {
		ShadowWebView.LoadDataWithBaseURL last =
				shadowOf((WebView) activity.findViewById(R.id.wvDecodedVin)).getLastLoadDataWithBaseURL();
		// Null when nothing has gone through loadDataWithBaseURL, as happens when the activity
		// only shows an error.
		return last == null ? null : last.data;
	}

	private String decode(String vin) {
		vinBox.setText(vin);
		activity.findViewById(R.id.btnDecode).performClick();
		return shown();
	}

	private TextView error() {
		return (TextView) activity.findViewById(R.id.tvError);
	}

	@Test
	public void startsWithItsViews() {
		assertNotNull(vinBox);
		assertNotNull(activity.findViewById(R.id.wvDecodedVin));
		assertEquals(View.GONE, error().getVisibility());
		assertEquals("Decode", ((TextView) button(0)).getText().toString());
		assertEquals("Clear", ((TextView) button(1)).getText().toString());
		assertEquals("Scan", ((TextView) button(2)).getText().toString());
		assertEquals("RPOs", ((TextView) button(3)).getText().toString());
	}

	@Test
	public void decodesEachSeventeenCharacterLayout() {
		String early = decode("1G1AP87H8DL100001");
		assertTrue(early.contains("<td>Restraint System</td><td>A</td><td>Manual Belts</td>"));
		assertTrue(early.contains("<td>Model Year</td><td>D</td><td>1983</td>"));
		// Digit 8 matches the computed check digit, so the third column reads Match.
		assertTrue(early.contains("<td>Check Digit</td><td>8</td><td>Match</td>"));
		assertTrue(early.contains("<td>Model</td><td>P</td><td>Sport Coupe <b>OR</b> Z28</td>"));
		assertTrue(decode("1G1AS87H8DL100001").contains("<td>Model</td><td>S</td><td>Berlinetta</td>"));
		assertTrue(decode("1G2AS87H8DL100001").contains("<td>Model</td><td>S</td><td>Firebird</td>"));

		String mid = decode("1G1FP87F7GL100001");
		assertTrue(mid.contains("<td>Car Line Code</td><td>F</td><td>F-Body</td>"));
		assertTrue(mid.contains("<td>Engine</td><td>F</td><td>305 ci (5.0 L) V8 LB9 Tune Port Injection</td>"));
		assertTrue(mid.contains("<td>Check Digit</td><td>7</td><td>Match</td>"));
		assertTrue(decode("1G2FS87F7GL100001").contains("<td>Model</td><td>S</td><td>Firebird</td>"));

		String late = decode("1G2FW21E0ML200001");
		assertTrue(late.contains("<td>Restraint System</td><td>1</td><td>Manual Belts</td>"));
		assertTrue(late.contains("<td>Model Year</td><td>M</td><td>1991</td>"));
		// Here the VIN carries 0 but the computed digit is 4. The mismatch text, including its
		// spacing and bold tag, must match the activity's output exactly.
		assertTrue(late.contains("<td>Check Digit</td><td>0</td><td>Check digital does not match calculated check digit<b> 4</b></td>"));

		// For this VIN the decoder gives up and loads only a bare page, not a table.
		assertEquals("<html><body>Year unknown</body></html>", decode("2G1FP21S1AL100001"));
	}

	@Test
	public void decodesFirstGenerationVin() {
		// A 13-character VIN takes the first-generation layout, with two-digit body codes and a
		// trailing production number.
		String camaro = decode("124379N600001");
		assertTrue(camaro.contains("<td>Series</td><td>2</td><td>Camaro</td>"));
		assertTrue(camaro.contains("<td>Body</td><td>37</td><td>Sport Coupe</td>"));
		assertTrue(camaro.contains("<td>Year</td><td>9</td><td>1969</td>"));
		assertTrue(camaro.contains("<td>Plant</td><td>N</td><td>Norwood, Ohio</td>"));
		// A Camaro VIN still produces the Firebird engine row, here with its fallback text.
		assertTrue(camaro.contains("<td>Engine (Firebird)</td><td>6</td><td>Unknown First Sequence</td>"));
		assertTrue(camaro.contains("<td>Production Number</td><td></td><td>600001</td>"));

		String firebird = decode("223379U600001");
		assertTrue(firebird.contains("<td>Series</td><td>2</td><td>Firebird</td>"));
		assertTrue(firebird.contains("<td>Engine (Firebird)</td><td>6</td><td>6 cylinder, all years</td>"));
		assertTrue(firebird.contains("<td>Production Number</td><td></td><td>600001</td>"));
	}

	@Test
	public void rejectsVinOfAnotherLength() {
		// Twelve characters fail the length check, so no HTML is loaded and the error view shows
		// the length it counted.
		assertNull(decode("1G1AP87H8DL1"));
		assertEquals(View.VISIBLE, error().getVisibility());
		assertEquals("Please verify that the VIN is 17 or 13 digits in length, current length is 12",
				error().getText().toString());
		assertNull(lookUpRpos("1G1AP87H8DL10000A1"));
		assertEquals("Please verify that the VIN is 17 or 13 digits in length, current length is 18",
				error().getText().toString());
	}

	@Test
	public void typedLettersBecomeCapitals() {
		vinBox.setText("1G");
		vinBox.setSelection(1);
		// The lowercase g arrives already capitalised, so the box's input filter uppercases each
		// insertion.
		vinBox.getText().insert(1, "g");
		assertEquals("1GG", vinBox.getText().toString());
		vinBox.getText().insert(2, "a");
		assertEquals("1GAG", vinBox.getText().toString());
		// The selection starts at 1. The first insert moves it to 2 and the second to 3, so
		// capitalising must not reset the cursor.
		assertEquals(3, vinBox.getSelectionStart());
	}

	@Test
	public void clearEmptiesTheBoxAndTheResult() {
		decode("1G1AP87H8DL100001");
		button(1).performClick();
		assertEquals("", vinBox.getText().toString());
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.wvDecodedVin)).wasClearViewCalled());
	}

	@Test
	public void scannedVinLandsInTheBox() {
		button(2).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent scan = shadow.getNextStartedActivity();
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// receiveResult hands this reply to the activity's onActivityResult, as a barcode app
		// returning a CODE_39 read would.
		shadow.receiveResult(scan, Activity.RESULT_OK, new Intent()
				.putExtra("SCAN_RESULT", "1G1FP87F7GL100001").putExtra("SCAN_RESULT_FORMAT", "CODE_39"));
		assertEquals("1G1FP87F7GL100001", vinBox.getText().toString());
	}

	@Test
	public void looksUpRposOnTheSite() throws Exception {
		HttpServer site = startRpoSite();
		try {
			String known = lookUpRpos("1G1FP23F6NL155555");
			assertTrue(known.contains("RPO codes for 1G1FP23F6NL155555<br />"));
			assertTrue(known.contains("<tr><td>LB9</td><td>Engine, 5.0L V8 TPI</td></tr>"));
			assertTrue(known.contains("<tr><td>G80</td><td>Axle, limited slip</td></tr></table>"));
			// Splitting with limit -1 keeps trailing pieces, so the length minus one counts every
			// "<tr>" in the page, which here is 4.
			assertEquals(4, known.split("<tr>", -1).length - 1);

			// For an unknown VIN the site answers with the style1 page and no table, and the app
			// words that as no RPO information found.
			assertTrue(lookUpRpos("1G1FP23F6NL155556").contains("No RPO information found for 1G1FP23F6NL155556"));
		} finally {
			// A zero delay closes the socket at once, so the free port is released even when an
			// assertion fails.
			site.stop(0);
		}
	}

	@Test
	public void rpoLookupShowsWhyItFailed() throws Exception {
		HttpServer site = startRpoSite();
		// The server has no context for missing.php, so the lookup gets a 404, which the activity
		// reports with the status line.
		System.setProperty("rpo.url", System.getProperty("rpo.url").replace("vid.php", "missing.php"));
		lookUpRpos("1G1FP23F6NL155555");
		// Stopping the server here makes the next lookup hit a closed port, so the error mentions
		// the refused connection.
		site.stop(0);
		assertEquals("Unexpected reply from the RPO site: HTTP/1.1 404 Not Found", error().getText().toString());

		lookUpRpos("1G1FP23F6NL155555");
		assertEquals(View.VISIBLE, error().getVisibility());
		assertTrue(error().getText().toString().contains("refused"));

		// With no active network, the activity reports being offline before making any request. No
		// lookup in this test ever loaded HTML, so shown() stays null.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		lookUpRpos("1G1FP23F6NL155555");
		assertEquals("Device not on-line, can't retreive data", error().getText().toString());
		assertNull(shown());
	}
}
