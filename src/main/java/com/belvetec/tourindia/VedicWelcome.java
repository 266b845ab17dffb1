/*
 * Opens with the layout hidden, then a background task makes two SOAP calls for the current
 * enterprise id. The fun facts fill the title, the text and both logos, and the advertisements
 * list is stored in VedicConfigUrl for the other screens. The enterprise id comes from
 * VedicConfigUrl unless the starting intent carries one. Every button shares onClick, which builds
 * one Bundle of enterprise id, header logo, level and title, then picks the next screen by the
 * clicked view's id. The header logo and title stay null until onPostExecute runs, so a click
 * before then passes nulls on.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.jaxws.VedicFunfactsList_ReturnType;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The launcher and every screen's "Home": shows the enterprise's name, logo and fun facts, loads
 * the advertisements that the other screens' banners show, and leads to the regions, the sites
 * filter, the map, the calendar and the support page.
 */
public class VedicWelcome extends Activity implements OnClickListener {
	/**
	 * Both SOAP calls use this action and this namespace against the url from VedicConfigUrl.
	 */
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	/**
	 * Initialised from configUrl, so configUrl must stay declared above this line: Java runs field
	 * initialisers in order, and a later declaration would leave configUrl null here.
	 */
	private final String url = configUrl.getUrl();
	/**
	 * The configured default; onCreate may replace it from the intent before the task reads it.
	 */
	private int enterpriseIdStore = configUrl.getEnterpriseId();
	/**
	 * Filled by the fun-facts call in the background and read in onPostExecute. AsyncTask runs
	 * those two steps in order, so no locking is used.
	 */
	private VedicFunfactsList_ReturnType funfactsAllDataList = new VedicFunfactsList_ReturnType();
	private String headerLogoStringStore;
	private String pageTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which Android enforces with an
		// exception; the title layout is then installed after the content view.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicwelcome);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);

		// Screens that go Home put the enterprise id; the launcher starts with none.
		Bundle bundleObject = getIntent().getExtras();
		// The containsKey test keeps the configured id when the extras lack this key, because
		// getInt would otherwise return 0.
		if (bundleObject != null && bundleObject.containsKey("enterpriseId")) {
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
		}
		// Kept hidden until onPostExecute has set the texts and logos, so a half-filled page never
		// shows.
		findViewById(R.id.lyoutid).setVisibility(View.INVISIBLE);
		findViewById(R.id.title1).setOnClickListener(this);
		findViewById(R.id.home).setOnClickListener(this);
		findViewById(R.id.sites).setOnClickListener(this);
		findViewById(R.id.map).setOnClickListener(this);
		findViewById(R.id.calender).setOnClickListener(this);
		Button supportEnterpriseButton = (Button) findViewById(R.id.supportid);
		// equalsIgnoreCase accepts any casing of "Yes". Any other value sets the button GONE, so
		// it takes no space in the layout.
		if (configUrl.getSupport_Enterprise_Button().equalsIgnoreCase("Yes")) {
			supportEnterpriseButton.setText(configUrl.getSupport_Enterprise_Button_WelcomePage_Text());
			supportEnterpriseButton.setOnClickListener(this);
		} else {
			supportEnterpriseButton.setVisibility(View.GONE);
		}
		((Button) findViewById(R.id.home)).setText(configUrl.getRegions_Prompt());
		((Button) findViewById(R.id.sites)).setText(configUrl.getSites_Prompt());
		// Started last, after enterpriseIdStore has its final value, because call() reads that
		// value on the background thread.
		new welcomeRefresher().execute();
	}

	private class welcomeRefresher extends AsyncTask<Void, Void, Void> {
		/**
		 * Created with the task, so each execute() gets its own dialog, shown before the
		 * background work and dismissed after it.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicWelcome.this);

		@Override
		protected void onPreExecute() {
			spinnerDialog.setMessage("Loading...");
			spinnerDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The two calls have separate try blocks so that a failed fun-facts call does not stop
			// the advertisements from loading.
			try {
				SoapObject response = call("vedicFunfactsList");
				for (int funfactsLoop = 0; funfactsLoop < response.getPropertyCount(); funfactsLoop++) {
					SoapObject pojoSoap = (SoapObject) response.getProperty(funfactsLoop);
					// Every row overwrites the same holder, so with several rows only the last
					// row's values show; with no rows, the holder keeps the values it started
					// with.
					funfactsAllDataList.setWelcomePageName(pojoSoap.getProperty("welcomePageName").toString());
					funfactsAllDataList.setWelcomePageFunfacts(pojoSoap.getProperty("welcomePageFunfacts").toString());
					funfactsAllDataList.setWelcomePageLogo(pojoSoap.getProperty("welcomePageLogo").toString());
					funfactsAllDataList.setHeaderLogo(pojoSoap.getProperty("headerLogo").toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Every screen's banner reads this list, so it is stored even when the call fails.
			ArrayList<VedicAdvertisementsList_ReturnType> advertisementsAllDataList = new ArrayList<VedicAdvertisementsList_ReturnType>();
			try {
				SoapObject response = call("vedicAdvertisementsList");
				for (int advertisementLoop = 0; advertisementLoop < response.getPropertyCount(); advertisementLoop++) {
					SoapObject pojoSoap = (SoapObject) response.getProperty(advertisementLoop);
					VedicAdvertisementsList_ReturnType pojo = new VedicAdvertisementsList_ReturnType();
					// A row that lacks any of these properties throws, ending the loop through the
					// catch while keeping the rows already added.
					pojo.setAdvertisementId(pojoSoap.getProperty("advertisementId").toString());
					pojo.setAdvertisementImage(pojoSoap.getProperty("advertisementImage").toString());
					pojo.setAdvertisementUrl(pojoSoap.getProperty("advertisementUrl").toString());
					pojo.setAdvertisementFileName(pojoSoap.getProperty("advertisementFileName").toString());
					advertisementsAllDataList.add(pojo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			VedicConfigUrl.setAdvertisementsListStore(advertisementsAllDataList);
			return null;
		}

		/**
		 * Builds a SOAP 1.1 request named methodName in nameSpace, posts it to url and returns the
		 * response body. Network and parse errors propagate to doInBackground.
		 */
		private SoapObject call(String methodName) throws Exception {
			SoapObject request = new SoapObject(nameSpace, methodName);
			// arg0 is the only parameter, the enterprise id, for both methods.
			request.addProperty("arg0", enterpriseIdStore);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			HttpTransportSE httpTransport = new HttpTransportSE(url);
			httpTransport.call(soapAction, envelope);
			// A body that is not a SoapObject fails this cast with ClassCastException, which the
			// caller's catch handles like any other failure.
			return (SoapObject) envelope.bodyIn;
		}

		@Override
		protected void onPostExecute(Void result) {
			spinnerDialog.dismiss();
			// Kept in fields because onClick passes both to every next screen; until this point
			// they are null.
			pageTitle = funfactsAllDataList.getWelcomePageName();
			headerLogoStringStore = funfactsAllDataList.getHeaderLogo();
			((TextView) findViewById(R.id.title)).setText(pageTitle);
			((TextView) findViewById(R.id.enterprise)).setText(funfactsAllDataList.getWelcomePageFunfacts());
			// A logo that is missing or fails to decode is only logged.
			try {
				// The header logo is decoded first, and both decodes share one try, so a header
				// logo that fails (including a null string) also skips the welcome logo.
				byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
				((ImageView) findViewById(R.id.navigationlogoid)).setImageBitmap(BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length));
				byte[] welcomeLogoByteStore = Base64.decode(funfactsAllDataList.getWelcomePageLogo());
				// Wrapping the bitmap with this screen's resources gives the drawable the display
				// density, so it scales for the screen.
				findViewById(R.id.lyoutid).setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(welcomeLogoByteStore, 0, welcomeLogoByteStore.length)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Made visible whatever happened above, so a failed load still leaves the buttons
			// usable.
			findViewById(R.id.lyoutid).setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View view) {
		// Every click sends the same base extras, and the switch adds only what the chosen screen
		// needs.
		Bundle bundleObject = new Bundle();
		bundleObject.putInt("enterpriseId", enterpriseIdStore);
		bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
		// Level ENTERPRISES, with the enterprise id as a string, is the level the next screen
		// starts from.
		bundleObject.putString("entityLevel", "ENTERPRISES");
		bundleObject.putString("entityLevelId", String.valueOf(enterpriseIdStore));
		bundleObject.putString("pageTitle", pageTitle);
		bundleObject.putString("pageTitleStore", pageTitle);
		Class<?> nextScreen;
		switch (view.getId()) {
		case R.id.home:
			nextScreen = VedicRegionsList.class;
			break;
		case R.id.sites:
			// The sites filter also receives the title as siteNameStore.
			bundleObject.putString("siteNameStore", pageTitle);
			nextScreen = VedicFilterListSitesView.class;
			break;
		case R.id.map:
			// The map and the calendar both start in the BEFOREFILTER state.
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			nextScreen = VedicMapsView.class;
			break;
		case R.id.calender:
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			// "Yes" opens the month view, anything else the week view, as on the other screens.
			nextScreen = configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes") ? VedicCalendarMonthView.class : VedicCalendarWeekView.class;
			break;
		case R.id.supportid:
			// The URL comes from VedicConfigUrl. This case is reached only when onCreate made the
			// support button clickable.
			bundleObject.putString("urlSelectedStore", configUrl.getSupport_Enterprise_Url());
			nextScreen = VedicOpenUrl.class;
			break;
		// Reached by title1, the only other view this listener is set on, which opens VedicAbout.
		default:
			nextScreen = VedicAbout.class;
			break;
		}
		Intent intentObject = new Intent(getApplicationContext(), nextScreen);
		intentObject.putExtras(bundleObject);
		// Every screen is started with request code 0, so a result cannot tell which button opened
		// the screen.
		startActivityForResult(intentObject, 0);
	}
}
