/*
 * Shows one event's images as a slideshow, along with its title, location and formatted start and
 * end times. onCreate reads the event's details from the launching Intent's extras and asks a SOAP
 * service for the event's entity objects. It Base64-decodes each object's image into bytes, then
 * into Bitmaps held in eventImageBitmapStore. ImageAdapter feeds those Bitmaps to a Gallery strip,
 * and picking a strip item makes onItemSelected show the same Bitmap, faded in, in the large
 * ImageSwitcher whose views come from makeView. Both the adapter and the selection handler index
 * eventImageBitmapStore by gallery position, so that array must be built before the adapter is
 * attached.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belvetec.jaxws.VedicEntityObjectsList_ReturnType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Acts as both the Gallery's selection listener and the ImageSwitcher's view factory, so
 * registering this object with both ties the strip to the large view.
 */
public class VedicEventImageSlideShow extends Activity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory {
	
	public TextView eventLocation,eventStartDateMod,eventEndDateMod,eventTitle,aboutTitle;
	/**
	 * One Bitmap per successfully Base64-decoded image, in the order the service returned them; an
	 * entry is null when its bytes are not a decodable image, because BitmapFactory returns null
	 * for those.
	 */
	public Bitmap[] eventImageBitmapStore;
	private ImageSwitcher mSwitcher;
	private Bitmap headerLogoBitmapStore;
	public TextView pageTitleDisplay;
	/**
	 * Raw image bytes filled by onCreate and later turned into eventImageBitmapStore; a row whose
	 * image fails to decode adds nothing here, so this list can be shorter than
	 * entityObjectIdList.
	 */
	private List<byte[]> eventImageListByteStore = new ArrayList<byte[]>(); 
	private List<Integer> eventImageIdList = new ArrayList<Integer>(); 
	private int[] eventImageIdList01;
	/**
	 * Apart from timeFormatComplete, these hold values copied from the Intent extras;
	 * timeFormatComplete is written first with the start-time text and then overwritten with the
	 * end-time text.
	 */
	private String pageTitle,headerLogoStringStore = null,eventStartDate,eventEndDateStore,entityObjectType = null,eventLocationStore,entityLevel,timeFormatComplete;
	private static final String methodName = "vedicEntityObjectsList";
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * One entry per row of the SOAP response, filled before any image is decoded.
	 */
	private ArrayList<VedicEntityObjectsList_ReturnType> entityObjectsAllDataList = new ArrayList<VedicEntityObjectsList_ReturnType>();
	private VedicConfigUrl configUrl  =new VedicConfigUrl();
	/**
	 * Field initialisers run in textual order, so configUrl already exists when the URL is read
	 * here, once per activity object.
	 */
	private final String url = configUrl.getUrl();
	private static final String soapAction = "MapAppWebServices";
	private ArrayList<String> entityObjectNameList = new ArrayList<String>();
	private ArrayList<String> entityObjectIdList = new ArrayList<String>();
	/**
	 * Holds each row's entityObjectUrl text at that row's index and is sized by the response's
	 * property count.
	 */
	private String[] soapResponseNames;
	private int siteIdStore;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws; the custom
		// title layout is installed right after the content, and the title, title1 and
		// navigationlogoid views are looked up from it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vediceventimageslideshow);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		pageTitleDisplay = (TextView)findViewById(R.id.title);
		aboutTitle = (TextView)findViewById(R.id.title1);
	    ImageView headerLogoDisplay = (ImageView)findViewById(R.id.navigationlogoid);
        eventLocation = (TextView)findViewById(R.id.levelname);
        eventStartDateMod = (TextView)findViewById(R.id.sdate);
        eventEndDateMod = (TextView)findViewById(R.id.enddate);
        eventTitle = (TextView)findViewById(R.id.evname);
        
        // Tapping the title1 view in the custom title bar opens the VedicAbout screen.
        aboutTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);
			}
		});
		
		mSwitcher = (ImageSwitcher) findViewById(R.id.switcher);
        // The factory must be set before any image is shown, because the switcher calls makeView
        // to build the child views that the fade animations alternate between.
        mSwitcher.setFactory(this);
        mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in));
        mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out));
        
        
        //Populating Extras
        try{
            Bundle bundleObject = getIntent().getExtras();
            // Without extras, every field below keeps its default: the strings stay null and
            // siteIdStore stays 0.
            if(bundleObject!= null) {
            	pageTitle = bundleObject.getString("pageTitle");
            	// getInt yields 0 when "siteId" (the event's id) is absent, so the request then asks for id 0.
            	siteIdStore = bundleObject.getInt("siteId");
            	headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
            	entityObjectType = bundleObject.getString("entityObjectType");
            	entityLevel = bundleObject.getString("entityLevelStore");
            	eventStartDate = bundleObject.getString("sdate");
            	eventEndDateStore = bundleObject.getString("eventEndDateStore");
            	eventLocationStore = bundleObject.getString("location");
            }
        
        //Pulling the Data from WebServer
        	try {

    			String entityObjectType01 = entityObjectType;
    			SoapObject request = new SoapObject(nameSpace, methodName);
    			// All three arguments are sent as strings; String.valueOf turns a missing type or
    			// level into the text "null" instead of failing.
    			request.addProperty("arg0",String.valueOf(siteIdStore));
    			request.addProperty("arg1",String.valueOf(entityObjectType01));
    			request.addProperty("arg2",String.valueOf(entityLevel));
    			
    			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
    					SoapEnvelope.VER11);
    			envelope.setOutputSoapObject(request);
    			HttpTransportSE ht = new HttpTransportSE(url);
    			// With debug on, ksoap2 keeps the request and response text on the transport
    			// object.
    			ht.debug = true;
    			// Blocks until the service answers; any network or parse failure lands in the
    			// catch below and leaves every list empty, so the gallery shows nothing but the
    			// no-images prompt.
    			VedicConfigUrl.call(ht, soapAction, envelope);
    			// Each child property of the response body is one row, and the rows are read by
    			// position below.
    			SoapObject response = (SoapObject) envelope.bodyIn;
    			
    			// An empty response only sets the prompt; the loops below then run zero times, and
    			// the gallery gets an empty array.
    			if(response.getPropertyCount() == 0) {
    				TextView noImagesPromptDisplay = (TextView)findViewById(R.id.tvimagedisplay);
    				noImagesPromptDisplay.setText("Sorry, No Images Available");
    			}
    			

    			for (int eventsAllDataListLoop = 0; eventsAllDataListLoop < response
    					.getPropertyCount(); eventsAllDataListLoop++) {
    					SoapObject pojoSoap = (SoapObject) response
    							.getProperty(eventsAllDataListLoop);
    					
    					VedicEntityObjectsList_ReturnType pojo = new VedicEntityObjectsList_ReturnType();
    					
    					// entityObjectId is required: a missing or non-numeric id throws here and
    					// abandons the whole response through the outer catch, whereas a missing
    					// url or image is only logged.
    					String areaid = pojoSoap.getProperty(
    							"entityObjectId").toString();
					 	BigDecimal area_id = new BigDecimal(areaid);

    					pojo.setEntityObjectId(area_id);
    					
    					try{
    						pojo.setEntityObjectUrl(pojoSoap.getProperty("entityObjectUrl").toString());
    					}
    					catch(Exception e) {
    						e.printStackTrace();
    					}
    					
    					try{
    						pojo.setEntityObjectImage(pojoSoap.getProperty("entityObjectImage").toString());
    					}
    					catch(Exception e) {
    						e.printStackTrace();
    					}
    					
    					// A row is still added when its url or image failed, with those fields
    					// left unset.
    					entityObjectsAllDataList.add(pojo);

    			}
    			
    			eventImageListByteStore.clear();
    	        entityObjectIdList.clear();
    	        entityObjectNameList.clear();

    	        soapResponseNames = new String[response.getPropertyCount()]; 
    			
    	         for(int entityObjectsAllDataListLoop = 0 ; entityObjectsAllDataListLoop<entityObjectsAllDataList.size();entityObjectsAllDataListLoop++) {
    	        	 
    	 			try {
    		        	 // A row whose image is missing or not valid Base64 is skipped here but
    		        	 // still gets a name and an id below, so after such a row the byte list's
    		        	 // indexes no longer line up with entityObjectIdList.
    		        	 byte[] entityIconByteStore = Base64.decode(entityObjectsAllDataList.get(entityObjectsAllDataListLoop).getEntityObjectImage());
    		        	 eventImageListByteStore.add(entityIconByteStore);
    		        	 
    		         } 
    		         
    		         catch(Exception e) {
    		        	 e.printStackTrace();
    		         }
    	 			
    	 			String eventNameStore = entityObjectsAllDataList.get(entityObjectsAllDataListLoop).getEntityObjectUrl();
    	 		  
    	 			try {
    	 			entityObjectNameList.add(eventNameStore);
    	 			soapResponseNames[entityObjectsAllDataListLoop] = eventNameStore;
    	 			}
    	 			catch(Exception e) {
    	 				e.printStackTrace();
    	 			}
    	 		  		
    	 		    	  BigDecimal eventIdStore = entityObjectsAllDataList.get(entityObjectsAllDataListLoop).getEntityObjectId();
    	 		    	  entityObjectIdList.add(String.valueOf(eventIdStore));
    	 		      
    	         }
    	        	          
    	} catch (Exception e) {

    		e.printStackTrace();
    		((TextView)findViewById(R.id.tvimagedisplay)).setText("Sorry, No Images Available");

    	}
        }
        catch(Exception e) {
        	e.printStackTrace();
        }
    	
    	//Event Start Time Format Change
    	String eventStartDateStoreSplitter03[] = eventStartDate.split("T");
    	
    	String eventStartDateStoreSplitter01[] = eventStartDateStoreSplitter03[0].split("-");
    	
    	String[] eventTimeStartDateFormatSplitterCustom02= eventStartDateStoreSplitter03[1].split("-");
		String eventTimeStartDateFormatSplitterCustom03[] = eventTimeStartDateFormatSplitterCustom02[0].split(":");

    	// Reorders the "yyyy-MM-dd" date part into day/month/year for the dd/MM/yyyy parser below.
    	String startMonth_02 = eventStartDateStoreSplitter01[2]+"/"+eventStartDateStoreSplitter01[1]+"/"+eventStartDateStoreSplitter01[0];
    	
    	java.text.DateFormat eventTimeStartDateFormat02 = new SimpleDateFormat("dd/MM/yyyy");
    	
		try 
    	{

			Date date;
			date = new Date();
			// A parse failure, or non-numeric hour or minute text, jumps to the outer catch and
			// leaves the start-time view unchanged.
			date = eventTimeStartDateFormat02.parse(startMonth_02);
			date.setHours(Integer.parseInt(eventTimeStartDateFormatSplitterCustom03[0]));
			date.setMinutes(Integer.parseInt(eventTimeStartDateFormatSplitterCustom03[1]));
			
			String[] eventDatStoreSplittercustom03 = eventStartDate.split("T");
			
			String eventDayStoreArray02[] = eventDatStoreSplittercustom03[0].split("-");

			int eventYear = Integer.parseInt(eventDayStoreArray02[0]) ;
			// java.util.Date's deprecated constructor counts months from 0 and years from 1900,
			// hence the -1 here and the -1900 below.
			int eventMonth = Integer.parseInt(eventDayStoreArray02[1]) - 1;
			int eventDayStore = Integer.parseInt(eventDayStoreArray02[2]) ;

			Date eventsDate = new Date(eventYear-1900,eventMonth, eventDayStore);

			SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");

			String eventStartDateDisplay = formatter.format(eventsDate);

			// The time part may carry a "+hh:mm" offset; otherwise it is split on "-"
			try {
				// For "14:07:09+05:30" this keeps "14:07:09"; a time with no offset is kept whole.
				String eventTimeStartTimeStore = eventDatStoreSplittercustom03[1].split("\\+")[0];

				String eventTimeStartTimeStoreArray02[] = eventTimeStartTimeStore.split(":");

				int eventTimeStartHoursStore = Integer.parseInt(eventTimeStartTimeStoreArray02[0]) ;
				int eventTimeStartMinutesStore = Integer.parseInt(eventTimeStartTimeStoreArray02[1]) ;
				// With a "-05:00" offset the seconds text is "09-05", which throws here and sends
				// control to the catch below.
				int eventTimeStartSecondsStore = Integer.parseInt(eventTimeStartTimeStoreArray02[2]) ;



				String amPMStore = "true";

				// Converts to 12-hour form: hours 13 to 23 lose 12 and are PM, 12 stays 12 and is
				// PM, 0 becomes 12 and is AM, and 1 to 11 stay as they are and are AM; for example
				// 14 gives 2 PM.
				if(eventTimeStartHoursStore>12) { eventTimeStartHoursStore-=12; amPMStore="false";}

				else if (eventTimeStartHoursStore == 12) {
					amPMStore="false";
				}



				else if (eventTimeStartHoursStore == 0) { 

					eventTimeStartHoursStore = 12;

				}

				String amPMMarker="";  
				if(amPMStore.equalsIgnoreCase("true")){ amPMMarker="AM"; }  


				else amPMMarker="PM";

				String eventStartHours = null,eventStartSeconds = null;

				// Hours and seconds are padded to two digits here, minutes below.
				if(eventTimeStartHoursStore < 10) {

					eventStartHours = "0"+eventTimeStartHoursStore;

				}
				else {
					eventStartHours = String.valueOf(eventTimeStartHoursStore); 
				}


				if(eventTimeStartSecondsStore < 10) {

					eventStartSeconds = "0"+eventTimeStartSecondsStore;

				}
				else {
					eventStartSeconds= String.valueOf(eventTimeStartSecondsStore); 
				}

				
				// A zero minute is written as "00"; other minutes are padded to two digits, e.g. 13:00:07
				// gives "01:00:07PM" after the date, with no space before the marker.
				if(eventTimeStartMinutesStore == 0) {
					timeFormatComplete = eventStartDateDisplay + " " +eventStartHours+":00:"+eventStartSeconds+""+amPMMarker;
				}
				else {
					timeFormatComplete = eventStartDateDisplay + " " +eventStartHours+":"+(eventTimeStartMinutesStore<10?"0":"")+eventTimeStartMinutesStore+":"+eventStartSeconds+""+amPMMarker;
				}


				eventStartDateMod.setText(timeFormatComplete);
				eventStartDateMod.setCursorVisible(false);

			}

			catch(Exception e) {

				// Repeats the conversion above for a time cut at "-"; if this also fails, for
				// instance on fractional seconds such as "09.000" or a trailing "Z", the exception
				// escapes to the outer catch and the start-time view keeps its text.
				String eventTimeStartTimeStore = eventDatStoreSplittercustom03[1].split("-")[0];

				String eventTimeStartTimeStoreArray02[] = eventTimeStartTimeStore.split(":");

				int eventTimeStartHoursStore = Integer.parseInt(eventTimeStartTimeStoreArray02[0]) ;
				int eventTimeStartMinutesStore = Integer.parseInt(eventTimeStartTimeStoreArray02[1]) ;
				int eventTimeStartSecondsStore = Integer.parseInt(eventTimeStartTimeStoreArray02[2]) ;



				String amPMStore = "true";

				if(eventTimeStartHoursStore>12) { eventTimeStartHoursStore-=12; amPMStore="false";}

				else if (eventTimeStartHoursStore == 12) {
					amPMStore="false";
				}



				else if (eventTimeStartHoursStore == 0) { 

					eventTimeStartHoursStore = 12;

				}

				String amPMMarker="";  
				if(amPMStore.equalsIgnoreCase("true")){ amPMMarker="AM"; }  


				else amPMMarker="PM";

				String eventStartHours = null,eventStartSeconds = null;

				if(eventTimeStartHoursStore < 10) {

					eventStartHours = "0"+eventTimeStartHoursStore;

				}
				else {
					eventStartHours = String.valueOf(eventTimeStartHoursStore); 
				}


				if(eventTimeStartSecondsStore < 10) {

					eventStartSeconds = "0"+eventTimeStartSecondsStore;

				}
				else {
					eventStartSeconds= String.valueOf(eventTimeStartSecondsStore); 
				}

				
				
				if(eventTimeStartMinutesStore == 0) {
					timeFormatComplete = eventStartDateDisplay + " " +eventStartHours+":00:"+eventStartSeconds+""+amPMMarker;
				}
				else {
					timeFormatComplete = eventStartDateDisplay + " " +eventStartHours+":"+(eventTimeStartMinutesStore<10?"0":"")+eventTimeStartMinutesStore+":"+eventStartSeconds+""+amPMMarker;
				}


				eventStartDateMod.setText(timeFormatComplete);
				eventStartDateMod.setCursorVisible(false);

			}


		} 
		catch (Exception e) 
		{
			
			e.printStackTrace();
		}
		
		//Ending of Event Start Date Format Change
		//Event End Time Format Change
		String eventEndDateStoreSplitter03[] = eventEndDateStore.split("T");
    	
    	String eventEndDateStoreSplitter01[] = eventEndDateStoreSplitter03[0].split("-");
    	
    	String[] eventTimeEndDateFormatSplitterCustom02= eventEndDateStoreSplitter03[1].split("-");
		String eventTimeEndDateFormatSplitterCustom03[] = eventTimeEndDateFormatSplitterCustom02[0].split(":");

    	String endMonth_02 = eventEndDateStoreSplitter01[2]+"/"+eventStartDateStoreSplitter01[1]+"/"+eventStartDateStoreSplitter01[0];
    	
    	java.text.DateFormat eventTimeEndDateFormat03 = new SimpleDateFormat("dd/MM/yyyy");
    	
		try 
    	{

			Date date;
			date = new Date();
			date = eventTimeEndDateFormat03.parse(endMonth_02);
			date.setHours(Integer.parseInt(eventTimeEndDateFormatSplitterCustom03[0]));
			date.setMinutes(Integer.parseInt(eventTimeEndDateFormatSplitterCustom03[1]));
			
			String[] eventDatEndStoreSplittercustom03 = eventEndDateStore.split("T");
			
			String eventDayEndStoreArray02[] = eventDatEndStoreSplittercustom03[0].split("-");

			int eventEndYear = Integer.parseInt(eventDayEndStoreArray02[0]) ;
			int eventEndMonth = Integer.parseInt(eventDayEndStoreArray02[1]) - 1;
			int eventEndDayStore = Integer.parseInt(eventDayEndStoreArray02[2]) ;

			// The same 1900-based year and 0-based month rule applies here as for the start date.
			Date eventsEndDate = new Date(eventEndYear-1900,eventEndMonth, eventEndDayStore);

			SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");

			String eventEndDateDisplay = formatter.format(eventsEndDate);

			try {
				// As for the start time, a "+" offset is cut off here, and a "-" offset makes the
				// seconds parse throw into the catch below.
				String eventTimeEndTimeStore = eventDatEndStoreSplittercustom03[1].split("\\+")[0];

				String eventTimeEndTimeStoreArray02[] = eventTimeEndTimeStore.split(":");

				int eventTimeEndHoursStore = Integer.parseInt(eventTimeEndTimeStoreArray02[0]) ;
				int eventTimeEndMinutesStore = Integer.parseInt(eventTimeEndTimeStoreArray02[1]) ;
				int eventTimeEndSecondsStore = Integer.parseInt(eventTimeEndTimeStoreArray02[2]) ;



				String amPMEndStore = "true";

				if(eventTimeEndHoursStore>12) { eventTimeEndHoursStore-=12; amPMEndStore="false";}

				else if (eventTimeEndHoursStore == 12) {
					amPMEndStore="false";
				}



				else if (eventTimeEndHoursStore == 0) { 

					eventTimeEndHoursStore = 12;

				}

				String amPMEndMarker="";  
				if(amPMEndStore.equalsIgnoreCase("true")){ amPMEndMarker="AM"; }  


				else amPMEndMarker="PM";

				String eventEndHours = null,eventEndSeconds = null;

				if(eventTimeEndHoursStore < 10) {

					eventEndHours = "0"+eventTimeEndHoursStore;

				}
				else {
					eventEndHours = String.valueOf(eventTimeEndHoursStore); 
				}


				if(eventTimeEndSecondsStore < 10) {

					eventEndSeconds = "0"+eventTimeEndSecondsStore;

				}
				else {
					eventEndSeconds= String.valueOf(eventTimeEndSecondsStore); 
				}

				
				if(eventTimeEndMinutesStore == 0) {
					timeFormatComplete = eventEndDateDisplay + " " +eventEndHours+":00:"+eventEndSeconds+""+amPMEndMarker;
				}
				else {
					timeFormatComplete = eventEndDateDisplay + " " +eventEndHours+":"+(eventTimeEndMinutesStore<10?"0":"")+eventTimeEndMinutesStore+":"+eventEndSeconds+""+amPMEndMarker;
				}


				eventEndDateMod.setText(timeFormatComplete);
				eventEndDateMod.setCursorVisible(false);

			}

			catch(Exception e) {

				String eventTimeEndTimeStore = eventDatEndStoreSplittercustom03[1].split("-")[0];

				String eventTimeEndTimeStoreArray02[] = eventTimeEndTimeStore.split(":");

				int eventTimeEndHoursStore = Integer.parseInt(eventTimeEndTimeStoreArray02[0]) ;
				int eventTimeEndMinutesStore = Integer.parseInt(eventTimeEndTimeStoreArray02[1]) ;
				int eventTimeEndSecondsStore = Integer.parseInt(eventTimeEndTimeStoreArray02[2]) ;



				String amPMEndStore = "true";

				// Same 12-hour rule as the start time: 0 becomes 12 AM, 12 stays 12 PM, and 13 to
				// 23 lose 12 and are PM.
				if(eventTimeEndHoursStore>12) { eventTimeEndHoursStore-=12; amPMEndStore="false";}

				else if (eventTimeEndHoursStore == 12) {
					amPMEndStore="false";
				}



				else if (eventTimeEndHoursStore == 0) { 

					eventTimeEndHoursStore = 12;

				}

				String amPMEndMarker="";  
				if(amPMEndStore.equalsIgnoreCase("true")){ amPMEndMarker="AM"; }  


				else amPMEndMarker="PM";

				String eventEndHours = null,eventEndSeconds = null;

				if(eventTimeEndHoursStore < 10) {

					eventEndHours = "0"+eventTimeEndHoursStore;

				}
				else {
					eventEndHours = String.valueOf(eventTimeEndHoursStore); 
				}


				if(eventTimeEndSecondsStore < 10) {

					eventEndSeconds = "0"+eventTimeEndSecondsStore;

				}
				else {
					eventEndSeconds= String.valueOf(eventTimeEndSecondsStore); 
				}

				
				
				if(eventTimeEndMinutesStore == 0) {
					timeFormatComplete = eventEndDateDisplay + " " +eventEndHours+":00:"+eventEndSeconds+""+amPMEndMarker;
				}
				else {
					timeFormatComplete = eventEndDateDisplay + " " +eventEndHours+":"+(eventTimeEndMinutesStore<10?"0":"")+eventTimeEndMinutesStore+":"+eventEndSeconds+""+amPMEndMarker;
				}


				eventEndDateMod.setText(timeFormatComplete);
				eventEndDateMod.setCursorVisible(false);

			}


		} 
		catch (Exception e) 
		{
			
			e.printStackTrace();
		}
		
		//Ending of Event End Time Format Change
		

		
		 eventTitle.setText(pageTitle); 
		 // The title and location come straight from the extras and are null, so empty, when those
		 // extras were absent.
		 eventLocation.setText(eventLocationStore);
		 eventLocation.setCursorVisible(false);
		
		
		
		 // Built after the network step and before setAdapter, because ImageAdapter reads this
		 // array's length; decodeByteArray returns null for bytes that are not an image, leaving a
		 // null slot whose gallery item shows no picture.
		 eventImageBitmapStore = new Bitmap[eventImageListByteStore.size()];
		 for(int eventImageListLoop = 0 ; eventImageListLoop< eventImageListByteStore.size();eventImageListLoop++ ) {
			 Bitmap eventImageBitmapStore01 = BitmapFactory.decodeByteArray(eventImageListByteStore.get(eventImageListLoop),0,eventImageListByteStore.get(eventImageListLoop).length);
			 eventImageBitmapStore[eventImageListLoop] = eventImageBitmapStore01;
		 }

		 eventImageIdList01 = new int[eventImageIdList.size()];
		 for(int eventImageListLoop = 0 ; eventImageListLoop< eventImageIdList.size();eventImageListLoop++ ) {
			 eventImageIdList01[eventImageListLoop] = eventImageIdList.get(eventImageListLoop);
		 }

		 Gallery gallery = (Gallery) findViewById(R.id.gallery);
		 // The adapter and the selection listener both read eventImageBitmapStore by position, so
		 // each selection shows the Bitmap drawn at that gallery slot.
		 gallery.setAdapter(new ImageAdapter(this));
		 gallery.setOnItemSelectedListener(this);
		 pageTitleDisplay.setText("Event Images");
		 try {
		 // If decoding throws, headerLogoBitmapStore stays null, and setImageBitmap(null) below
		 // then shows no logo; BitmapFactory also returns null for bytes that are not an image.
		 byte[] entityIconByteStore = Base64.decode(headerLogoStringStore);
		 headerLogoBitmapStore = BitmapFactory.decodeByteArray(entityIconByteStore,0,entityIconByteStore.length); 
		 }
		 catch(Exception e) {
			 e.printStackTrace();
		 }
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
    
	 
	}



	/**
	 * Serves eventImageBitmapStore to the Gallery, one ImageView per position; as an inner class
	 * it reads the activity's array directly, so the array must exist before setAdapter is called.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// The array is assigned in onCreate before setAdapter, so its length here is the
			// number of decoded images.
			return eventImageBitmapStore.length;
		}

		public Object getItem(int position) {
			// Returns the index itself rather than the Bitmap, so a caller of getItem must look
			// the Bitmap up in eventImageBitmapStore.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is made on every call; convertView is ignored.
			ImageView eventImageDisplay = new ImageView(mContext);

			eventImageDisplay.setImageBitmap(eventImageBitmapStore[position]);
			eventImageDisplay.setAdjustViewBounds(true);
			eventImageDisplay.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
			try {
				// Clears the background of each child the Gallery currently holds, removing
				// earlier highlights as items are laid out.
				for(int eventImageListLoop = 0 ; eventImageListLoop<parent.getChildCount();eventImageListLoop++) {
					View eventImageSelectedView = parent.getChildAt(eventImageListLoop) ;
					if(eventImageSelectedView != null) {
						eventImageSelectedView.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			// The second setBackgroundResource replaces the first, so a freshly built item carries
			// picture_frame until onItemSelected gives the chosen one item_background_blue.
			eventImageDisplay.setBackgroundResource(R.drawable.item_background_blue);
			eventImageDisplay.setBackgroundResource(R.drawable.picture_frame);
			return eventImageDisplay;
		}

	}
	
	/**
	 * Called by the ImageSwitcher, through setFactory, for each child view it needs; FIT_CENTER
	 * scales an image to fit the full-size frame while keeping its aspect ratio.
	 */
	public View makeView() {
        ImageView eventImageDisplay = new ImageView(this);
        eventImageDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        eventImageDisplay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));
        return eventImageDisplay;
    }

	@Override
	public void onNothingSelected(AdapterView parent) {
		
		
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		v.setBackgroundResource(R.drawable.item_background_blue);
				try {
					// Loops up to the adapter count but asks for children, and the Gallery holds
					// only the laid-out ones; getChildAt returns null past them, which the null
					// check absorbs.
					for (int eventImageListLoop = 0; eventImageListLoop < parent
							.getCount(); eventImageListLoop++) {
						View eventImageSelectedView = parent
								.getChildAt(eventImageListLoop);
						if (eventImageSelectedView != null) {
							eventImageSelectedView
									.setBackgroundColor(Color.TRANSPARENT);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The highlight is set again because the clearing loop can reach v itself and
				// reset it to transparent.
				v.setBackgroundResource(R.drawable.item_background_blue);
				// position is the same adapter index ImageAdapter used to draw this item, so the
				// large view shows that item's Bitmap.
				Drawable drawable = new BitmapDrawable(eventImageBitmapStore[position]);
		        mSwitcher.setImageDrawable(drawable);
		
	}

}
