/*
 * Shows one event's details. onCreate reads the launching intent's extras and sends the event id
 * in a SOAP request. It keeps the last returned record's description, notes, location, level id
 * and type, and its raw start and end strings, and turns those strings into "MMM dd, yyyy
 * hh:mm:ssAM" text. getParameters then converts the same strings into DateTime values that
 * createEvent inserts into the user's Google calendar on a worker thread. It retries after a 401
 * and finishes the activity when done. The menu, click handlers and advertisement flipper start
 * other activities, passing on the enterprise id, header logo string and entity level taken from
 * the extras.
 */
package com.belvetec.tourindia;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventDateTime;
import com.belvetec.jaxws.VedicEventDetails_ReturnType;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicEventDetails extends Activity implements OnClickListener  , CustomMenu.OnMenuItemSelectedListener {

	/**
	 * Views looked up in onCreate; eventImageDisplay and videoButtonEnableFormat are TextViews
	 * used as buttons and routed through onClick.
	 */
	private TextView pageTitleDisplay, aboutTitle,eventImageDisplay,videoButtonEnableFormat;
	private TextView eventNameDisplay,eventLevelDisplay,eventNotesDisplay;
	private TextView eventStartDateTimeDisplay,eventEndDateTimeDisplay;
	/**
	 * Found and shown or hidden only in advertisers, depending on whether the shared advertisement
	 * list has entries.
	 */
	public TextView advertisementSeparatorDisplay;

	//Custom Menu
	private CustomMenu customMenu;
	/**
	 * Ids compared in MenuItemSelectedEvent; loadMenuItems adds items with ids 1, 2 and 4.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;

	/**
	 * pageTitle comes from the extras and is passed on to the calendar, more and advertisement
	 * screens; customBackButtonDataStore is passed to the map screen as "enterpriseNamestore".
	 */
	private String pageTitle,customBackButtonDataStore;
	String urlSelectedStore;

	/**
	 * siteIdStore holds the "eventId" extra and is forwarded to the slide shows under the key
	 * "siteId"; either value is 0 when the extra is absent.
	 */
	private int enterpriseIdStore,siteIdStore;
	private Button addToGoogleCalendarButton,eventRegisterButton;

	/**
	 * The two raw date strings must look like "2013-06-24T14:05:09+05:30" (date, "T", HH:mm:ss,
	 * then an optional signed offset), as every parser in this class splits them that way.
	 */
	private String eventDescriptionStore01,eventDescriptionStore02,eventNotesStore,eventLocationStore,eventEndDateTimeStore01,eventStartDateTimeStore;

	/**
	 * Start and end instants set by getParameters and read by createEvent's worker thread; they
	 * stay null when getParameters is not run.
	 */
	private DateTime dateTimeObject,dateTimeObject01;

	MediaPlayer mediaPlayer;
	/**
	 * A Handler created with no arguments binds to the creating thread's looper, so createEvent
	 * can post the dialog dismissal and finish() back from its worker thread.
	 */
	private Handler handler = new Handler();

	/**
	 * SOAP namespace and action sent with the request built in onCreate.
	 */
	private static final String nameSpace = "http://tourindia.com/";
	private static final String soapAction = "MapAppWebServices";

	/**
	 * Read when the activity object is constructed, before onCreate; url is the SOAP endpoint used
	 * by the request transport.
	 */
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	String areasPromptStore=configUrl.getAreas_Prompt();
	String sitesPromptStore=configUrl.getSites_Prompt();
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	private final String  url  = configUrl.getUrl();
	private String 	 methodName = "vedicEventDetails"; 

	/**
	 * entityLevel and entityLevelId come from the extras, while levelType and entityLevelId01 come
	 * from the SOAP reply and are used only by openmapactivity.
	 */
	private String headerLogoStringStore = null,levelType,entityLevel,entityLevelId,entityLevelStore,entityLevelId01,entityLevelIdStore;

	/**
	 * Holds the decoded header logo, and is then overwritten by each advertisement bitmap in
	 * advertisers.
	 */
	private Bitmap headerLogoBitmapStore; 

	private ViewFlipper viewFlipper;
	/**
	 * Extra key under which createEvent stores the failure message in its result intent.
	 */
	public static final String staticMessageStore = "MESSAGE";
	/**
	 * Null whenever no progress dialog is open; createEvent opens it only if it is null, so
	 * retries reuse the first dialog.
	 */
	private ProgressDialog spinnerDialog = null;
	/**
	 * Written first with the start text and then overwritten with the end text.
	 */
	private String timeFormatComplete;

	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	Context context;
	String fileNameStore;
	String fileNameExtensionStore;
	/**
	 * Parts of the last file name split on dots; the final part is the extension.
	 */
	private String[] fileNameFormatStore;
	/**
	 * Parallel lists filled in advertisers, meant to be indexed by the same position as the shared
	 * advertisement list.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();

	/**
	 * Runs every step in order on the calling thread: view lookups, extras, the SOAP request, the
	 * start/end text, the header logo, the calendar DateTimes, the button listener, the menu and
	 * the advertisements. Each risky step has its own catch, so a failure leaves its fields null
	 * and the rest still runs.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android refuses the
		// request at runtime.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vediceventdetails);
		// Window.FEATURE_CUSTOM_TITLE must have been requested before this
		  getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation );
		// Kept for building advertisement ImageViews in advertisers.
		context = this;
		addToGoogleCalendarButton = (Button) findViewById(R.id.addtocalendar);
		addToGoogleCalendarButton.setOnClickListener(this);

		eventRegisterButton = (Button) findViewById(R.id.registerEv);
		eventRegisterButton.setOnClickListener(this);

		eventImageDisplay = (TextView)findViewById(R.id.imgEv);
		videoButtonEnableFormat = (TextView)findViewById(R.id.videolinkEv);
		// Only "No", in any case, hides the media button; INVISIBLE keeps its space in the layout,
		// and any other value shows it.
		if(configUrl.getMedia_Button().equalsIgnoreCase("No")){
			videoButtonEnableFormat.setVisibility(View.INVISIBLE);
		}else{
			videoButtonEnableFormat.setVisibility(View.VISIBLE);
		}

		eventImageDisplay.setOnClickListener(this);
		videoButtonEnableFormat.setOnClickListener(this);

		pageTitleDisplay=(TextView)findViewById(R.id.title);
		aboutTitle = (TextView)findViewById(R.id.title1);
		eventLevelDisplay =(TextView)findViewById(R.id.levelname);
		eventStartDateTimeDisplay=(TextView)findViewById(R.id.sdate);
		eventEndDateTimeDisplay=(TextView)findViewById(R.id.enddate);
		eventNameDisplay=(TextView)findViewById(R.id.evname);
		eventNotesDisplay=(TextView)findViewById(R.id.evdetail);

		Bundle bundleObject = getIntent().getExtras();

		// Missing keys yield 0 for getInt and null for getString, so absent extras do not throw
		// here.
		if (bundleObject != null) {
			try{
				siteIdStore = bundleObject.getInt("eventId");
				pageTitle = bundleObject.getString("pageTitle");
				headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
				enterpriseIdStore=bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");
				entityLevelStore = entityLevel;
				entityLevelId = bundleObject.getString("entityLevelId");
				entityLevelIdStore = entityLevelId;
				customBackButtonDataStore = bundleObject.getString("customBackButtonDataStore");
			}catch (Exception e)
			{ e.printStackTrace();}
		}

		// The same "eventId" extra is read again as the request argument.
		int eventIdStore = bundleObject.getInt("eventId"); 


		aboutTitle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intentObject = new Intent(getApplicationContext(), VedicAbout.class);
				startActivity(intentObject);
			}
		});

		// Any failure in the request or in parsing the reply is caught at the end of this block,
		// so the store fields it sets stay null.
		try{	

			SoapObject request = new SoapObject(nameSpace, methodName);

			// The id is sent as its decimal string under the parameter name "arg0".
			request.addProperty("arg0",String.valueOf(eventIdStore));

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);

			HttpTransportSE androidTransport01 = new HttpTransportSE(url);
			androidTransport01.debug = true;

			VedicConfigUrl.call(androidTransport01, soapAction, envelope);

			// bodyIn is the deserialized response body; each of its properties is one event
			// record.
			SoapObject response01 = (SoapObject) envelope.bodyIn;
			VedicEventDetails_ReturnType eventsAllDataList= new VedicEventDetails_ReturnType();
			VedicEventDetails_ReturnType object;

			// Each pass overwrites eventsAllDataList, so only the last record is kept; with zero
			// records the store fields are read from a fresh, unfilled object.
			for (int r = 0; r < response01.getPropertyCount(); r++) {
				SoapObject pojoSoap = (SoapObject) response01.getProperty(r);

				object = new VedicEventDetails_ReturnType();
				object.setEventDescription(pojoSoap.getProperty("eventDescription").toString());
				object.setEventNotes(pojoSoap.getProperty("eventNotes").toString());
				// eventLocation is handled as optional: if reading it throws, the error is printed
				// and the record keeps no location.
				try{
					object.setEventLocation(pojoSoap.getProperty("eventLocation").toString());
					System.out.println("Location name"+object.getEventLocation());

				}catch(Exception e){e.printStackTrace();}
				object.setEventLevelId(pojoSoap.getProperty("eventLevelId").toString());
				object.setEventLevelType(pojoSoap.getProperty("eventLevelType").toString());

				// The start value is read again below for the start display, by getParameters,
				// and passed on as "sdate".
				eventStartDateTimeStore = pojoSoap.getProperty("eventStartDateTime").toString();
				// Example "2013-06-24T14:05:09+05:30": the date becomes "24/06/2013", and the time
				// splits on "-" then ":" into 14, 05, 09+05, 30. Only the first two parts are
				// read, so a "+" or a "-" offset both work; seconds stay 0 and the date is parsed
				// in the default time zone.
				String[] dateFormatCustomArray06 = eventStartDateTimeStore.split("T");
				String[] dateFormatCustomArray04 = dateFormatCustomArray06[0].split("-");//2013-06-24

				String[] dateFormatCustomArray18 = (dateFormatCustomArray06[1].split("-"))[0].split(":");

				String dateFormatCustomString = dateFormatCustomArray04[2]+"/"+ dateFormatCustomArray04[1]+"/"+ dateFormatCustomArray04[0];

				DateFormat dateFormatObject = new SimpleDateFormat("dd/MM/yyyy");
				Date dateObject03 = new Date();
				dateObject03 = dateFormatObject.parse(dateFormatCustomString);
				dateObject03.setHours(Integer.parseInt(dateFormatCustomArray18[0]));
				dateObject03.setMinutes(Integer.parseInt(dateFormatCustomArray18[1]));
				object.setEventStartDateTime(dateObject03);

				// The end string goes through the same steps as the start string.
				eventEndDateTimeStore01 = pojoSoap.getProperty("eventEndDateTime").toString();
				String[] dateFormatCustomArray09 = eventEndDateTimeStore01.split("T");
				String[] dateFormatCustomArray08 = dateFormatCustomArray09[0].split("-");//2013-06-24

				String[] dateFormatCustomArray11 = (dateFormatCustomArray09[1].split("-"))[0].split(":");

				String dateFormatCustomString01 = dateFormatCustomArray08[2]+"/"+ dateFormatCustomArray08[1]+"/"+ dateFormatCustomArray08[0];

				DateFormat dateFormatObject01 = new SimpleDateFormat("dd/MM/yyyy");
				Date dateObject02 = new Date();
				dateObject02 = dateFormatObject01.parse(dateFormatCustomString01);
				dateObject02.setHours(Integer.parseInt(dateFormatCustomArray11[0]));
				dateObject02.setMinutes(Integer.parseInt(dateFormatCustomArray11[1]));
				object.setEventEndDateTime(dateObject02);

				// Last record wins; earlier records are discarded.
				eventsAllDataList = object;
			}

			eventDescriptionStore01=eventsAllDataList.getEventDescription();
			eventNotesStore=eventsAllDataList.getEventNotes();
			System.out.println("Notes"+eventNotesStore);
			eventLocationStore =eventsAllDataList.getEventLocation();
			entityLevelId01=eventsAllDataList.getEventLevelId();
			levelType=eventsAllDataList.getEventLevelType();
			System.out.println("@@@@@@@@@@@@@Location name-----------------"+eventLocationStore);



		}catch(Exception e){e.printStackTrace();}

		eventLevelDisplay.setText(eventLocationStore);
		eventLevelDisplay.setCursorVisible(false);

		// With no reply the start and end views stay unset.
		try {
		// Example "2013-06-24T14:05:09+05:30": year 2013, zero-based month 5, day 24. Splitting
		// "14:05:09+05:30" on "+" gives 14, 5, 9. A "-04:00" offset makes the seconds part
		// "09-04", which fails to parse, so the catch splits on "-" instead.
		String[] dateFormatCustomArray12 = eventStartDateTimeStore.split("T");
		String[] dateFormatCustomArray = dateFormatCustomArray12[0].split("-");//2013-06-24

		int eventYearStore = Integer.parseInt(dateFormatCustomArray[0]);
		int eventMonthStore = Integer.parseInt(dateFormatCustomArray[1]) - 1;
		int eventDayStore = Integer.parseInt(dateFormatCustomArray[2]);

		int eventTimeHoursStore, eventTimeMinutesStore, eventTimeSecondsStore;
		try {
			String[] dateFormatCustomArray20 = (dateFormatCustomArray12[1].split("\\+"))[0].split(":");
			eventTimeHoursStore = Integer.parseInt(dateFormatCustomArray20[0]);
			eventTimeMinutesStore = Integer.parseInt(dateFormatCustomArray20[1]);
			eventTimeSecondsStore = Integer.parseInt(dateFormatCustomArray20[2]);
		} catch (Exception e) {
			String[] dateFormatCustomArray20 = (dateFormatCustomArray12[1].split("-"))[0].split(":");
			eventTimeHoursStore = Integer.parseInt(dateFormatCustomArray20[0]);
			eventTimeMinutesStore = Integer.parseInt(dateFormatCustomArray20[1]);
			eventTimeSecondsStore = Integer.parseInt(dateFormatCustomArray20[2]);
		}
		String timeFormatAmPm = "true";
		// 24-hour to 12-hour: 13 to 23 lose 12 and are PM, 12 stays 12 PM, 0 becomes 12 AM, 1 to
		// 11 are AM. So 14:05:09 ends as "Jun 24, 2013 02:05:09PM".
		if (eventTimeHoursStore > 12) {
			timeFormatAmPm = "false";
			eventTimeHoursStore = eventTimeHoursStore - 12;
		} else if (eventTimeHoursStore == 12) {
			timeFormatAmPm = "false";
		} else if (eventTimeHoursStore == 0) {
			eventTimeHoursStore = 12;
		}
		// The Date(int, int, int) constructor takes the year minus 1900 and a zero-based month,
		// which is why the month was reduced by one above.
		Date dateObject = new Date(eventYearStore - 1900, eventMonthStore, eventDayStore);
		// "MMM" uses the default locale's short month name.
		SimpleDateFormat dateFormatSimple = new SimpleDateFormat("MMM dd, yyyy");
		String eventStartDateDisplay = dateFormatSimple.format(dateObject);
		String timeFormatAmPmStore;
		if (timeFormatAmPm.equalsIgnoreCase("true")) {
			timeFormatAmPmStore = "AM";
		} else {
			timeFormatAmPmStore = "PM";
		}
		String eventHourStore;
		// Hours and seconds are zero-padded to two digits, and the minutes branches below pad them
		// too, so every field is two digits.
		if (eventTimeHoursStore < 10) {
			eventHourStore = "0" + eventTimeHoursStore;
		} else {
			eventHourStore = String.valueOf(eventTimeHoursStore);
		}
		String timeSecondsStore;
		if (eventTimeSecondsStore < 10) {
			timeSecondsStore = "0" + eventTimeSecondsStore;
		} else {
			timeSecondsStore = String.valueOf(eventTimeSecondsStore);
		}
		if (eventTimeMinutesStore == 0) {
			timeFormatComplete = eventStartDateDisplay + " " + eventHourStore
					+ ":00:" + timeSecondsStore + timeFormatAmPmStore;
		} else {
			timeFormatComplete = eventStartDateDisplay + " " + eventHourStore
					+ ":" + (eventTimeMinutesStore < 10 ? "0" : "") + eventTimeMinutesStore + ":"
					+ timeSecondsStore + timeFormatAmPmStore;
		}

		eventStartDateTimeDisplay.setText(timeFormatComplete);
		eventStartDateTimeDisplay.setCursorVisible(false);



		// A failure while formatting the end time is caught here, so the end view simply stays
		// unset.
		try {
			// The end string is formatted exactly like the start, reusing the date variables; here
			// the date text is built before the time is parsed.
			String[] dateFormatCustomArray13 = eventEndDateTimeStore01.split("T");
			String[] dateFormatCustomArray01 = dateFormatCustomArray13[0].split("-");

			eventYearStore = Integer.parseInt(dateFormatCustomArray01[0]);
			eventMonthStore = Integer.parseInt(dateFormatCustomArray01[1]) - 1;
			eventDayStore = Integer.parseInt(dateFormatCustomArray01[2]);

			int eventTimeHoursStore01, eventTimeMinutesStore01, eventTimeSecondsStore01;

			dateObject = new Date(eventYearStore - 1900, eventMonthStore, eventDayStore);
			dateFormatSimple = new SimpleDateFormat("MMM dd, yyyy");

			String eventEndDateDisplay = dateFormatSimple.format(dateObject);

			try {
				String[] dateFormatCustomArray21 = (dateFormatCustomArray13[1].split("\\+"))[0].split(":");
				eventTimeHoursStore01 = Integer.parseInt(dateFormatCustomArray21[0]);
				eventTimeMinutesStore01 = Integer.parseInt(dateFormatCustomArray21[1]);
				eventTimeSecondsStore01 = Integer.parseInt(dateFormatCustomArray21[2]);
			} catch (Exception e) {
				String[] dateFormatCustomArray21 = (dateFormatCustomArray13[1].split("-"))[0].split(":");
				eventTimeHoursStore01 = Integer.parseInt(dateFormatCustomArray21[0]);
				eventTimeMinutesStore01 = Integer.parseInt(dateFormatCustomArray21[1]);
				eventTimeSecondsStore01 = Integer.parseInt(dateFormatCustomArray21[2]);
			}
			String timeFormatAmPm01 = "true";
			if (eventTimeHoursStore01 > 12) {
				timeFormatAmPm01 = "false";
				eventTimeHoursStore01 = eventTimeHoursStore01 - 12;
			} else if (eventTimeHoursStore01 == 12) {
				timeFormatAmPm01 = "false";
			} else if (eventTimeHoursStore01 == 0) {
				eventTimeHoursStore01 = 12;
			}
			String timeFormatAmPmStore01;
			if (timeFormatAmPm01.equalsIgnoreCase("true")) {
				timeFormatAmPmStore01 = "AM";
			} else {
				timeFormatAmPmStore01 = "PM";
			}
			String timeHoursStore;
			if (eventTimeHoursStore01 < 10) {
				timeHoursStore = "0" + eventTimeHoursStore01;
			} else {
				timeHoursStore = String.valueOf(eventTimeHoursStore01);
			}
			String endTimeSecondsStore01;
			if (eventTimeSecondsStore01 < 10) {
				endTimeSecondsStore01 = "0" + eventTimeSecondsStore01;
			} else {
				endTimeSecondsStore01 = String.valueOf(eventTimeSecondsStore01);
			}
			if (eventTimeMinutesStore01 == 0) {
				timeFormatComplete = eventEndDateDisplay + " " + timeHoursStore
						+ ":00:" + endTimeSecondsStore01 + timeFormatAmPmStore01;
			} else {
				timeFormatComplete = eventEndDateDisplay + " " + timeHoursStore
						+ ":" + (eventTimeMinutesStore01 < 10 ? "0" : "") + eventTimeMinutesStore01 + ":"
						+ endTimeSecondsStore01 + timeFormatAmPmStore01;
			}
			eventEndDateTimeDisplay.setText(timeFormatComplete);
			eventEndDateTimeDisplay.setCursorVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Set outside the date try blocks, so name and notes show even when date formatting
		// failed.
		eventNameDisplay.setText(eventDescriptionStore01);
		eventNameDisplay.setCursorVisible(false);

		eventNotesDisplay.setText(eventNotesStore);
		eventNotesDisplay.setCursorVisible(false);
		// Copy used as the page title for the image, video and audio screens.
		eventDescriptionStore02 = eventDescriptionStore01;

		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		try
		{
			// A null or undecodable logo string is caught, leaving headerLogoBitmapStore as it was
			// (null on first load); BitmapFactory returns null for bytes it cannot decode.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
			
		}catch (Exception e)
		{ e.printStackTrace();}
		pageTitleDisplay.setText("Event Details");

		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);

		// getParameters reads the date strings parsed above, so it has to run after the SOAP
		// block, and only when the reply gave both.
		if (eventStartDateTimeStore != null && eventEndDateTimeStore01 != null) getParameters();

		// setOnClickListener replaces the listener set earlier, so calendar-button clicks go to
		// the listener made here, not to onClick.
		setSaveButtonAction();

		// Builds the custom menu and shows it at once; the menu key shows it again later.
		customMenumethod();
		
		try{
			// Advertisement views are built only when the shared list has entries; the list is
			// read from VedicConfigUrl's static store.
			if(VedicConfigUrl.getAdvertisementsListStore().size() >0){
				advertisers();
			}

		}catch (Exception e) { e.printStackTrace();}
		
		
	}

	/**
	 * Chooses the action by comparing the clicked view's identity with the stored views; clicks on
	 * views matching none of them do nothing here.
	 */
	public void onClick(View v) {

		// Opens the image slide show for this event, tagged "EVENTS" and "IMAGE", with the raw
		// start and end strings and the location.
		if(v == eventImageDisplay)
		{
			Bundle bundleObject = new Bundle();		
			bundleObject.putInt("siteId", siteIdStore);
			bundleObject.putString("entityLevelStore", "EVENTS");
			bundleObject.putString("pageTitle", eventDescriptionStore02);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);			
			bundleObject.putString("entityObjectType", "IMAGE");
			bundleObject.putString("sdate", eventStartDateTimeStore);		
			bundleObject.putString("eventEndDateStore", eventEndDateTimeStore01);
			bundleObject.putString("location",eventLocationStore);
			Intent intentObject = new Intent(getApplicationContext(), VedicEventImageSlideShow.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		} else {


			// The register button only shows a fixed message dialog.
			if (v == eventRegisterButton) {
				final AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder( v.getContext());
				alertDialogWindowObject.setIcon(R.drawable.selected_bg).setNegativeButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						AlertDialog ad = alertDialogWindowObject.create();
						ad.cancel();
					}
				});
				alertDialogWindowObject .setMessage("Comming Soon");
				AlertDialog alert = alertDialogWindowObject.create();

				alert.show();

			} else {

				// Opens a dialog with video, audio and cancel choices; video and audio both hide
				// the dialog and then start their slide show with the same extras, differing only
				// in type and target.
				if(v == videoButtonEnableFormat){

					final Dialog mediaDialogWindowObject = new Dialog(v.getContext());
					mediaDialogWindowObject.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mediaDialogWindowObject.setContentView(R.layout.vedicmediaselection);

					Button mediaPopupVideoButton = (Button)mediaDialogWindowObject.findViewById(R.id.vid);
					mediaPopupVideoButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
					{
						Bundle bundleObject = new Bundle();		
						bundleObject.putInt("siteId", siteIdStore);
						bundleObject.putString("pageTitle", eventDescriptionStore02);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);			
						bundleObject.putString("entityObjectType", "VIDEO");
						bundleObject.putString("entityLevelStore", "EVENTS");
						bundleObject.putInt("enterpriseId",  enterpriseIdStore);
						Intent intentObject = new Intent(getApplicationContext(), VedicMainVideoSlideShow.class);


						mediaDialogWindowObject.hide();
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);
					}
					}
					);

					Button mediaPopupAudioButton = (Button)mediaDialogWindowObject.findViewById(R.id.auid);
					mediaPopupAudioButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v) 
					{
						Bundle bundleObject = new Bundle();		
						bundleObject.putInt("siteId", siteIdStore);
						bundleObject.putString("pageTitle", eventDescriptionStore02);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);			
						bundleObject.putString("entityObjectType", "AUDIO");
						bundleObject.putString("entityLevelStore", "EVENTS");
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						Intent intentObject = new Intent(getApplicationContext(), VedicMainAudioSlideShow.class);
						mediaDialogWindowObject.hide();
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);
					}
					}
					);

					Button mediaPopupCancelButton = (Button)mediaDialogWindowObject.findViewById(R.id.cncl);
					// Clears the cancel button's background, then cancels the dialog.
					mediaPopupCancelButton.setOnClickListener(new View.OnClickListener() { public void onClick(View v)
					{   v.setBackgroundColor(Color.TRANSPARENT);
					mediaDialogWindowObject.cancel();}});

					mediaDialogWindowObject.show();}

			}

		}


	}


	/**
	 * Creates the menu with this activity as both context and selection listener, 5 items per row
	 * in portrait and 8 in landscape, then loads the items and shows the menu anchored to
	 * any_old_widget; any failure is only printed.
	 */
	public void customMenumethod() {
		try {

			// Instantiate the menu
			customMenu = new CustomMenu(this, this, getLayoutInflater());

			// Optionally set a couple of properties
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);

			// Load some data into the menu
			loadMenuItems();

			// We should also find the host view, so we know where to position the
			// menu popup relative to...
			View v = findViewById(R.id.any_old_widget);

			// Display the menu popup
			customMenu.show(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * The menu key opens the custom menu and is reported as handled; every other key goes to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			doMenu();
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * Builds Home (id 1), Map (id 2) and More (id 4). The items are set only while the menu is not
	 * showing, and a failure to set them is shown in an alert carrying the exception message.
	 */
	private void loadMenuItems() {

		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();

		CustomMenuItem customMenuItemObject01 = new CustomMenuItem();
		customMenuItemObject01.setCaption("Home");
		customMenuItemObject01.setImageResourceId(R.drawable.home);
		customMenuItemObject01.setId(menuItem01);
		menuItemsList.add(customMenuItemObject01);

		CustomMenuItem customMenuItemObject02 = new CustomMenuItem();
		customMenuItemObject02.setCaption("Map");
		customMenuItemObject02.setImageResourceId(R.drawable.gmap);
		customMenuItemObject02.setId(menuItem02);
		menuItemsList.add(customMenuItemObject02);

		CustomMenuItem customMenuItemObject04 = new CustomMenuItem();
		customMenuItemObject04.setCaption("More");
		customMenuItemObject04.setImageResourceId(R.drawable.more);
		customMenuItemObject04.setId(menuItem04);
		menuItemsList.add(customMenuItemObject04);

		if (!customMenu.isShowing()) {
			try {
				customMenu.setMenuItems(menuItemsList);
			} catch (Exception menuError) {
				AlertDialog.Builder alertDialogWindowObject;
				alertDialogWindowObject = new AlertDialog.Builder(this);
				alertDialogWindowObject.setTitle("Egads!");
				alertDialogWindowObject.setMessage(menuError.getMessage());
				alertDialogWindowObject.show();
			}
		}
	}

	/**
	 * Re-shows the menu at the same anchor view used by customMenumethod.
	 */
	private void doMenu() {
		customMenu
		.show(findViewById(R.id.any_old_widget));
	}


	/**
	 * Routes a selection by its item id; an exception from any target is caught and printed, and
	 * unknown ids do nothing.
	 */
	public void MenuItemSelectedEvent(CustomMenuItem selection) {

		try{
			switch (selection.getId()) {
			case menuItem01:
				quitprogram();
				break;
			case menuItem02:
				openmapactivity(entityLevel,entityLevelId);
				break;
			case menuItem03:
				opencalendar(entityLevel, entityLevelId);
				break;
			case menuItem04:
				openmore(entityLevel, entityLevelId);					
				break;

			}
		} catch(Exception e)
		{ e.printStackTrace();}
	}



	/**
	 * The config flag picks the month view for "Yes" (any case) and the week view otherwise; both
	 * get the same extras, built from the stored entityLevelStore and entityLevelIdStore fields.
	 */
	private void opencalendar(String entityLevel,String entityLevelId) {
		if (configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
		{
			try {				

				Bundle bundleObject = new Bundle();	
				bundleObject.putString("entityLevel",entityLevelStore);
				bundleObject.putString("entityLevelId",entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId",  enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(VedicEventDetails.this,VedicCalendarMonthView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} catch (Exception e) {e.printStackTrace();}
		}
		else{
			try {
				Bundle bundleObject = new Bundle();	
				bundleObject.putString("entityLevel",entityLevelStore);
				bundleObject.putString("entityLevelId",entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putInt("enterpriseId",  enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);			
				bundleObject.putString("filterStatus", "BEFOREFILTER");
				Intent intentObject = new Intent(VedicEventDetails.this,VedicCalendarWeekView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} catch (Exception e) {e.printStackTrace();}
		}

	}

	/**
	 * Unlike the other screens, the map gets the level id and type from the SOAP reply and uses
	 * the event location as its title.
	 */
	private void openmapactivity(String entityLevel,String entityLevelId) {
		try {
			Bundle bundleObject = new Bundle();	

			bundleObject.putString("entityLevelId",entityLevelId01);
			bundleObject.putString("entityLevel",levelType);

			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId",  enterpriseIdStore);			
			bundleObject.putString("pageTitle", eventLocationStore);			
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			bundleObject.putString("EventDetails", "EventDetails");


			bundleObject.putString("activityIdentifier", "ShowEvents");
			// Reuses the "enterpriseId" key, so this string replaces the int put above and the map
			// screen receives the id as a String.
			bundleObject.putString("enterpriseId", String.valueOf(enterpriseIdStore));
			bundleObject.putString("enterpriseNamestore", customBackButtonDataStore);


			Intent intentObject = new Intent(VedicEventDetails.this,VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		} catch (Exception e) {e.printStackTrace();}
	}


	/**
	 * Starts the welcome screen with the enterprise id and header logo, then closes any open
	 * context menu.
	 */
	public void quitprogram()


	{
		try {

			Bundle bundleObject = new Bundle();	

			bundleObject.putInt("enterpriseId",  enterpriseIdStore);

			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);

			Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class   );
					intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			closeContextMenu();

		} catch (Exception e) {e.printStackTrace();}		

	}

	/**
	 * Opens the more list with the level, enterprise and title values held by this activity.
	 */
	private void openmore(String entityLevel,String entityLevelId) {
		try {
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel",entityLevelStore);
			bundleObject.putString("entityLevelId",entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId",  enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			Intent intentObject = new Intent(VedicEventDetails.this,VedicMoreList.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);

		} catch (Exception e) {e.printStackTrace();}

	}


	
	/**
	 * Copies image bytes, URL, id and file name for each shared advertisement into the parallel
	 * lists, then adds one flipper page for each png or gif entry. A click on the flipper opens
	 * the URL of the page currently shown.
	 */
	public void advertisers(){
		try {
			advertisementImageListStore.clear();

			for(advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop++){

				// A decoding failure still adds an entry in the catch, so image positions keep
				// matching the shared list.
				try{
					String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
					advertisementImageListStore.add(advertisementImageBytes);
				}catch (Exception e) { 
					byte[] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();
				}

				// A missing URL is stored as an empty string, again keeping positions aligned.
				try{
					String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
				}catch (Exception e) { 
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}

				// a failure here ends the whole loop
				BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
				// The id is normalised through BigDecimal and stored as its string form.
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));

				try{
					String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
					advertisementFileNameListStore.add(advertisementFileNameStore);
				}catch (Exception e) {
					System.out.println("Advertiser fileNameStore Exception--"+e);
					e.printStackTrace();
				}
			}

		}catch (Exception e) { 
			System.out.println("Advertiser Exception--"+e);
			e.printStackTrace();
		}
		// The flipper is looked up even when no pages will be added.
		viewFlipper = (ViewFlipper)findViewById(R.id.flip);
		if(VedicConfigUrl.getAdvertisementsListStore().size() != 0){
			advertisementSeparatorDisplay = (TextView)findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);

			for(advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++){
				fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
				// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
				// Only png and gif files become flipper pages.
				fileNameFormatStore = fileNameStore.split("\\.");
				// "banner.png" splits into "banner" and "png"; for "photo.final.GIF" the last part
				// "GIF" matches, because the check ignores case.
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")){

					try{
						byte [] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
						headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
						ImageView advertisementImageView = new ImageView(context);
						
						advertisementImageView.setImageBitmap(headerLogoBitmapStore);
						advertisementImageView.setScaleType(ScaleType.FIT_XY);
						// Non-image entries are skipped, so flipper child positions can differ
						// from list positions; the tag keeps the list position.
						advertisementImageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(advertisementImageView);
						// Flipping starts with the first added page; the interval is 5000 ms, so
						// pages change every five seconds.
						viewFlipper.startFlipping();
						viewFlipper.setFlipInterval(5000);
					}catch (Exception e){e.printStackTrace();}
				}			
			}

			// Re-derives the extension from the file name and starts VedicOpenUrl with the page's
			// URL; "entid" carries the enterprise id to that screen.
			viewFlipper.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
					System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
					String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
					System.out.println("---urlSelectedStore ---"+urlSelectedStore);
					fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
					fileNameFormatStore = fileNameStore.split("\\.");
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];

					Bundle bundleObject = new Bundle();	
					bundleObject.putString("urlSelectedStore", urlSelectedStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("entid",  enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId",entityLevelId);

					if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")){
						bundleObject.putString("urlSelectedStore", urlSelectedStore);
						Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);

					}


				}	
			});
		}else{
			// GONE removes the separator's space from the layout when there are no advertisements.
			advertisementSeparatorDisplay = (TextView)findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);

		}

	}
	
	
	/**
	 * At click time it takes the event name, location and notes held by the activity. Without an
	 * auth token it logs in first and creates the event from the login callback; otherwise it
	 * creates the event straight away. Either way notifications are on and five attempts are
	 * allowed.
	 */
	private void setSaveButtonAction() {
		addToGoogleCalendarButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String eventTitleDisplay = eventDescriptionStore01;
				String eventLocationStore01= eventLocationStore;

				String eventDescriptionStore=eventNotesStore ;
				if (VedicGoogleCalendarAuthManager.getInstance().getAuthToken() == null) {				

					VedicGoogleCalendarAuthManager.getInstance().doLogin(false, VedicEventDetails.this ,

							new VedicGoogleCalendarAuthManager.AuthHandler() {

						@Override
						public void handleAuth(Account account,
								String authToken) {
							createEvent(eventTitleDisplay, eventLocationStore01, eventDescriptionStore, true, 5);
						}
					});
				} else {
					createEvent(eventTitleDisplay, eventLocationStore01, eventDescriptionStore, true, 5);
				}
			}
		});


	}

	/**
	 * Opens the progress dialog once, then inserts the event on a new thread. On a 401 with
	 * attempts left it logs in again with the refresh flag and calls itself with one attempt
	 * fewer, leaving the dialog open. Starting from 5, the calls run with 5, 4, 3, 2 and 1, so
	 * there are at most five attempts, and a 401 at 1 ends with an error result.
	 */
	private void createEvent(final String eventTitleDisplay, final String eventLocationStore01, final String eventDescriptionStore,
			final boolean sendEventNotifications, final int tryNumber) {
		if (spinnerDialog == null) {
			spinnerDialog = ProgressDialog.show(this, eventTitleDisplay, "event added");
		}

		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean done = true;
				try {
					Calendar calendar =  CalendarServiceBuilder.build(VedicGoogleCalendarAuthManager.getInstance().getAuthToken());
					Event event = new Event();

					event.setSummary(eventTitleDisplay);
					event.setLocation(eventLocationStore01);					

					event.setDescription(eventDescriptionStore);

					// The start and end are the DateTimes built by getParameters from the raw
					// reply strings.
					event.setStart(new EventDateTime().setDateTime(dateTimeObject));
					event.setEnd(new EventDateTime().setDateTime(dateTimeObject01));

					// "primary" is the Calendar API alias for the signed-in user's main calendar.
					calendar.events().insert("primary", event).setSendNotifications(sendEventNotifications).execute();                  

					setResult(Activity.RESULT_OK);

				} catch (IOException e) {
					if (e instanceof HttpResponseException) {
						int statusCode = ((HttpResponseException) e).getStatusCode();
						// done is cleared only for a retry, so that pass neither sets a result nor
						// finishes; the retried call does that.
						if (statusCode == 401 && tryNumber - 1 > 0) {
							done = false;
							Log.d("Meeting Scheduler", "Got 401, refreshing token.");

							VedicGoogleCalendarAuthManager.getInstance().doLogin(true,
									VedicEventDetails.this,
									new VedicGoogleCalendarAuthManager.AuthHandler() {
								@Override
								public void handleAuth(
										Account account,
										String authToken) {
									createEvent(eventTitleDisplay,
											eventLocationStore01,
											eventDescriptionStore,
											sendEventNotifications,
											tryNumber - 1);
								}
							});
						}
					}
					// Every other I/O failure, including a 401 with no attempts left, finishes
					// with RESULT_FIRST_USER and the exception message under "MESSAGE".
					if (done) {
						final Intent intentObject = new Intent();
						intentObject.putExtra(staticMessageStore,
								e.getMessage());
						setResult(RESULT_FIRST_USER, intentObject);
					}
				}

				if (done) {
					// The dialog and finish() must run on the UI thread, so they are posted
					// through the handler made with the activity.
					handler.post(new Runnable() {
						public void run() {
							if (spinnerDialog != null) {
								spinnerDialog.dismiss();
								spinnerDialog = null;
							}
							finish();
						}
					});
				}
			}
		}).start();
	}


	/**
	 * Starts a login only when no token is held; on success it calls onActivityResult directly
	 * with request code 1 and RESULT_OK.
	 */
	private void getAuthToken() {

		VedicGoogleCalendarAuthManager authManager = VedicGoogleCalendarAuthManager.getInstance();
		if (authManager.getAuthToken() == null) {
			authManager.doLogin(false, this,
					new VedicGoogleCalendarAuthManager.AuthHandler() {
				@Override
				public void handleAuth(Account account, String authToken) {                                
					onActivityResult(1, RESULT_OK, null);
				}
			});
		}
	}

	/**
	 * Builds start and end GregorianCalendars from the raw strings and turns them into DateTimes
	 * for createEvent.
	 */
	private void getParameters() {

		Intent intentObject = getIntent();
		String[] dateFormatCustomArray02 = eventStartDateTimeStore.split("T");
		String[] dateFormatCustomArray04 = dateFormatCustomArray02[0].split("-");//2013-06-24

		// "[+-]" removes either offset sign, so "14:05:09+05:30" and "14:05:09-04:00" both give
		// 14, 05, 09.
		String[] dateFormatCustomArray18 = (dateFormatCustomArray02[1].split("[+-]"))[0].split(":");

		// The fields are set in the time's own offset, the text after "HH:mm:ss" ("+05:30").
		GregorianCalendar calDate1 = (GregorianCalendar) GregorianCalendar
				.getInstance(TimeZone.getTimeZone("GMT" + dateFormatCustomArray02[1].substring(8)));


		try
		{
			// Month is made zero-based for Calendar.set; if any part fails to parse, the error is
			// ignored and the calendar keeps the current instant from getInstance.
			calDate1.set(Integer.parseInt(dateFormatCustomArray04[0]), Integer.parseInt(dateFormatCustomArray04[1])-1, Integer.parseInt(dateFormatCustomArray04[2]), Integer.parseInt(dateFormatCustomArray18[0]), Integer.parseInt(dateFormatCustomArray18[1]), Integer.parseInt(dateFormatCustomArray18[2]));
		}catch(Exception e){}


		// The end instant goes through the same steps as the start.
		final String[] dateFormatCustomArray03 = eventEndDateTimeStore01.split("T");
		final String[] dateFormatCustomArray05 = dateFormatCustomArray03[0].split("-");//2013-06-24

		final String[] dateFormatCustomArray20 = (dateFormatCustomArray03[1].split("[+-]"))[0].split(":");

		GregorianCalendar calDate11 = (GregorianCalendar) GregorianCalendar
				.getInstance(TimeZone.getTimeZone("GMT" + dateFormatCustomArray03[1].substring(8)));


		try
		{
			calDate11.set(Integer.parseInt(dateFormatCustomArray05[0]), Integer.parseInt(dateFormatCustomArray05[1])-1, Integer.parseInt(dateFormatCustomArray05[2]), Integer.parseInt(dateFormatCustomArray20[0]), Integer.parseInt(dateFormatCustomArray20[1]), Integer.parseInt(dateFormatCustomArray20[2]));
		}catch(Exception e){}

		// getLongExtra uses the launching intent's value under that GMT-string key if there is
		// one; otherwise it uses the calendar's epoch millis. A tzShift of 0 marks the DateTime as
		// UTC.
		dateTimeObject = new DateTime(intentObject.getLongExtra( calDate1.getTime().toGMTString(), calDate1.getTimeInMillis()),0);

		dateTimeObject01 = new DateTime(intentObject.getLongExtra( calDate11.getTime().toGMTString(), calDate11.getTimeInMillis()),0);	
	}

}
