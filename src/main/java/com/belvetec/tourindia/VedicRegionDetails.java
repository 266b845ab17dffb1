package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicEntityDetails;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Shows one region's name, notes and image, fetched by SOAP with the entityLevelId from the
 * launching intent, plus an advertisement flipper, a custom menu and media and support buttons.
 */
public class VedicRegionDetails extends Activity implements android.view.View.OnClickListener,CustomMenu.OnMenuItemSelectedListener {

	//Getting webservice details from VedicConfigUrl class file.
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	/**
	 * Java runs field initializers in declaration order, so configUrl must stay declared above
	 * these prompt fields or they would be read from a null reference.
	 */
	String areasPromptStore=configUrl.getAreas_Prompt();
	String sitesPromptStore = configUrl.getSites_Prompt();
	/**Sites prompt store from webservice; labels based on this configured prompts*/

	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	/**More menu item 03 prompt store*/

	private final String url =configUrl.getUrl();
	private static final String methodName01 = "vedicRegionDetails";
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";

	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	/**Loop control integers in declared the advertisements data*/
	private int enterpriseIdStore;
	/**Store parent activity enterprise ID */
	private String customBackButtonDataStore,headerLogoStringStore;
	/**Variable defined to store back button header and header logo string*/
	private Button areaLocateButton, siteLocateButton, areaMenuButton;
	/**Locate buttons; hidden on this screen */
	private Button siteMenuButton;
	/**Site menu button is declared and defined in site description layout; hidden on this screen*/
	private Button supportEnterpriseButton;
	/**Support park button is declared button view; enabled based on the config URL status*/
	String urlSelectedStore,fileNameStore,fileNameExtensionStore;
	/**Advertisers image view flipper event code passed values*/
	private String[] fileNameFormatStore;
	/**This variable store the file name contain extension*/
	MediaPlayer mediaPlayer;
	/**Media player*/
	Context context;
	/**Activity context*/
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	/**Store advertisement URL data list*/
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	/**Store advertisement id list*/
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	/**Store advertisement file list data list*/
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();

	/**
	 * Menu.FIRST is 1, so these ids are 1 to 4 and are compared with the ids set in loadMenuItems.
	 */
	public static final int menuItem01 = Menu.FIRST;
	/**Menu item are defined to provide the menu's events on menu selection */
	public static final int menuItem02 = Menu.FIRST+1;
	/**Menu item are defined to provide the menu's events on menu selection */
	public static final int menuItem03 = Menu.FIRST+2;
	/**Menu item are defined to provide the menu's events on menu selection */
	public static final int menuItem04 = Menu.FIRST+3;
	/**Menu item are defined to provide the menu's events on menu selection */
	private Bitmap headerLogoBitmapStore ;
	/**Variable definitions; header logo will be stored in the below variable */
	private byte[] regionImageByteStore;
	/**This variable stored the decoded string converted image */
	private int regionId,regionIdStore;
	private String regionNameSelected;
	private String pageTitle,entityLevel,entityLevelId,entityLevelIdStore;

	private ViewFlipper viewFlipper;
	/**Advertisements flipper*/
	private TextView aboutTitle;
	/**Display the about the company name need to keep */
	private TextView mediaButtonTextView;
	/**Media button is the text view enable for site description layout */
	private TextView videoButtonEnableFormat,videoButtonDisableFormat;
	/**Video enable format is shown as the media button; disable format is hidden */
	public TextView advertisementSeparatorDisplay;
	/**Separator shown above the advertisements */
	private TextView regionNameStore;
	/**Region name textView*/
	private TextView regionDescriptionDisplay;
	/**Site description textView; getting details from webservices and shown here */
	private TextView pageTitleDisplay;
	/**Page title stored*/
	private ImageView regionImageDisplay;
	/**Image set in the image view; Image getting from webservices and converting to string to decode back to the image */
	VedicEntityDetails regionDetails=new VedicEntityDetails();
	/**list the data of site and stored */

	private CustomMenu customMenu;
	private regionRefresher regionRefresherObject;

		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView, otherwise Android throws;
			// the custom title layout can only be set after it.
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			setContentView(R.layout.vedicdescriptionmainview);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.vedicnavigation);
				
			context= this; 

			// With no extras all passed values keep their defaults: null strings and 0 ids.
			Bundle bundleObject = getIntent().getExtras();
			if (bundleObject != null){
				try {
					/**Getting the parent activity data and setting here*/
					headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
					// getInt returns 0 when the key is absent, so a missing enterpriseId is passed
					// on as 0.
					enterpriseIdStore = bundleObject.getInt("enterpriseId");
					entityLevel = bundleObject.getString("entityLevel");
					/**Sending the activity identifier and entity level id to the next activity level*/
					entityLevelId = bundleObject.getString("entityLevelId");
					entityLevelIdStore = entityLevelId;
					regionId = bundleObject.getInt("regionId");
					regionIdStore=regionId;
					/**Below we are getting the page title content activity identifier*/
					pageTitle = bundleObject.getString("pageTitle");
					/**Custom back button data passed from the parent activity*/
					customBackButtonDataStore = bundleObject.getString("customBackButtonDataStore");
				} catch (Exception e) {e.printStackTrace();}
			}
				
			RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.locatdesclayout);
			// The layout keeps its space but is not drawn until onPostExecute
			// shows it.
			bottomLayout.setVisibility(View.INVISIBLE);//Hide bottom layout until data gets downloaded
	// Initializing variables		
			pageTitleDisplay = (TextView) findViewById(R.id.title);
			aboutTitle = (TextView) findViewById(R.id.title1);
			/**Setting header log in the header bar of the screens entire modules*/
			ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		// A missing or undecodable logo string ends up here, leaving the header logo empty; it is
		// only printed.
		try {
/**Decode the header logo string to a bitmap */

			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			// decodeByteArray returns null for bytes that are not an image, which leaves the
			// header image blank.
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
		
/**set the decoded computed header image to the header logo*/
			headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
		} catch (Exception e) {e.printStackTrace();}
		try {
			/**Page title loaded from parent activity page title*/
			if (regionNameSelected == null) {
				pageTitleDisplay.setText(pageTitle);
			} else {
				pageTitleDisplay.setText(regionNameSelected);
				pageTitle = regionNameSelected;
			}
			} catch (Exception e) {e.printStackTrace();}		
				
/**Calling region description Async task method*/
		regionRefresherObject = new regionRefresher();
		regionRefresherObject.execute();
			
		}//end on create

		@Override
		protected void onDestroy() {
			// A spinner still showing would outlive the window; dismissed here, the dismiss in onPostExecute does nothing.
			regionRefresherObject.spinnerDialog.dismiss();
			super.onDestroy();
		}

		//webservice call method for regions description

		private class regionRefresher extends AsyncTask<Void, Void, Void>
		{ProgressDialog spinnerDialog = new ProgressDialog(VedicRegionDetails.this);
	
		@Override
		protected void onPreExecute() {
		spinnerDialog.setMessage("Loading...");
		spinnerDialog.show();}

	
	@Override
		protected Void doInBackground(Void... params) {
		try {
		/**Soap request for the region details, passing the entity level Id*/
		SoapObject soapRequest = new SoapObject(nameSpace, methodName01);
		/**soap request object getting/passing properties*/
		soapRequest.addProperty("arg0",entityLevelId);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(soapRequest);
		HttpTransportSE httpTransport = new HttpTransportSE(url);
		httpTransport.debug = true;
		try {
		httpTransport.call(soapAction, envelope);
		// If bodyIn is not a SoapObject the cast throws, the inner catch prints it, and
		// regionDetails keeps its previous value.
		SoapObject soapResponse = (SoapObject) envelope.bodyIn;
		System.out.println("getted count"+soapResponse.getPropertyCount());
	// An empty response leaves regionDetails as the object created with the field, and only
	// the placeholder message is set.
	if (soapResponse.getPropertyCount() ==0){
		//Views may only be touched on the UI thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView desplay=(TextView)findViewById(R.id.tvimagedesplay);
				desplay.setText("Sorry, No description Available");
			}
		});
	}	
	else{
	/**Loop to collect the data from response object */
	for (int regionDataListLoop = 0; regionDataListLoop < soapResponse.getPropertyCount(); regionDataListLoop++) {
	SoapObject pojoSoap = (SoapObject) soapResponse.getProperty(regionDataListLoop);
	VedicEntityDetails pojo = new VedicEntityDetails();//Region object reference
		// The image has its own try so a missing entityImage still lets name and notes be read; a
		// missing name or notes throws, abandons the remaining properties and leaves the previous
		// region in place.
		try {
	pojo.setEntityImage(pojoSoap.getProperty("entityImage").toString());} catch (Exception e) {e.printStackTrace();}
	pojo.setEntityName(pojoSoap.getProperty("entityName").toString());
	pojo.setEntityNotes(pojoSoap.getProperty("entityNotes").toString());
	/**Keep the region returned by the server */
	regionDetails=pojo;
				}//end inner for loop 
	  		}//end else
	 		}//end inner try
			catch (Exception e) {e.printStackTrace();}
			} catch (Exception e) {e.printStackTrace();}
			return null;}//end on doInBackGround

			@Override
			protected void onPostExecute(Void result) {
			aboutTitle.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**Open the about screen*/
				Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
				startActivity(intentObject);}});
			regionNameStore = (TextView) findViewById(R.id.selectedsitename);
			regionDescriptionDisplay = (TextView) findViewById(R.id.selectedsitedesc);
			regionImageDisplay = (ImageView) findViewById(R.id.imgdesc);
			mediaButtonTextView = (TextView) findViewById(R.id.linktext);

			siteMenuButton = (Button) findViewById(R.id.sitemenu_enable_id);
			areaMenuButton = (Button) findViewById(R.id.parkmenu_enable_id);
			siteLocateButton = (Button) findViewById(R.id.sitelocate_enable_id);
			areaLocateButton = (Button) findViewById(R.id.parklocate_enable_id);
	/**Getting status from webservice and thru config URL class */
			if ((configUrl.getSite_Menu_Button().equalsIgnoreCase("Yes")) || (configUrl.getArea_Menu_Button().equalsIgnoreCase("Yes")))	
			{
			siteMenuButton.setVisibility(View.INVISIBLE);
			areaMenuButton.setVisibility(View.INVISIBLE);
			siteLocateButton.setVisibility(View.INVISIBLE);
			areaLocateButton.setVisibility(View.INVISIBLE);}
			
			else {
			siteMenuButton.setVisibility(View.INVISIBLE);
			areaMenuButton.setVisibility(View.INVISIBLE);
			siteLocateButton.setVisibility(View.INVISIBLE);
			areaLocateButton.setVisibility(View.INVISIBLE);}
			
			videoButtonEnableFormat = (TextView) findViewById(R.id.videolinktext);
			videoButtonDisableFormat = (TextView) findViewById(R.id.videolinktext1);
			videoButtonDisableFormat.setVisibility(View.INVISIBLE);
			videoButtonEnableFormat.setText("Media");
			mediaButtonTextView.setOnClickListener(VedicRegionDetails.this);
			videoButtonEnableFormat.setOnClickListener(VedicRegionDetails.this);
			RelativeLayout bottomLayout = (RelativeLayout) findViewById(R.id.locatdesclayout);
			// The bottom layout is shown once the request has finished,
			// whatever its outcome.
			bottomLayout.setVisibility(View.VISIBLE);//Show bottom layout, hide until data gets downloaded
			spinnerDialog.dismiss();

	//Custom Menu
	customMenumethod();

	try {
	// Advertisements come from the shared list held by VedicConfigUrl; none are fetched here.
	if(VedicConfigUrl.getAdvertisementsListStore().size()> 0){
	/**Advertisers method calling here*/
	advertisers();}} 
	catch (Exception e) {e.printStackTrace();}

	try {
	// A missing or bad region image only leaves the image view empty; name and notes are still set
	// below.
	regionImageByteStore= Base64.decode(regionDetails.getEntityImage());
	Bitmap regionImageBitmapStore = BitmapFactory.decodeByteArray(regionImageByteStore, 0, regionImageByteStore.length);
	Drawable drawable = new BitmapDrawable(regionImageBitmapStore);
	/**Decode the region image and set it on the view */
	regionImageDisplay.setImageDrawable(drawable);
	regionImageDisplay.setImageBitmap(regionImageBitmapStore);} 
	catch (Exception e) {e.printStackTrace();}

	regionNameStore.setText(regionDetails.getEntityName());
	regionDescriptionDisplay.setText(regionDetails.getEntityNotes());
	
	
/**Support button is shown when enabled in the config URL */

	if (configUrl.getSupport_Enterprise_Button().equalsIgnoreCase("Yes")) {
	supportEnterpriseButton = (Button) findViewById(R.id.supportparkid);
	supportEnterpriseButton.setText(configUrl.getSupport_Enterprise_Button_WelcomePage_Text());
		supportEnterpriseButton.setOnClickListener(VedicRegionDetails.this);
		supportEnterpriseButton.setOnClickListener(new android.view.View.OnClickListener() {
		@Override
		public void onClick(View v) {
	Bundle bundleObject = new Bundle();
	String supportEnterpriseUrlStore = configUrl.getSupport_Enterprise_Url();
	
	bundleObject.putString("urlSelectedStore", supportEnterpriseUrlStore);
	bundleObject.putInt("enterpriseId", enterpriseIdStore);/**Passing entity ID to openURL activity */
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);/**Header logo is passed as a Base64 string */


	bundleObject.putString("entityLevel", entityLevel);/**Sending entity type; passing here the activity type - region*/
	bundleObject.putString("entityLevelId", entityLevelId);
		//Open an Activity to view the URL
	Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject,0);}});}

	else{
	supportEnterpriseButton = (Button) findViewById(R.id.supportparkid);
	supportEnterpriseButton.setVisibility(View.INVISIBLE);
	
	}//end region support park else
	}}
	
	
	
	//Custom Menu
	public void customMenumethod(){
		try {

	customMenu = new CustomMenu(VedicRegionDetails.this, this, this.getLayoutInflater());
	customMenu.setHideOnSelect(false);
	// Five menu items fit on a line in portrait and eight in landscape.
	customMenu.setItemsPerLineInPortraitOrientation(5);
	customMenu.setItemsPerLineInLandscapeOrientation(8);
	
	loadMenuItems();
	  View view = findViewById(R.id.any_old_widget);
	   customMenu.show(view);
							
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


		/**
		 * Consumes the MENU key to show the custom menu; every other key goes to the default
		 * handling.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	if (keyCode == KeyEvent.KEYCODE_MENU) 
	{
	  doMenu();}
	else {
	return super.onKeyDown(keyCode, event); }
	return true;}

	private void loadMenuItems() {
	ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		
	CustomMenuItem customMenuItemObject;
	customMenuItemObject = new CustomMenuItem();
	customMenuItemObject.setCaption("Home");
	customMenuItemObject.setImageResourceId(R.drawable.home);
	// Ids here must equal the menuItem constants checked in MenuItemSelectedEvent: 1 Home, 2 Map,
	// 4 More.
	customMenuItemObject.setId(menuItem01);
	menuItemsList.add(customMenuItemObject);
			
	customMenuItemObject = new CustomMenuItem();
	customMenuItemObject.setCaption("Map");
	customMenuItemObject.setImageResourceId(R.drawable.gmap);
	customMenuItemObject.setId(menuItem02);
	menuItemsList.add(customMenuItemObject);
			
	customMenuItemObject = new CustomMenuItem();
	customMenuItemObject.setCaption("More");
	customMenuItemObject.setImageResourceId(R.drawable.more);
	customMenuItemObject.setId(menuItem04);

	menuItemsList.add(customMenuItemObject);
			
	// Items are only replaced while the menu is hidden; any error is shown to the user in an alert
	// with its message.
	if (!customMenu.isShowing()) {
				try {

	customMenu.setMenuItems(menuItemsList);
	} 
			catch (Exception e) {
	AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
	alertDialogWindowObject.setTitle("Egads!");
	alertDialogWindowObject.setMessage(e.getMessage());
	alertDialogWindowObject.show();} }}

	private void doMenu() {
	View view = findViewById(R.id.any_old_widget);
	   if (customMenu != null) customMenu.show(view);}

	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
	  try {
	     switch(selection.getId()) {
	     case menuItem01:
	    	 quitprogram();break;
	     case menuItem02:
				//map
	    	 openmapactivity(entityLevel,entityLevelId);break;
	     case menuItem03:
				//Calendar
	    	 opencalendar(entityLevel,entityLevelId);break;
	     case menuItem04:
				//more
				openmore(entityLevel,entityLevelId);break;

		   }
		} catch (Exception e) {e.printStackTrace();}}

	@SuppressWarnings("deprecation")
	private void opencalendar(String entityLevel2, String entityLevelId2) {
	// "Yes" in the config opens the month view, anything else the week view; both receive the same
	// extras.
	if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")){
	try {
	Bundle bundleObject = new Bundle();
	/**Before filters; passing the data to next level activity*/

	bundleObject.putString("entityLevel", "AREAS");
	bundleObject.putString("entityLevelId", entityLevelIdStore);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	bundleObject.putInt("enterpriseId", enterpriseIdStore);
	bundleObject.putString("pageTitle", pageTitle);
	bundleObject.putString("filterStatus", "BEFOREFILTER");//Open before filter
	//start an class
	Intent intentObject = new Intent(VedicRegionDetails.this, VedicCalendarMonthView.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);} 
	catch (Exception e) {e.printStackTrace();}	
	}
	else
	{
		try {
			Bundle bundleObject = new Bundle();
			/**Before filters; passing the data to next level activity*/

			bundleObject.putString("entityLevel", "AREAS");
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("filterStatus", "BEFOREFILTER");//Open before filter
			//start an class
			Intent intentObject = new Intent(VedicRegionDetails.this, VedicCalendarWeekView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);} 
			catch (Exception e) {e.printStackTrace();}	
	}
	
	}

	private void openmapactivity(String entityLevel2, String entityLevelId2) {
	try {
	Bundle bundleObject = new Bundle();
	/**Before filters; passing the data to next level activity*/
		        
	bundleObject.putString("entityLevel", "REGIONSDESC");
	bundleObject.putString("entityLevelId", entityLevelIdStore);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	bundleObject.putInt("enterpriseId", enterpriseIdStore);
	bundleObject.putString("filterStatus","BEFOREFILTER");
	bundleObject.putString("pageTitle", pageTitle);
	bundleObject.putString("activityIdentifier", "regiondescription");
	//Pass enterprise details to the map activity		
	String enterpriseId = String.valueOf(enterpriseIdStore);
	// This put replaces the int stored under the same "enterpriseId" key above, so the map
	// activity receives enterpriseId as a String, not an int.
	bundleObject.putString("enterpriseId", enterpriseId);
	bundleObject.putString("enterpriseNamestore", customBackButtonDataStore);
	//start an class
	Intent intentObject = new Intent(VedicRegionDetails.this, VedicMapsView.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);} 
	catch (Exception e) {e.printStackTrace();}}
	
	/**Return to the welcome screen */
	public void quitprogram() {
	try {
	Bundle bundleObject = new Bundle();
	bundleObject.putInt("enterpriseId", enterpriseIdStore);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	Intent intentObject = new Intent(getApplicationContext(), VedicWelcome.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);
	this.closeContextMenu();} 
	catch (Exception e) {e.printStackTrace();}}
	
	/**Opens the more list activity*/
	private void openmore(String entityLevel2, String entityLevelId2) {
	try {	
	Bundle bundleObject = new Bundle();
	/**Before filters; passing the data to next level activity*/			        
	bundleObject.putString("entityLevel","SITES1");
	bundleObject.putString("entityLevelId", entityLevelIdStore);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	bundleObject.putInt("enterpriseId", enterpriseIdStore);
	bundleObject.putString("pageTitle", pageTitle);
	bundleObject.putString("filterStatus","BEFOREFILTER");
	//start an class
	Intent intentObject = new Intent(VedicRegionDetails.this, VedicMoreList.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);} 
	catch (Exception e) {e.printStackTrace();}}
	/**Advertis calling method and setting the logic for it.*/

	@SuppressWarnings("deprecation")
	public void advertisers() {
	try {
	/**Declare the list of bitmap to view the list using soap return String and bitmap converted with decode  */
		advertisementImageListStore.clear();
		// Image and URL failures still add an entry, so index i of those lists stays on
		// advertisement i of the configured list.
		for (advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop++) {
		try {

		String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();

		 byte[] advertisementImageBytes= Base64.decode(advertisementImageStringStore);
		 advertisementImageListStore.add(advertisementImageBytes);
			
		} catch (Exception e) {
			// A placeholder entry keeps the image list the same length as the advertisement list
			// when decoding fails.
			byte[] advertisementImageBytes= Base64.decode("");
			advertisementImageListStore.add(advertisementImageBytes);

			e.printStackTrace();
		} 

		try {
		String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
		
		advertisementUrlListStore.add(advertisementUrlStore);
					
		} catch (Exception e) {
			advertisementUrlListStore.add("");

			e.printStackTrace();
		}

		//A failing advertisement id stops reading the advertisements
		BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
		 advertisementIdListStore.add(String.valueOf(advertisementIdStore));
		
		try {
		 String  advertisementFileNameStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
		 advertisementFileNameListStore.add(advertisementFileNameStore);

		} catch (Exception e) {
			System.out.println("Advertiser fileNameStore Exception--" + e);
			e.printStackTrace();
			}}//End for loop

	} catch (Exception e) {
		System.out.println("Advertiser Exception--" + e);
		e.printStackTrace();
		}
	/**Advertisers view flipper loop, for running the advertisers we have created viewFlipper class */

		viewFlipper = (ViewFlipper) findViewById(R.id.flip);
	// The separator line is shown only when there are advertisements and removed from the layout
	// otherwise.
	if (VedicConfigUrl.getAdvertisementsListStore().size() != 0) {
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
	advertisementSeparatorDisplay.setVisibility(View.VISIBLE);//Made visible when advertisers are having
	/**Loop to get Bitmap image and display in view flipper loop */
	for (advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++) {
	// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
	fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
	fileNameFormatStore = fileNameStore.split("\\.");
	fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
	/**Only png and gif advertisements are shown */

	if (fileNameExtensionStore.equalsIgnoreCase("png") || (fileNameExtensionStore.equalsIgnoreCase("gif"))) 
	{
	try {
	byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
	// Reuses the header bitmap field for each advertisement; the header view already holds its own
	// bitmap, so the header shown does not change.
	headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
				
	ImageView advertisementImageView = new ImageView(context);
	advertisementImageView.setImageBitmap(headerLogoBitmapStore);
	advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
	advertisementImageView.setTag(advertisementAllDataListLoop01);
	viewFlipper.addView(advertisementImageView);
	viewFlipper.startFlipping();
	viewFlipper.setFlipInterval(5000);//Run every 5 second the advertisers

	} catch (Exception e) {e.printStackTrace();}}}//End advertisers for loop
	/**view flipper listener for OPEN URL and passing the URL to the fullfill the needs */
	viewFlipper.setOnClickListener(new android.view.View.OnClickListener() {
	@Override			
	public void onClick(View v) {
	// Each advertisement view holds its own list index as its tag.
	int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
	System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----" + advertisementViewFlipperIdStore);
			
	/**Getting current display view int refrenced advertisers URL and setting up the initial ACtivity */
	String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
	System.out.println("---urlSelectedStore ---" + urlSelectedStore);
	//get file name
	fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
	fileNameFormatStore = fileNameStore.split("\\.");
	fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
	/**initiate the next level activity */
	Bundle bundleObject = new Bundle();
	bundleObject.putString("urlSelectedStore", urlSelectedStore);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	bundleObject.putInt("entid", enterpriseIdStore);
	bundleObject.putString("pageTitle", pageTitle);
	//get entity level and entity level id
	bundleObject.putString("entityLevel", entityLevel);
	bundleObject.putString("entityLevelId", entityLevelId);
			
	// Only png and gif advertisements open a URL; a tap on any other kind does nothing.
	if (fileNameExtensionStore.equalsIgnoreCase("png") || (fileNameExtensionStore.equalsIgnoreCase("gif"))) 
	{
	bundleObject.putString("urlSelectedStore", urlSelectedStore);
	//Open the advertisement URL
	Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);}}});}
		
	else
	{//No advertisers: hide the separator
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
	advertisementSeparatorDisplay.setVisibility(View.GONE);
								
    	}
		
			} // end of method advertis

	/**
	 * Dispatches by view identity: the media text view opens the image slideshow, the video text
	 * view opens the media choice dialog.
	 */
	@Override
	public void onClick(View v) {/**this button click will hit all buttons which implements listener find and execute the task based on the button selection */
      
	if (v == mediaButtonTextView) {
	Bundle bundleObject = new Bundle();
	// The region id is passed under the "siteId" key that the slideshow reads.
	bundleObject.putInt("siteId", regionIdStore);
	bundleObject.putString("pageTitle", pageTitle);
	bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	bundleObject.putString("entityObjectType", "IMAGE");/** Carry the entity level to slide show*/
	bundleObject.putString("entityLevelStore", "REGIONS");

	//start an class
	Intent intentObject = new Intent(this.getApplicationContext(), VedicMainImageSlideShow.class);
	intentObject.putExtras(bundleObject);
	startActivityForResult(intentObject, 0);}
	else{/**images and video selection list*/
		if (v == videoButtonEnableFormat) {
	// A new dialog is built on every tap; each button starts its slideshow after hiding it.
	final Dialog mediaDialogWindowObject = new Dialog(v.getContext());
	mediaDialogWindowObject.requestWindowFeature(Window.FEATURE_NO_TITLE);
	mediaDialogWindowObject.setContentView(R.layout.vedicmediaselection);
	Button mediaPopupVideoButton = (Button) mediaDialogWindowObject.findViewById(R.id.vid);
			mediaPopupVideoButton.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v){
	                	 Bundle bundleObject = new Bundle();
	    				bundleObject.putInt("siteId", regionIdStore);
	    				bundleObject.putString("pageTitle", pageTitle);
	    				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	    				bundleObject.putInt("enterpriseId", enterpriseIdStore);
	    				bundleObject.putString("entityLevelId", entityLevelId);
	    				bundleObject.putString("entityObjectType", "VIDEO");/** Carry the entity level to slide show*/
	    				bundleObject.putString("entityLevelStore", "REGIONS");
	    				bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);

	    				//start an class
	    				Intent intentObject = new Intent(VedicRegionDetails.this.getApplicationContext(), VedicMainVideoSlideShow.class);
	    				intentObject.putExtras(bundleObject);
				        mediaDialogWindowObject.hide();
	    				startActivityForResult(intentObject, 0);
		}});
			 
	Button mediaPopupAudioButton = (Button) mediaDialogWindowObject.findViewById(R.id.auid);
			mediaPopupAudioButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v){
	                	 Bundle bundleObject = new Bundle();
	    				bundleObject.putInt("siteId", regionIdStore);
	    				bundleObject.putString("pageTitle", pageTitle);
	    				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
	    				bundleObject.putInt("enterpriseId", enterpriseIdStore);
	    				bundleObject.putString("entityLevelId", entityLevelId);
	    				bundleObject.putString("entityObjectType", "AUDIO");/** Carry the entity level to slide show*/
	    				bundleObject.putString("entityLevelStore", "REGIONS");
   	    				bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);

	    				//start an class
	    				Intent intentObject = new Intent(VedicRegionDetails.this.getApplicationContext(), VedicMainAudioSlideShow.class);
	    				intentObject.putExtras(bundleObject);
				        mediaDialogWindowObject.hide();
	    				startActivityForResult(intentObject, 0);
			 }});
	Button mediaPopupCancelButton = (Button) mediaDialogWindowObject.findViewById(R.id.cncl);
			mediaPopupCancelButton.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
				// 0 is a fully transparent color, clearing the button background before the dialog
				// is cancelled.
				v.setBackgroundColor(0);
				mediaDialogWindowObject.cancel();}});
				mediaDialogWindowObject.show();
	}}}

	}
