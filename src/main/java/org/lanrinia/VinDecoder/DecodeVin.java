/*
 * Lets the user type or scan a VIN, check its length, and show results as HTML in a web view. The
 * text box is kept upper-case by a text watcher, which uses the shared isRunning flag so that its
 * own edits don't trigger it again. decodeVIN sends valid VINs to vinFunctions based on length and
 * the tenth character. getRPOs fetches a page for the VIN, cuts a header and a two-column table
 * out of it, and shows them. Errors go to a separate error view, which validateVIN hides at the
 * start of each check.
 */
package org.lanrinia.VinDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class DecodeVin extends Activity {

	/**
	 * Set while code changes the VIN box, so afterTextChanged skips its upper-casing pass instead
	 * of calling itself again.
	 */
	Boolean isRunning = false;
    EditText	etVIN = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Set up the decode button
		etVIN = (EditText)findViewById(R.id.tbVIN);

		Button button = (Button) findViewById(R.id.btnDecode);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				decodeVIN(etVIN.getText());
			}
		});
		
		Button btnClear = (Button) findViewById(R.id.btnClearText);
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raising the flag before clearing stops the watcher from handling the empty text;
				// it is lowered again right after.
				isRunning = true;
				etVIN.setText("");
				isRunning = false;
				WebView wvResults = (WebView) findViewById(R.id.wvDecodedVin);
				wvResults.clearView();
			}
		});
		
		etVIN.addTextChangedListener(new TextWatcher( ) {

			@Override
			public void afterTextChanged(Editable s) {
				if (!isRunning) {
					isRunning = true;
					EditText etVinBox = (EditText) findViewById(R.id.tbVIN);
					// The caret position is saved because setText moves it, and it is restored
					// afterwards so typing continues where it was.
					int curLoc = etVinBox.getSelectionStart();
					// This setText calls afterTextChanged again, but isRunning is already true, so
					// that call does nothing.
					etVinBox.setText(etVinBox.getText().toString().toUpperCase());
					etVinBox.setSelection(curLoc);
					isRunning = false;
				}	
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// This is required but unimplemented
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This is required but unimplemented
			}
		});
		
    }
    
    public void doScan(View view) {
    	IntentIntegrator.initiateScan(this);
    }
 
    public void getRPOs(View view) {
    	String strURL, strVIN;
    	String strHTML, strResult, strLine;
    	
    	// Checked first so an offline device gets a message instead of a failed request.
    	if (isOnline() == false) {
    		showError("Device not on-line, can't retreive data");
    		return;
    	}
    	EditText etextVIN = (EditText)findViewById(R.id.tbVIN);
    	
    	strVIN = etextVIN.getText().toString();
    	
    	if (validateVIN(strVIN)) {
    		try {
    			// The base address comes from the rpo.url system property, with the default used
    			// when it is not set; the VIN is URL-encoded as the vin query parameter.
    			strURL = System.getProperty("rpo.url", "http://www.compnine.com/vid.php") + "?vin=" + URLEncoder.encode(strVIN, "UTF-8");
    		} catch (UnsupportedEncodingException e) {
    			showError(e.getMessage());
    			return;
    		}
    		
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpGet httpGet = new HttpGet(strURL);
            // We get the response from the server
            HttpResponse response;
			try {
				response = httpClient.execute(httpGet, localContext);
			} catch (ClientProtocolException e) {
				showError(e.getMessage());
				return;
			} catch (IOException e) {
				showError(e.getMessage());
				return;
			}
            strResult = "";
            // Let us read the response using a stream
            BufferedReader rd;
			try {
				rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			} catch (IllegalStateException e) {
				showError(e.getMessage());
				return;
			} catch (IOException e) {
				showError(e.getMessage());
				return;
			}
            
            // Read the response line by line
            try {
				while ((strLine = rd.readLine()) != null) {
				    strResult += strLine + "\n";
				}
			} catch (IOException e) {
				showError(e.getMessage());
				return;
			} finally {
				// The connection manager is shut down whether or not reading succeeds.
				httpClient.getConnectionManager().shutdown();
			}
			
			// A page without the "class=style1" marker carries the RPO table
			int intIndex = strResult.indexOf("class=style1");
			if (intIndex == -1) {
				// The header text runs from the box_header div to its first closing div. For
				// example "<div class="box_header"><h1>Camaro</h1>" becomes "<div
				// class="box_header">Camaro<br />".
				intIndex = strResult.indexOf("<div class=\"box_header\">");
				int intEnd = strResult.indexOf("</div>", intIndex);
				// The status line is added to the error so that a reply without a header or a
				// closing div can be diagnosed.
				if (intIndex == -1 || intEnd == -1) {
					showError("Unexpected reply from the RPO site: " + response.getStatusLine());
					return;
				}
				strHTML = strResult.substring(intIndex, intEnd);
				strHTML = strHTML.replaceAll("<h1>", "");
				strHTML = strHTML.replaceAll("</h1>", "<br />");
				strHTML += "<table border='1'><th>RPO</th><th>Description</th>";
				// Table parsing starts after the "Matches" header cell and stops at the next
				// closing table tag.
				intIndex = strResult.indexOf("Matches</th>");
				int intFinish = strResult.indexOf("</table>", intIndex);
				
				// The loop goes on while a "<td>" still lies after the current position and before
				// the table's end. Each pass handles one row of three cells.
				while(intIndex != -1 && strResult.lastIndexOf("<td>", intFinish) > intIndex) {
					strHTML += "<tr>";
					// Searching from intIndex + 4 moves past the current "<td>" so the next cell
					// is found. The substring keeps its opening "<td>".
					intIndex = strResult.indexOf("<td>", intIndex + 4);
					intEnd = strResult.indexOf("</td>", intIndex + 4);
					strHTML += strResult.substring(intIndex, intEnd) + "</td>";
					
					intIndex = strResult.indexOf("<td>", intIndex + 4);
					intEnd = strResult.indexOf("</td>", intIndex + 4);
					strHTML += strResult.substring(intIndex, intEnd) + "</td>";
					
					// The third cell of the row is skipped and not copied. A row A|B|C becomes
					// "<tr><td>A</td><td>B</td></tr>".
					intIndex = strResult.indexOf("<td>", intIndex + 4);
					intEnd = strResult.indexOf("</td>", intIndex + 4);
					strHTML += "</tr>";
				}
				
				strHTML += "</table>";
				strHTML += "RPOs courtesy of compnine.com";
				showHTML(strHTML);
			}
			else {
				// The VIN is HTML-encoded because it is inserted into markup shown in the web
				// view.
				strHTML = "No RPO information found for " + TextUtils.htmlEncode(strVIN);
				strHTML += "<br /><br />Note: RPO list is only available for 90-92 and Canadian F-bodies";
				showHTML(strHTML);
			}
    	}
    }
    
    /**
     * Makes the error view visible. It stays visible until validateVIN hides it again.
     */
    private void showError(String error) {
    	TextView tvError = (TextView)findViewById(R.id.tvError);
    	tvError.setVisibility(View.VISIBLE);
    	tvError.setText(error);
    	
    }

	public void vinDecode(View view) {

	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Returns null for results that did not come from the scanner, so other activity results
		// are ignored.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (scanResult != null) {
			// handle scan result
			etVIN.setText(scanResult.getContents());
		}
	}
    
    public boolean validateVIN(String strVIN) {
    	String strError = "";
    	TextView tvError = (TextView)findViewById(R.id.tvError);
		
		// Any earlier error is hidden first, so only the result of this check is shown.
		tvError.setVisibility(View.GONE);
		
		// Only lengths 17 and 13 are accepted; for example, a 16-character input shows "current
		// length is 16".
		if ((strVIN.length() != 17) && (strVIN.length() != 13)) {
			strError = "Please verify that the VIN is 17 or 13 digits in length, current length is " + strVIN.length();
		}
		
		if (strError.equals("")) {
			return true;
		}	
		else
		{
			tvError.setVisibility(View.VISIBLE);
			tvError.setText(strError);
			return false;
		}
    }
    
    // Invoked when the button is clicked
    public void decodeVIN(Editable eVIN) {
		// Upper-cased here as well, so the year letter matches even if the watcher has not run.
		String strVIN = eVIN.toString().toUpperCase();
		String strYearCode;
		String strHTML;
		
		if (validateVIN(strVIN)) {
			strHTML = "";
			// The tenth character, at index 9, is the year code; it is used only for 17-character
			// VINs.
			strYearCode = strVIN.substring(9, 10);
			
			if (strVIN.length() == 17) {
			    // C to E go to early, F and G go to mid, H to N go to late, and any other letter
			    // shows "Year unknown".
			    if ( strYearCode.equals("C") || strYearCode.equals("D")||strYearCode.equals("E")) {
			        strHTML = vinFunctions.early(strVIN);
			    } else if ( strYearCode.equals("F") || strYearCode.equals("G")) {
			        strHTML = vinFunctions.mid(strVIN);
			    } else if (    strYearCode.equals("H") || strYearCode.equals("J")||strYearCode.equals("K")
			    		    || strYearCode.equals("L")||strYearCode.equals("M")||strYearCode.equals("N")) {
			        strHTML = vinFunctions.late(strVIN);
			    } else {
			        strHTML = "Year unknown";
			    }
			} else if (strVIN.length() == 13) {
				// A 13-character VIN is passed to firstGen, and its year code is not used.
				strHTML = vinFunctions.firstGen(strVIN);
			}
			showHTML(strHTML);
        }
	}
    
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True while the active network is connected or connecting. With no active network,
        // netInfo is null and the method returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
   }
    
    private void showHTML(String strSource) {
    	String strHTML;
    	WebView webview = (WebView)findViewById(R.id.wvDecodedVin);
    	
		strHTML = "<html><body>";
		strHTML += strSource;
		strHTML += "</body></html>";
		// The fragment is wrapped in a full html/body page and loaded as UTF-8 text/html with no
		// base URL, which replaces what was shown before.
		webview.loadDataWithBaseURL(null, strHTML, "text/html", "utf-8" , null);
    }
}
