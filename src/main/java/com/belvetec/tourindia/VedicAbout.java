/*
 * Shows an "About" screen whose details come from a SOAP web service. onCreate sets up the custom
 * title bar and the page title, then starts aboutRefresher. Its onPreExecute shows a spinner,
 * doInBackground calls the vedicAbout operation on a worker thread and copies the answer into the
 * activity's String fields, and onPostExecute fills the views from those fields on the UI thread.
 * The fields are the only hand-off between the background call and the views, so they stay null if
 * the call or the parsing fails.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvetec.jaxws.VedicAbout_ReturnType;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicAbout extends Activity{
	/**
	 * Written by doInBackground and read by onPostExecute; when the response holds several
	 * records, the last record's values are the ones that remain.
	 */
	private String appNameStore, appVersionStore, appYearStore, appNotes, appContactEmailStore, headerLogoFetch;
	private TextView aboutPageTitleDisplay, appNameDisplay, appVersionDisplay, appYearDisplay, appDescriptionDisplay, appContactEmailDisplay;
	private ImageView headerLogoDisplay;
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	
	/**
	 * Field initialisers run in textual order, so configUrl above is already built when this is
	 * evaluated.
	 */
	private final String url =  configUrl.getUrl();
	private static final String methodName = "vedicAbout";
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";
		
	public void onCreate(Bundle savedInstanceState){
		try{
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.vedicabout);
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
			
			((LinearLayout)findViewById(R.id.aboutlayout)).setVisibility(LinearLayout.INVISIBLE);
			aboutPageTitleDisplay = (TextView)findViewById(R.id.title);
			aboutPageTitleDisplay.setText("About "+(String)getResources().getText(R.string.app_name));
			headerLogoDisplay=(ImageView)findViewById(R.id.navigationlogoid);
		
			((LinearLayout)findViewById(R.id.aboutlayout)).setVisibility(LinearLayout.VISIBLE);
		
			new aboutRefresher().execute();	
		}
				
		catch(Exception e){
			e.printStackTrace();
		}
	}	
	
	private class aboutRefresher extends AsyncTask<Void, Void, Void> {		
		
		 /**
		  * Built with the activity as context when the task object is created; it is shown in
		  * onPreExecute and dismissed in onPostExecute, which also runs when the call has failed.
		  */
		 ProgressDialog spinnerDialog = new ProgressDialog(VedicAbout.this);

	     @Override
	  	 protected void onPreExecute(){
		        spinnerDialog.setMessage("Loading...");
		        spinnerDialog.show();
	     }
		   
		   
		@Override
		protected Void doInBackground(Void... params) {
			
			try{
				// The request carries no arguments; only the namespace and operation name identify
				// it, sent in a SOAP 1.1 envelope.
				SoapObject request = new SoapObject(nameSpace,methodName);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				httpTransport.call(soapAction, envelope);
				SoapObject response = (SoapObject)envelope.bodyIn; 
				// Each property of the response body is one record, read by field name. A failure
				// reading appURL is only printed, while any other failing read ends the whole loop
				// through the outer catch.
				for(int aboutAllDataListLoop=0;aboutAllDataListLoop<response.getPropertyCount();aboutAllDataListLoop++)
				{
					SoapObject pojoSoap=(SoapObject)response.getProperty(aboutAllDataListLoop);
					VedicAbout_ReturnType pojo = new VedicAbout_ReturnType();
					pojo.setAppName(pojoSoap.getProperty("appName").toString());
					try{
						pojo.setAppURL(pojoSoap.getProperty("appURL").toString());
					}
					catch(Exception e){
						e.printStackTrace();
					}
					pojo.setAppDescription(pojoSoap.getProperty("appDescription").toString());
					pojo.setAppContactEmail(pojoSoap.getProperty("appContactEmail").toString());
					pojo.setAppNotes(pojoSoap.getProperty("appNotes").toString());
					pojo.setAppVersion(pojoSoap.getProperty("appVersion").toString());
					
					appNameStore=(pojoSoap.getProperty("appName").toString());
					appVersionStore=(pojoSoap.getProperty("appVersion").toString());
					appYearStore=(pojoSoap.getProperty("appReleaseYear").toString());
					appNotes=(pojoSoap.getProperty("appNotes").toString());
					appContactEmailStore=(pojoSoap.getProperty("appContactEmail").toString());
					headerLogoFetch=(pojoSoap.getProperty("appLogo").toString());					
				}	
				
			}
			catch(Exception e){
				e.printStackTrace();
			}	
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			aboutPageTitleDisplay=(TextView)findViewById(R.id.title);
			aboutPageTitleDisplay.setText("About "+(String)getResources().getText(R.string.app_name));
			headerLogoDisplay=(ImageView)findViewById(R.id.navigationlogoid);
			appNameDisplay=(TextView)findViewById(R.id.abouttext1);
			appVersionDisplay=(TextView)findViewById(R.id.abouttext2);
			appYearDisplay=(TextView)findViewById(R.id.abouttext3);
			appDescriptionDisplay=(TextView)findViewById(R.id.abouttext4);
			appContactEmailDisplay=(TextView)findViewById(R.id.abouttext5);
			
			// The spinner is dismissed before any view is filled, so it also goes away when the
			// fields are null.
			spinnerDialog.dismiss();
			
			appNameDisplay.setText(appNameStore);
			// Name, version and release time are set but hidden with GONE; of the filled views,
			// only the notes and the contact email stay visible.
			appNameDisplay.setVisibility(LinearLayout.GONE);
			
			appVersionDisplay.setText(appVersionStore);
			appVersionDisplay.setVisibility(LinearLayout.GONE);
			String[] dateFormatSimple;
			String[] timeFormatSimple;
			String timeFormatAmPm;
			String timeFormatAmPmStore;
			String timeHoursStore;
			String timeSecondsStore;
			int timeHours;
			int timeMinutesStore;
			int timeSeconds;
			String timeFormatComplete;
			System.out.println("appYearStore"+appYearStore);
			// No release time: the answer failed or lacked its fields, so there is nothing more to show.
			if (appYearStore == null) return;
			// Splits a value such as "yyyy-mm-ddT14:05:09+05:30" into the date part [0] and the
			// time part [1].
			dateFormatSimple = appYearStore.split("T");
			// The time part carries a "+hh:mm" or "-hh:mm" zone offset; strip it before splitting
			try{
				timeFormatSimple = dateFormatSimple[1].split("\\+")[0].split(":");
				timeHours = Integer.parseInt(timeFormatSimple[0]);
				timeMinutesStore = Integer.parseInt(timeFormatSimple[1]);
				timeSeconds = Integer.parseInt(timeFormatSimple[2]);
			}catch(Exception e){
				// With a negative offset, e.g. "14:05:09-05:00", the "+" split leaves the text
				// whole and the ":" split yields "09-05" as seconds. parseInt then throws, and
				// this branch cuts at "-" instead.
				timeFormatSimple = dateFormatSimple[1].split("-")[0].split(":");
				timeHours = Integer.parseInt(timeFormatSimple[0]);
				timeMinutesStore = Integer.parseInt(timeFormatSimple[1]);
				timeSeconds = Integer.parseInt(timeFormatSimple[2]);
			}
			// "true" marks AM. Hours 13 to 23 drop by 12 and are PM, 12 stays 12 PM, 0 becomes 12
			// AM and 1 to 11 stay AM, so 14:05:09 becomes 02:05:09 PM.
			timeFormatAmPm = "true";
			if(timeHours > 12) {
				timeFormatAmPm = "false";
				timeHours = timeHours-12;
			} else if(timeHours == 12){
				timeFormatAmPm = "false";
			} else if(timeHours == 0){
				timeHours = 12;
			}
			
			if(timeFormatAmPm.equalsIgnoreCase("true")){timeFormatAmPmStore = "AM";} else {timeFormatAmPmStore = "PM";}
			// Hours, minutes and seconds are padded to two digits.
			if (timeHours < 10) timeHoursStore = "0"+timeHours; else timeHoursStore = String.valueOf(timeHours);
			 if (timeSeconds < 10) timeSecondsStore = "0"+timeSeconds; else timeSecondsStore = String.valueOf(timeSeconds);
			// Both branches give two-digit minutes. The result joins the date, the time and the
			// AM/PM marker with no space before the marker, e.g. "yyyy-mm-dd 02:05:09PM".
			if (timeMinutesStore == 0) {
				timeFormatComplete = dateFormatSimple[0]+" "+timeHoursStore+":"+ "00" +":"+ timeSecondsStore+timeFormatAmPmStore;	
			} else {
				timeFormatComplete = dateFormatSimple[0]+" "+timeHoursStore+":"+ (timeMinutesStore < 10 ? "0"+timeMinutesStore : String.valueOf(timeMinutesStore)) +":"+ timeSecondsStore+timeFormatAmPmStore;
			}
			appYearDisplay.setText(timeFormatComplete);
			appYearDisplay.setVisibility(LinearLayout.GONE);
			
			// The description view is filled from appNotes, not from the appDescription field.
			appDescriptionDisplay.setText(appNotes);
			appContactEmailDisplay.setText(appContactEmailStore);
			
			try{
			// Base64.decode turns the appLogo text into image bytes, which BitmapFactory decodes
			// into the header logo; any failure is only printed, and the header image keeps what
			// it already showed.
			byte [] headerLogoByteStore=Base64.decode(headerLogoFetch);
			headerLogoDisplay.setImageBitmap(BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length));
			 }catch(Exception e){
				 e.printStackTrace();
			 }
		}
	}
}
