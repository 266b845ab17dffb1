/*
 * Shows a map of tourism entities (enterprises, regions, areas, sites) that a SOAP web service
 * returns, plus the user's position, advertisements and navigation to related screens. onCreate
 * copies the intent extras into fields, decodes the header logo and starts the mapRefresher task
 * with the filter status. In the background the task calls either the plain locate service or the
 * filter service, with the selected filter ids serialised as XML by XStream, and parses the reply
 * into entity records; a single area-level result also triggers a second call for image points.
 * Back on the UI thread the task either offers a no-data dialog or builds the menu, ads, buttons,
 * overlays and location listening. The fields are shared state between these stages and the
 * bundles rebuilt by the back key, menu and buttons.
 */
package com.belvetec.tourindia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ZoomControls;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.belvetec.jaxws.VedicAdvertisementsList_ReturnType;
import com.belvetec.jaxws.VedicLocateEntities_ReturnType;
import com.belvetec.jaxws.VedicUnivImagesList;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
* This class is used to display the map view with location based services.
*/
public class VedicMapsView extends MapActivity implements OnClickListener,CustomMenu.OnMenuItemSelectedListener {
 
	//Name space of the Web Service
	private static final String nameSpace = "http://tourindia.com/";

	//SOAP Action
	private static final String soapAction = "MapAppWebServices";
	/**
	 * Chosen in doInBackground: "vedicLocateEventLocation" when eventDetailsPageIdentifier is
	 * non-null, otherwise "vedicLocateEntities".
	 */
	private String methodName;
	/**
	 * Service method for the filtered request, set to "vedicFilterListMapView" in the AFTERFILTER
	 * branch of doInBackground.
	 */
	private String methodName01;

	private MapView mapView;					//Map view object
	private List<Overlay> mapOverlayList;		//List of Map Overlay
	private Drawable drawable;					//Drawable object for Map Overlay
	private VedicMapItemizedOverlay mapItemizedOverlayObject;	//Map Itemized Overlay object
	/**
	 * MapActivity requires subclasses to report whether a route is being displayed; this screen
	 * reports that none is.
	 */
	protected boolean isRouteDisplayed() {	//isRouteDIsplayed method
		return false;
	}

	
	MediaPlayer mediaPlayer;
	/**
	 * Destination coordinates as integer microdegrees (degrees times one million): 12971600 stands
	 * for 12.9716. A non-zero latitude makes onPostExecute launch external directions, and the
	 * pair is used directly as a GeoPoint when mapDirections is set.
	 */
	private int destinationLatitude;
	private int destinationLongitude;
	/**
	 * Read from the "direction" extra. When non-null, the unfiltered map pins only the destination
	 * instead of the entity list.
	 */
	private String mapDirections;
	/**
	 * Read from the "EventDetails" extra; a non-null value selects the event location service
	 * method instead of the entity one.
	 */
	private String eventDetailsPageIdentifier;
	private int enterpriseId;
	private int enterpriseIdStore;
	private String entityLevel;
	private String entityLevelId ;
	private String entityLevelIdStore ;
	private String entityLevelStore ;
	/**
	 * Either "BEFOREFILTER" or "AFTERFILTER"; it picks the branch in both doInBackground and
	 * onPostExecute. The default is replaced by the "filterStatus" extra whenever extras exist.
	 */
	private String filterStatus = "BEFOREFILTER";
	private String pageTitle;
	private VedicConfigUrl configUrl = new VedicConfigUrl();	//Configurable URL class object
	/**
	 * Enterprise id from configuration. The SOAP requests send this value, not the enterpriseId
	 * read from the extras.
	 */
	int enterpriseId01 = configUrl.getEnterpriseId();	//Accessing configurable enterprise ID
	String areasPromptStore = configUrl.getAreas_Prompt();	//Accessing configurable areas prompt
	String sitesPromptStore = configUrl.getSites_Prompt();	//Accessing configurable sites prompt
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();	//Accessing configurable Menu prompt03
	/**
	 * SOAP endpoint used by every HttpTransportSE created in doInBackground.
	 */
	private final String url = configUrl.getUrl();	//Accessing Service URL
	private int eventIdStore;
	private int siteIdStore;
	private int regionIdStore;
	/**
	 * Service method for the second, image-point request made when a single area-level entity is
	 * found.
	 */
	private String methodName02 = "vedicLocateUnivImages";	//Vedic Locate UnivImages Method Name
	
	 /**
	  * Ids matched in MenuItemSelectedEvent; loadMenuItems builds captions for menuItem01,
	  * menuItem02 and menuItem04 only.
	  */
	 public static final int menuItem01 = Menu.FIRST;
	 public static final int menuItem02 = Menu.FIRST + 1;
	 public static final int menuItem03 = Menu.FIRST + 2;
	 public static final int menuItem04 = Menu.FIRST + 3;

	 /**
	  * Created in customMenumethod once loading finishes; until then doMenu finds it null and the
	  * menu key does nothing.
	  */
	 private CustomMenu customMenu;

	 
	/**
	 * Aliased to entityAllDataList when one area-level entity drives the image request, then
	 * reassigned to the task result in onPostExecute.
	 */
	private ArrayList<VedicLocateEntities_ReturnType> entityAllDataList01 = new ArrayList<VedicLocateEntities_ReturnType>();	//Get vedic locate entities data
	
	//Array list for vedic local entities
	private ArrayList<VedicLocateEntities_ReturnType> entityAllDataList02 = new ArrayList<VedicLocateEntities_ReturnType>();
	/**
	 * Replaced by the "filterIdListSelected" extra (null when that key is absent); iterated only
	 * in the AFTERFILTER branch to build the filter request.
	 */
	ArrayList<Integer> filterIdListSelected = new ArrayList<Integer>();	//List for filter selected ID
	/**
	 * Base64 text of the header logo, decoded in onCreate and forwarded in every bundle this
	 * screen sends.
	 */
	private String headerLogoStringStore = null;	//Header Logo string
	
	private LocationManager locationManager;				//Location manager object
	LocationListener locationListener;						//Location Listener object
	/**
	 * Set only when the incoming level is SITES; check() sends it as the entity id when going back
	 * up to AREAS.
	 */
	private String regionId = null;							//Regional ID
	private TextView pageTitleDisplay;						//Page title display
	private TextView aboutTitle;							//The about title object
	private String pageTitleSelectedArea = "";				//Page title of selected area
	private String pageTitle01 = "";						//Page title 01
	private String pageTitleSelectedAreaStore = "";			//Page title selected area in store
	private String siteTitle = "";							//Site title
	
	private String enterpriseNamestore = "";				//Enterprise name in store
	/**
	 * Enterprise id kept as text. check() parses it with Integer.parseInt when the parent level is
	 * ENTERPRISES, so there it must hold decimal digits.
	 */
	private String enterpriseIdStore01 = "";				//Enterprise ID in store
	private String entityLevelIdStore01 = "";					//Entity level ID in STORE
	/**
	 * When non-null, onKeyDown leaves the back key to the default Activity handling instead of
	 * navigating itself.
	 */
	private String activityIdentifier = "";					//Activity identifier
	public TextView advertisementSeparatorDisplay;			//Advertisement separator display
	
	//The location object
	Location locationObject;
	MapController mapController;
	/**
	 * Assigned in onPostExecute right after the zoom listeners are registered; those listeners
	 * only run on a later click, by which time it is set.
	 */
	private MapController mapController01;					//MAPCONTROLLER object
	public Button filterButtonEnableFormat;					//The filter button in enabled format
	public Button filterButtonDisableFormat;				//The filter button in disabled format
	public Button nearByButtonEnableFormat;					//Near by button in enabled format
	private ZoomControls zoomControls;						//Zoomcontrols object
	/**
	 * Header logo bitmap; stays null when decoding fails, so the header shows no image.
	 */
	private Bitmap entityIconBitmapStore;					//Entity icon bitmap Store
	private Bitmap headerLogoBitmapStore;					//Header logo bitmaps tore
	/**
	 * The "from" extra replaces this default; "NearByActivity" makes the back key return to the
	 * near-by screen. If the extra is absent the field becomes null and the exception it causes in
	 * onKeyDown sends the back key to check().
	 */
	String from = "HI";										//From 
	/**
	 * Ticks every 5 seconds for 30 seconds and stops early once a location fix exists; its
	 * onFinish does nothing.
	 */
	CountDownTimer countDownTimer;							//Count down Timer object
	/**
	 * Receives every entity parsed in doInBackground and is the list the task returns to
	 * onPostExecute.
	 */
	ArrayList<VedicLocateEntities_ReturnType> entityAllDataList = new ArrayList<VedicLocateEntities_ReturnType>(); //Array list for vedic locate entity all data list
	Context context;										//The context
	/**
	 * Stays null unless the image-point request completes; both readers in onPostExecute sit in
	 * try blocks, so a null list just skips the image pins and the closer zoom.
	 */
	ArrayList<VedicUnivImagesList> univImagesAllDataList ;
	ArrayList<VedicUnivImagesList> univImagesAllDataList01 = new ArrayList<VedicUnivImagesList>();
	ArrayList<VedicUnivImagesList> univImagesAllDataList02 = new ArrayList<VedicUnivImagesList>();
	/**
	 * Number of top-level properties in the last SOAP reply. It stays 0 if a call fails before the
	 * count is taken; 0 with AFTERFILTER opens the no-data dialog, exactly 1 shows the near-by
	 * button, and 1 or less shows the grey filter button.
	 */
	private Integer soapResponseCount = 0;	//GET SOAP RESPONSE COUNT
	/**
	 * Filled by advertisers() in the order of VedicConfigUrl's advertisement list, so one index
	 * addresses an ad's URL, id, file name and image bytes.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	/**
	 * Loop index kept as a field; advertisers() resets it to 0 at the start of each pass.
	 */
	int advertisementAllDataListLoop;						//Advertisement all data list loop
	BigDecimal entityLevelIdBigdecimalFormat01;
	String urlSelectedStore;
	private ViewFlipper viewFlipper;//ViewFlipper object
	String fileNameStore;
	private String[] fileNameFormatStore;
	String fileNameExtensionStore;
	int advertisementAllDataListLoop01;
	/**
	 * Coordinates of the last entity parsed; with a single result they are that entity's position,
	 * which the near-by button forwards.
	 */
	Double nearByPlaceLatitudeStore;
	Double nearByPlaceLongitudeStore;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call
		// must stay above it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicmaps);
		RelativeLayout layoutobject=(RelativeLayout)findViewById(R.id.ryoutid);
		// The layout stays hidden until onPostExecute shows the map; in the
		// filtered no-data case it stays hidden behind the dialog.
		layoutobject.setVisibility(View.INVISIBLE);
		// The custom title layout can only be installed after the content view is set, which is
		// why it follows setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		 
		context = this;		//Initializing the context
		// Without extras every field keeps its default and loading still starts with the default
		// "BEFOREFILTER" status.
		Bundle bundleObject = getIntent().getExtras();
		if(bundleObject != null) {
			headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
			// Integer region id sent as arg3 of the locate request.
			regionIdStore = bundleObject.getInt("regionId1");
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore =  entityLevel;
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
			// Bundle.getInt returns 0 when the key is missing or holds another type, which is why
			// the String form is checked next.
			enterpriseId = bundleObject.getInt("enterpriseId");
			// Most screens pass the enterprise id to the map as text (read again below).
			if(bundleObject.get("enterpriseId") instanceof String)
				enterpriseId = Integer.parseInt(bundleObject.getString("enterpriseId"));
			pageTitle = bundleObject.getString("pageTitle");
			System.out.println("pagetitle in mapview..."+pageTitle);
			// Decides where the back key goes; see the from field.
			from = bundleObject.getString("from");
			headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
			activityIdentifier = bundleObject.getString("activityIdentifier");
			System.out.println("activityIdentifier..."+activityIdentifier);
			
			bundleObject.getString("view");
			// Any "direction" extra ends up in mapDirections, and the field is null when the extra
			// is absent.
			if((bundleObject.getString("direction") == null) && (bundleObject.getString("direction") == ""))
				 mapDirections = "";
				else
					mapDirections = bundleObject.getString("direction");
			// Any "EventDetails" extra ends up here, null when absent, which keeps the plain
			// entity locate method.
			if((bundleObject.getString("EventDetails") == null) && (bundleObject.getString("EventDetails") == ""))
				 eventDetailsPageIdentifier = "";
				else
					eventDetailsPageIdentifier = bundleObject.getString("EventDetails");
				
			entityLevel = bundleObject.getString("entityLevel");
			// This value is what the background task receives as params[0] and what onPostExecute
			// tests.
			filterStatus  = bundleObject.getString("filterStatus");
			filterIdListSelected = bundleObject.getIntegerArrayList("filterIdListSelected");
			eventIdStore = bundleObject.getInt("eventId");
			siteIdStore = bundleObject.getInt("siteId");
			// Both read as int microdegrees; 0 when absent, which skips the external directions
			// launch.
			destinationLatitude = bundleObject.getInt("destinationLatitude");
			destinationLongitude = bundleObject.getInt("destinationLongitude");
			
			// When null at the AREAS level, the area title is taken from pageTitle below.
			entityLevelIdStore01 =  bundleObject.getString("entityLevelIdStore01");
			// Overwritten a few lines later by the "areaTitle" extra.
			pageTitleSelectedAreaStore = bundleObject.getString("sitesAllDataListLoop");
			siteTitle = bundleObject.getString("siteTitle");
			pageTitleSelectedArea = bundleObject.getString("areaTitle");
			// At the ENTERPRISES level the entity itself is the enterprise, so its id and name
			// come from entityLevelId and pageTitle; lower levels carry them in their own extras.
			if(entityLevel.equalsIgnoreCase("ENTERPRISES")) {
				enterpriseIdStore01 = bundleObject.getString("entityLevelId");
				enterpriseNamestore = bundleObject.getString("pageTitle");
			}
			else {
				enterpriseIdStore01 = bundleObject.getString("enterpriseId");
				enterpriseNamestore = bundleObject.getString("enterpriseNamestore");
				
			}
			// A SITES map keeps the region id so the back key can rebuild the AREAS map for that
			// region.
			if(entityLevel.equalsIgnoreCase("SITES")) {
				regionId = bundleObject.getString("regionId");
				pageTitle01 =bundleObject.getString("pageTitle");
			}
			else {
				pageTitle01 =bundleObject.getString("siteTitle");
			}
			// An AREAS map reached without entityLevelIdStore01 uses its own page title as the
			// area title.
			if(entityLevel.equalsIgnoreCase("AREAS") && entityLevelIdStore01 == null) {
				pageTitleSelectedArea = bundleObject.getString("pageTitle");
			}
			else {
				pageTitleSelectedArea = bundleObject.getString("areaTitle");
			}
			// Whatever the branch above chose, the stored area title used by check() comes from
			// "areaTitle".
			pageTitleSelectedAreaStore = bundleObject.getString("areaTitle");
			siteTitle = bundleObject.getString("siteTitle");
			activityIdentifier = bundleObject.getString("activityIdentifier");
		}
		pageTitleDisplay = (TextView)findViewById(R.id.title);
		aboutTitle = (TextView)findViewById(R.id.title1);
		ImageView headerLogoDisplay = (ImageView)findViewById(R.id.navigationlogoid);
		
		//Header Logo Bitmap Generation
		try {
			// Any exception while decoding the logo or building the bitmap is caught, leaving
			// entityIconBitmapStore null.
			byte[] entityIconByteStore = Base64.decode(headerLogoStringStore);//To decode the base64 header logo string into bytes
			entityIconBitmapStore = BitmapFactory.decodeByteArray(entityIconByteStore, 0, entityIconByteStore.length);//Converting byte into bitmap and storing in the bitmap variable
		}catch(Exception e) {
			e.printStackTrace();
		}
		//Setting the text to the page title display
	    pageTitleDisplay.setText(pageTitle);
	    headerLogoDisplay.setImageBitmap(entityIconBitmapStore); //To show the image in the headerlogodisplay
		
	    
	    //Loads the map entities in the background
		mapRefresher mapRefresherObject = new mapRefresher();
		// The filter status becomes params[0] in doInBackground; the layout stays hidden and a
		// spinner shows until onPostExecute runs.
		mapRefresherObject.execute(filterStatus);
		
	}
	
	/**
     * Creates the custom menu and the items with caption,imageresource and the
     * id.
     */
	public void customMenumethod() { 
	
	       try { 
	    	          // Called from onPostExecute, so the menu is built and shown once as soon as
	    	          // loading succeeds; any exception while building it is printed and the map
	    	          // still loads.
	    	          customMenu = new CustomMenu(this, this ,getLayoutInflater());            
	    	          customMenu.setHideOnSelect(false); 
	    	          customMenu.setItemsPerLineInPortraitOrientation(5); 
	    	          customMenu.setItemsPerLineInLandscapeOrientation(8);  
	    	          loadMenuItems();  
	    	          View anyOldWidget = findViewById(R.id.any_old_widget); 
	    	          // The menu is anchored to the any_old_widget view; doMenu reuses the same
	    	          // anchor.
	    	          customMenu.show(anyOldWidget); 
	    	           
	    	 } 
	    	 catch(Exception e) { 
	    	           e.printStackTrace();        
	    	 } 
	    	 
	}
	
   /**
    * The event occurs when the hardware menu key is pressed and calls 
    * the doMenu() function. The back key returns to the previous screen.
    */	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event){
		boolean keyEventConsumed = false;
		// The menu key reopens the custom menu and is reported as consumed.
		if (keycode == KeyEvent.KEYCODE_MENU){
		doMenu();
		 keyEventConsumed = true;
		}
		else if(activityIdentifier == null && keycode == KeyEvent.KEYCODE_BACK){
			try {
				// Coming from the near-by screen, back rebuilds that screen with this map's
				// context and finishes this one so it leaves the back stack.
				if(from.equalsIgnoreCase("NearByActivity")){
				Bundle bundleObject = new Bundle();
				bundleObject.putInt("enterpriseId",enterpriseIdStore);
    			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
    			bundleObject.putString("entityLevel",entityLevel);
    			bundleObject.putString("entityLevelId",entityLevelId);
    			bundleObject.putString("pageTitle",pageTitle);
    			Intent intentObject = new Intent(getApplicationContext(),VedicNearByPlacesView.class);
    			intentObject.putExtras(bundleObject);
    			startActivityForResult(intentObject,0);
    			finish();
				}
				else
					check();
		} catch(Exception e){
			// Any exception above, such as from a null from value, still lets the back key climb a
			// level through check().
			check();
		}
			// Back is reported as consumed whichever path ran, so the default handling never runs
			// for it here.
			keyEventConsumed = true;
		}
		else
		keyEventConsumed = super.onKeyDown(keycode, event);      
		return keyEventConsumed; 
	}
	
	/**
	 * To find the appropriate pagetitle and entity level to display 
	 * the page title name in mapview when back button is pressed.
	 */
	private void check() {
		// The enterprise level has no parent map, so back goes to the welcome screen; parseInt
		// needs enterpriseIdStore01 to be numeric here.
		if(entityLevel.equalsIgnoreCase("ENTERPRISES")) {
				Bundle bundleObject = new Bundle();
				bundleObject.putInt("enterpriseId",Integer.parseInt(enterpriseIdStore01));
				bundleObject.putString("headerLogoStringStore",null);
				Intent intentObject = new Intent(this,VedicWelcome.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject,0);

		}
		else {
			// Steps one level up before reopening the map: REGIONS to ENTERPRISES, AREAS to
			// REGIONS, SITES to AREAS, SITES1 to SITES. Any other level is sent unchanged.
			if(entityLevel.equalsIgnoreCase("REGIONS"))
				entityLevel = "ENTERPRISES";
			else if(entityLevel.equalsIgnoreCase("AREAS")) {
				entityLevel = "REGIONS";
				
			}
			else if(entityLevel.equalsIgnoreCase("SITES")) 
				entityLevel = "AREAS";
			else if(entityLevel.equalsIgnoreCase("SITES1")) {
				entityLevel = "SITES";
			}
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel",entityLevel);
			// The enterprise and region maps are both keyed by the enterprise id and titled with
			// the enterprise name.
			if(entityLevel.equalsIgnoreCase("ENTERPRISES") || entityLevel.equalsIgnoreCase("REGIONS")) {
				bundleObject.putString("entityLevelId",enterpriseIdStore01);
				bundleObject.putString("pageTitle",enterpriseNamestore);
				System.out.println("entityLevel---------------------"+entityLevel);
				System.out.println("enterpriseIdStore01---------"+enterpriseIdStore01);
				System.out.println("*enterpriseIdStore01----------"+entityLevelId);
				
			}
			else {
				// Going up to AREAS uses the region id saved from the SITES extras and the stored
				// area title; going up to SITES keeps the current entity id with the site title.
				if(entityLevel.equalsIgnoreCase("AREAS")) {
						bundleObject.putString("pageTitle",pageTitleSelectedAreaStore);
						bundleObject.putString("entityLevelId",regionId);
						System.out.println("enterpriseIdStore01---------------------"+enterpriseIdStore01);
						System.out.println("enterpriseIdStore01 regionId---------------------"+regionId);
						System.out.println("pageTitle----pageTitleSelectedAreaStore-----------------"+pageTitleSelectedAreaStore);
				}
				else if(entityLevel.equalsIgnoreCase("SITES")) {
						bundleObject.putString("entityLevelId",entityLevelId);
						bundleObject.putString("pageTitle",siteTitle);
						System.out.println("pageTitle---------siteTitle------------"+siteTitle);
						System.out.println("entityLevelId---------------------"+entityLevelId);
				}
			}
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			// Bundle keys hold one value, so the putString under "enterpriseId" just below
			// replaces this int; onCreate reads that String form through its instanceof check.
			if(entityLevel.equalsIgnoreCase("ENTERPRISES")) 
				bundleObject.putInt("enterpriseId",Integer.parseInt(enterpriseIdStore01));
			else
				bundleObject.putInt("enterpriseId",0);
			bundleObject.putString("enterpriseId",enterpriseIdStore01);
			bundleObject.putString("enterpriseNamestore",enterpriseNamestore);
			// The parent map always opens unfiltered.
			bundleObject.putString("filterStatus","BEFOREFILTER");
			// The parent level is shown by a new instance of this same activity, which reads the
			// bundle in its own onCreate.
			Intent intentObject = new Intent(this,VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject,0);
		}
	}
	
	/**
	 * When the menu button is pressed, the items loads on to the 
	 * menu screen and the id is set to the item
	 */				
	 
	 private void loadMenuItems(){ 
	       
	       // Builds three entries, Home, Map and More, each carrying the id that
	       // MenuItemSelectedEvent switches on.
	       ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();  
	           CustomMenuItem customMenuItemObject = new CustomMenuItem();  
	           customMenuItemObject.setCaption("Home");  
	           customMenuItemObject.setImageResourceId(R.drawable.home);  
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
	           // Items are handed over only while the menu is hidden; a failure to set them is
	           // shown in an alert carrying the exception message.
	           if(!(customMenu.isShowing())){
	           try {
	        	   customMenu.setMenuItems(menuItemsList); 
	           }
	           catch(Exception e) {
	        	   AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
	        	   alertDialogWindowObject.setTitle("Egads!");                  
	        	   alertDialogWindowObject.setMessage(e.getMessage());
	        	   alertDialogWindowObject.show(); 
	           }
	          
	       }
	 }//End of loadMenuItems
	 	   
	 private void doMenu(){        
			  // Does nothing until customMenumethod has created the menu after loading.
			  if (customMenu != null) customMenu.show(findViewById(R.id.any_old_widget));
	 }
	 
	 /**
		 * The event occurs when the item in the custom menu is selected and 
		 * the action gets assigned to the item
		 */
	  
	 @Override
	 public void MenuItemSelectedEvent(CustomMenuItem selection) {
	          /*Call different functions with a call to the appropriate
	          * methods when a menu item is selected*/
	           
	   try { 
	         // Routes by the id given in loadMenuItems; any exception from the chosen action is
	         // printed and swallowed.
	         switch (selection.getId())         {        
	         case menuItem01:                  
	                   quitprogram();                  
	                   break; 
	         case menuItem02:                  
	                   openmapactivity(entityLevel, entityLevelId);                  
	                   break;                         
	         case menuItem03:               
	                   opencalendar(entityLevel, entityLevelId);                   
	                   break;         
	         case menuItem04:                  
	                   openmore(entityLevel, entityLevelId);                  
	                   break;         
	         default:                  
	                   break;         
	         }
	   }
	   catch (Exception e) { 
				e.printStackTrace();
	   } 
	         
	 }
	 
	 /**
	     * opencalendar can be used to open the calendar screen and to set the Bundle
	     * values like entityLevelid,entityLevel,headerlogo and enterprise details.
	     */
	         
	    private void opencalendar(String entityLevel, String entityLevelId) { 
				// The configured calendar type picks the screen: "Yes", in any case, opens the
				// month view and anything else the week view.
				if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")) {
					try {
		            //Opens the Calendar Menu view screen 
		           Bundle bundleObject = new Bundle();  
		           // The descriptive levels map to the level the calendar expects: REGIONSDESC to
		           // AREAS and AREADESC to SITES with a "desc" flag. The mapping rewrites the
		           // field, so it also holds for later menu picks.
		           if(entityLevelStore.equalsIgnoreCase("REGIONSDESC"))
		        	   entityLevelStore = "AREAS";
		           if(entityLevelStore.equalsIgnoreCase("AREADESC")) {
		        	   entityLevelStore = "SITES";
		        	   bundleObject.putString("desc","AREADESC");
		           } 
		           bundleObject.putString("entityLevel", entityLevelStore); 
		           bundleObject.putString("entityLevelId", entityLevelIdStore); 
		           bundleObject.putString("headerLogoStringStore", headerLogoStringStore); 					
		           bundleObject.putInt("enterpriseId", enterpriseId); 
		           bundleObject.putString("pageTitle", pageTitle); 
		           // The calendar always starts unfiltered, unlike the More screen, which gets the
		           // current filter status.
		           bundleObject.putString("filterStatus", "BEFOREFILTER");
		           Intent intentObject = new Intent(this, VedicCalendarMonthView.class); 					
				   intentObject.putExtras(bundleObject); 					
				   startActivityForResult(intentObject, 0); 					
					}   
					catch(Exception e) { 
						e.printStackTrace();	
					} 
				}
				else {
					try {
			            //Opens the Calendar Menu view screen 
			           Bundle bundleObject = new Bundle();
			           if(entityLevelStore.equalsIgnoreCase("REGIONSDESC"))
			        	   entityLevelStore = "AREAS";
			           if(entityLevelStore.equalsIgnoreCase("AREADESC")) {
					   entityLevelStore = "SITES";
			        	   bundleObject.putString("desc","AREADESC");
			           }
			           bundleObject.putString("entityLevel", entityLevelStore); 
			           bundleObject.putString("entityLevelId", entityLevelIdStore); 
			           bundleObject.putString("headerLogoStringStore", headerLogoStringStore); 					
			           bundleObject.putInt("enterpriseId", enterpriseId); 
			           bundleObject.putString("pageTitle", pageTitle); 
			           bundleObject.putString("filterStatus", "BEFOREFILTER");
			           Intent intentObject = new Intent(this, VedicCalendarWeekView.class); 					
					   intentObject.putExtras(bundleObject); 					
					   startActivityForResult(intentObject, 0); 
			           	 
					}   
					catch(Exception e) { 
						e.printStackTrace();	
					} 
				}
	         	 
	    }
	    
	    /**
	     * openmapactivity sets the Bundle values like entityLevelid,entityLevel,
	     * headerlogo and enterprise details for the mapview screen.
	     */
	   
	    private void openmapactivity(String entityLevel,String entityLevelId) { 
	         
	            try { 
	            	Bundle bundleObject = new Bundle();
	            	bundleObject.putString("entityLevel",entityLevelStore);
	            	bundleObject.putString("entityLevelId",entityLevelIdStore);
	            	bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
	            	bundleObject.putInt("enterpriseId",enterpriseId);
	            	bundleObject.putString("pageTitle",pageTitle);
	     			bundleObject.putString("filterStatus","BEFOREFILTER");
	     			          	 
	            }  
	            catch (Exception e) { 
	            	e.printStackTrace();
	            } 
	    } 
	    /**
	     * quitprogram can be used to open the welcome screen and to set the Bundle
	     * values like enterprise details.
	     */
	   
	    public void quitprogram() { 
	         
	            try { 
	            	// Returns to the welcome screen with the enterprise id and logo; startActivity
	            	// is used here rather than startActivityForResult.
	            	Bundle bundleObject = new Bundle();
	            	bundleObject.putInt("enterpriseId",enterpriseId);
	            	bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
	     			Intent intentObject = new Intent(getApplicationContext(), VedicWelcome.class); // Jump to the new screen
	     			intentObject.putExtras(bundleObject);
	     			startActivity(intentObject);
	     			closeContextMenu();
	                             
	            }  
	            catch (Exception e) { 
	            	e.printStackTrace();
	                   
	            } 
	    } 
	    /**
	     * openmore can be used to open the more screen and to set the Bundle
	     * values like entityLevelid,entityLevel,headerlogo and enterprise details.
	     */
	         
	    private void openmore(String entityLevel, String entityLevelId) { 
	         
	            try { 
	                  /*Opens the More list screen and sets the 
	                  * appropriate values to the bundle object */      
	                  Bundle bundleObject = new Bundle();
	                  // Uses the levels and ids as they arrived in the extras (as remapped by
	                  // opencalendar, if it ran), not the method parameters.
	                  bundleObject.putString("entityLevel",entityLevelStore);
	                  bundleObject.putString("entityLevelId",entityLevelIdStore);
	                  bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
	                  bundleObject.putInt("enterpriseId",enterpriseId);
	                  bundleObject.putString("pageTitle",pageTitle);
	                  // Passes the current filter status on.
	                  bundleObject.putString("filterStatus",filterStatus);
	                  Intent intentObject = new Intent(this, VedicMoreList.class);                                
	                  intentObject.putExtras(bundleObject);                                  
	                  startActivityForResult(intentObject,0);                     
	                    
	            }  
	            catch (Exception e) {
	            	e.printStackTrace();
	            } 
	    }

	    /**
	     * The advertisers method is used to display the advertisers in the mapview.
	     */
	    public void advertisers() {//advertisers method starts here
	    	// Two passes over VedicConfigUrl's stored advertisement list: the first copies each
	    	// ad's decoded image, URL, id and file name into the parallel lists, the second adds a
	    	// flipping ImageView for each png or gif ad.
	    	try
			{
			advertisementImageListStore.clear();
			for(advertisementAllDataListLoop =0; advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++)
			{
				try {
					// When reading or decoding the image fails, the catch still adds an entry for
					// this ad so the image list stays aligned with the ad index.
					String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
					byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
					advertisementImageListStore.add(advertisementImageBytes);
				}catch(Exception e) {
					byte[] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes);
					e.printStackTrace();
				}
				
				try {
					// A failed URL read adds an empty string, keeping the URL list aligned as
					// well.
					String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
					advertisementUrlListStore.add(advertisementUrlStore);
				}catch(Exception e) {
					String advertisementUrlStore = "";
					advertisementUrlListStore.add(advertisementUrlStore);
					e.printStackTrace();
				}
				// The id is normalised through BigDecimal to its string form; an exception here is
				// not caught per ad, so it ends the first pass through the outer catch.
				BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));
				
				try {
				     String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
				     advertisementFileNameListStore.add(advertisementFileNameStore);
				} catch(Exception e) {
					System.out.println("Advertiser fileNameStore Exception--"+e);
					e.printStackTrace();
				}
			}
			
			}catch(Exception e) {
				System.out.println("Advertiser Exception--"+e);
				e.printStackTrace();
			}
			viewFlipper = (ViewFlipper)findViewById(R.id.flip);
			
			//To display the images in the view flipper
			if(VedicConfigUrl.getAdvertisementsListStore().size() != 0)
			{
				for(advertisementAllDataListLoop01 = 0;advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++)
				{
					// Indexes the file name list with the ad position, relying on one name having
					// been added per ad.
					fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
					String fileNameFormatStore01 = "\\.";
					// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
					fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
					fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
					// Only png and gif ads get a view; for "banner.png" the extension is "png" and
					// the ad is shown.
					if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")) {
					try {
						byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
						headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
						ImageView advertisementImageView = new ImageView(context);
						advertisementImageView.setImageBitmap(headerLogoBitmapStore);
						advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
						// The tag stores the ad's list index, which the click listener uses to
						// find its URL and file name.
						advertisementImageView.setTag(advertisementAllDataListLoop01);
						viewFlipper.addView(advertisementImageView);
						// Flipping is started after each added view and rotates every 5000 ms,
						// i.e. five seconds per ad.
						viewFlipper.startFlipping();
						viewFlipper.setFlipInterval(5000);
						
					}catch(Exception e) {
						e.printStackTrace();
					}
					}
				}
				
				//A click event on the viewflipper
				viewFlipper.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {//onClick method
						int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
						// Each advertisement view holds its own list index as its tag.
						String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
						fileNameStore =  advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
						String fileNameFormatStore01 = "\\.";
						fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
						fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
						Bundle bundleObject = new Bundle();
						bundleObject.putString("urlSelectedStore",urlSelectedStore);
						bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
		        		bundleObject.putInt("entid",enterpriseIdStore);
		        		bundleObject.putString("pageTitle",pageTitle);
		        		bundleObject.putString("entityLevel",entityLevel);
		        		bundleObject.putString("entityLevelId",entityLevelId);
		        		// The extension check repeats the one used when adding views, so only png
		        		// and gif ads open their link.
		        		if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif")) {
		        			bundleObject.putString("urlSelectedStore",urlSelectedStore);
		        			Intent intentObject = new Intent(getApplicationContext(),VedicOpenUrl.class);
		        			intentObject.putExtras(bundleObject);
		        			startActivityForResult(intentObject,0);
		        			
		        		}
					}//onClick method ends here	
					
				});
			}


	    }//advertisers method ends here
	    
	   
	    
	    /**
	     * Loads the entities for the map. onPreExecute and onPostExecute run on the UI thread
	     * around doInBackground, which runs on a worker thread and does all SOAP calls; results
	     * reach the UI through the returned list and the activity fields.
	     */
	    private class mapRefresher extends AsyncTask<String, Void, ArrayList<VedicLocateEntities_ReturnType>> {
	    	
	    	private ProgressDialog spinnerDialog ;
	    	
	    	@Override
	    	protected void onPreExecute() {
	    		
	    		super.onPreExecute();
	    		// Dismissed first thing in onPostExecute, whatever the outcome.
	    		spinnerDialog = new ProgressDialog(VedicMapsView.this);
	    		spinnerDialog.setMessage("Loading...");
	    		spinnerDialog.show();
	    		
	    	}

			@SuppressWarnings("boxing")
			@Override
			protected ArrayList<VedicLocateEntities_ReturnType> doInBackground(String... params) {
				// params[0] is the filter status passed from onCreate; a value other than the two
				// known ones skips both requests and returns an empty list.
				if(params[0].toString().equalsIgnoreCase("BEFOREFILTER")) 
				{
				try
				{
					
					if(eventDetailsPageIdentifier != null) {
						methodName = "vedicLocateEventLocation";
					}
					else {
					methodName = "vedicLocateEntities";
					}
					
					SoapObject soapRequest = new SoapObject(nameSpace, methodName);
					// The locate request takes level, entity id, configured enterprise id and
					// region id as arg0 to arg3, all sent as strings except where already strings.
					soapRequest.addProperty("arg0",entityLevel);
					soapRequest.addProperty("arg1",entityLevelId);
					soapRequest.addProperty("arg2",String.valueOf(enterpriseId01));
					soapRequest.addProperty("arg3",String.valueOf(regionIdStore));

					// SOAP 1.1 envelope; the reply is read from bodyIn after the call.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

					envelope.setOutputSoapObject(soapRequest); 
	
					HttpTransportSE httpTransport = new HttpTransportSE(url);
					// With debug on, ksoap2 keeps the request and response text on the transport.
					httpTransport.debug = true;
					httpTransport.call(soapAction, envelope);

					// If the server answers with a SOAP fault, bodyIn is not a SoapObject, the
					// cast fails, and the catch leaves soapResponseCount at 0.
					SoapObject soapResponse = (SoapObject) envelope.bodyIn;
					// The count is taken before parsing, so it reflects the reply even if parsing
					// later stops part way.
					soapResponseCount =soapResponse.getPropertyCount();
					System.out.println("......soapResponseCount....." + String.valueOf(soapResponseCount));
				        
							int soapResponseListLoop;
						
							// Each property is one entity record; a missing or unparseable field
							// in any record ends the loop through the outer catch, keeping the
							// records already added.
							for(soapResponseListLoop=0;soapResponseListLoop<soapResponse.getPropertyCount();soapResponseListLoop++) {
								SoapObject pojoSoap = (SoapObject) soapResponse.getProperty(soapResponseListLoop);
								   VedicLocateEntities_ReturnType pojo = new VedicLocateEntities_ReturnType();
								
								   pojo.setEntityLatitude(Double.parseDouble(pojoSoap.getProperty("entityLatitude").toString()));
								   pojo.setEntityLongitude(Double.parseDouble(pojoSoap.getProperty("entityLongitude").toString()));
								
								   pojo.setEntityDescription(pojoSoap.getProperty("entityDescription").toString());
								   String entityId = pojoSoap.getProperty("entityId").toString();
							       // The entity id text is kept as a BigDecimal, which stores it
							       // as written; for "42" the overlay title later becomes "42".
							       BigDecimal entityIdBigdecimalFormat = new BigDecimal(entityId);
							       pojo.setEntityId(entityIdBigdecimalFormat);
								   entityAllDataList.add(pojo);
								   
										   // Overwritten per record, so after the loop it holds
										   // the last entity's position.
										   nearByPlaceLatitudeStore = pojo.getEntityLatitude();
									   nearByPlaceLongitudeStore = pojo.getEntityLongitude();

						       
							}
							// Only a single result at AREAS, AREADESC, REGIONSDESC or SITES1 level
							// fetches image points, for that one entity.
							if((entityLevel.equalsIgnoreCase("AREAS") || entityLevel.equalsIgnoreCase("AREADESC") || entityLevel.equalsIgnoreCase("REGIONSDESC") || entityLevel.equalsIgnoreCase("SITES1")) && soapResponse.getPropertyCount() == 1) {
								// Both names refer to the same list object from here on.
								entityAllDataList01 = entityAllDataList;
								for(VedicLocateEntities_ReturnType entityAllDataListItem:entityAllDataList01) {
									String entityLevelStore= entityLevel;
									entityLevelIdBigdecimalFormat01 = entityAllDataListItem.getEntityId();
									System.out.println("----------entityLevelStore-----------"+entityLevelStore);
									System.out.println("---entityLevelIdBigdecimalFormat01---"+entityLevelIdBigdecimalFormat01);
									try{

										// The image request takes the level and the entity id as
										// arg0 and arg1.
										SoapObject soapRequest01 = new SoapObject(nameSpace, methodName02);
										soapRequest01.addProperty("arg0",entityLevelStore);
										soapRequest01.addProperty("arg1",String.valueOf(entityLevelIdBigdecimalFormat01));
										
										SoapSerializationEnvelope envelope01 = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
										envelope01.setOutputSoapObject(soapRequest01);
										
										HttpTransportSE httpTransportSE = new HttpTransportSE(url);
										httpTransportSE.debug = true;
										httpTransportSE.call(soapAction, envelope01);
										SoapObject soapResponse01 = (SoapObject) envelope01.bodyIn;
										
										System.out.println("======soapResponse01.getPropertyCount()========="+soapResponse01.getPropertyCount());
										for(soapResponseListLoop=0;soapResponseListLoop<soapResponse01.getPropertyCount();soapResponseListLoop++)
								        {
											// Marks whether both coordinates parsed; an image
											// point without them is left off the list rather than
											// pinned at 0,0.
											String coordinatesStatus = "null";
											SoapObject pojoSoap01 = (SoapObject) soapResponse01.getProperty(soapResponseListLoop);
											VedicUnivImagesList pojo01 = new VedicUnivImagesList();
										        try{
										        	pojo01.setUnivImageLatitude(Double.parseDouble(pojoSoap01.getProperty("univImageLatitude").toString()));
										        	pojo01.setUnivImageLongitude(Double.parseDouble(pojoSoap01.getProperty("univImageLongitude").toString()));
										        	coordinatesStatus = "get";
										        }
										        catch(Exception e)
										        {
										        	System.out.println("exception raised while getting lat and long"+e);
										        }
										        if(coordinatesStatus.equalsIgnoreCase("get"))
										        {
										        	System.out.println("get");
										        	pojo01.setUnivImageDescription(pojoSoap01.getProperty("univImageDescription").toString());
									        	   	String univImageId = pojoSoap01.getProperty("univImageId").toString();
									        	  
									        	   	try {
									        	   		// The icon is optional; without one the point keeps
									        	   		// whatever drawable onPostExecute last used.
									        	   		pojo01.setUnivImageIcon(pojoSoap01.getProperty("univImageIcon").toString());
									        	   	}catch(Exception e) {
									        	   		System.out.println("exception raised while getting image"+e);
									        	   	}
									        	   	
									        	   	BigDecimal univImageIdBigdecimalFormat = new BigDecimal(univImageId);
									        	   	
									        	   	pojo01.setUnivImageId(univImageIdBigdecimalFormat);
									        	   	
											        univImagesAllDataList01.add(pojo01);
										        }
								        }
										// Assigned only after the reply is read, so a failed
										// request leaves the list null.
										univImagesAllDataList = univImagesAllDataList01;
									}catch(Exception e){
										e.printStackTrace();
									}
								}
							}

					}catch(Exception e) {
						e.printStackTrace();
					}
					//AFTERFILTER condition below
					}
					// Runs independently of the block above; only one matches a given status.
					if(params[0].toString().equalsIgnoreCase("AFTERFILTER")) 
					{
					
					ArrayList<VedicFilterImageId> filterIdListSelected01 = new ArrayList<VedicFilterImageId>();
					methodName01 = "vedicFilterListMapView";
					for(Integer filterIdListSelectedItem:filterIdListSelected) 
					{
						VedicFilterImageId filterImageIdObject01 = new VedicFilterImageId();
						filterImageIdObject01.setFilterImageId(filterIdListSelectedItem);
						filterIdListSelected01.add(filterImageIdObject01);
					}
					try {
					  //XML Tag name
				        XStream xstream = new XStream();
				        xstream.alias("filtername",VedicFilterImageId.class);
				        xstream.alias("filternames", VedicFilterImageIdList.class);
				        xstream.addImplicitCollection(VedicFilterNameList.class, "list");
				        VedicFilterImageIdList filterImageIdListObject = new VedicFilterImageIdList();
				        for(Integer filterIdListSelectedItem:filterIdListSelected) {
				        	VedicFilterImageId filterImageIdObject = new VedicFilterImageId();
				        	filterImageIdObject.setFilterImageId(filterIdListSelectedItem);
				        	filterImageIdListObject.add(filterImageIdObject);
				        }
				        String filterListSelectedDataStringFormat = xstream.toXML(filterImageIdListObject);
				      
				        Integer[] filterIdListSelected02 = new Integer[filterIdListSelected.size()];
				        for(int filterIdSelectedListLoop=0;filterIdSelectedListLoop<filterIdListSelected.size();filterIdSelectedListLoop++) 
				        {
				        	filterIdListSelected02[filterIdSelectedListLoop] = filterIdListSelected.get(filterIdSelectedListLoop);
				        }
				        methodName01 = "vedicFilterListMapView";
				        SoapObject soapRequest = new SoapObject(nameSpace, methodName01);
			
						// The filter request orders its arguments differently from the locate
						// request: entity id, level, the XML id list, then the enterprise id.
						soapRequest.addProperty("arg0",entityLevelId);
						soapRequest.addProperty("arg1",entityLevel);
						soapRequest.addProperty("arg2",filterListSelectedDataStringFormat);
						soapRequest.addProperty("arg3",String.valueOf(enterpriseId01));

						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

						envelope.setOutputSoapObject(soapRequest); 
		
						HttpTransportSE httpTransport = new HttpTransportSE(url);
						httpTransport.debug = true;
						httpTransport.call(soapAction, envelope);

						SoapObject soapResponse = (SoapObject) envelope.bodyIn;
						System.out.println("soapResponse count is........."+soapResponse.getPropertyCount());
						// A filter reply with no records leaves this 0, which opens the no-data
						// dialog.
						soapResponseCount =soapResponse.getPropertyCount(); 
					        int soapResponseListLoop;
					        
							for(soapResponseListLoop=0;soapResponseListLoop<soapResponse.getPropertyCount();soapResponseListLoop++) {
								VedicLocateEntities_ReturnType pojo = new VedicLocateEntities_ReturnType();
								SoapObject pojoSoap = (SoapObject) soapResponse.getProperty(soapResponseListLoop);
								
								   pojo.setEntityLatitude(Double.parseDouble(pojoSoap.getProperty("entityLatitude").toString()));
								   pojo.setEntityLongitude(Double.parseDouble(pojoSoap.getProperty("entityLongitude").toString()));
								   pojo.setEntityDescription(pojoSoap.getProperty("entityDescription").toString());
							       String entityId = pojoSoap.getProperty("entityId").toString();
							       BigDecimal entityIdBigdecimalFormat = new BigDecimal(entityId);
							       pojo.setEntityId(entityIdBigdecimalFormat);
							       
							       System.out.println("Lat lang values are....."+pojo.getEntityLatitude()+"lang values are"+pojo.getEntityLongitude());
								   // Filtered records go into the same list as unfiltered ones;
								   // only one branch runs per task.
								   entityAllDataList.add(pojo);
								   
								   
								   nearByPlaceLatitudeStore = pojo.getEntityLatitude();
								   nearByPlaceLongitudeStore = pojo.getEntityLongitude();
								   
							}
							System.out.println("entityAllDataList.size();"+entityAllDataList.size());
							
					}catch(Exception e) {
						e.printStackTrace();
					}
					}
						// The same list is returned for both branches, empty when no request
						// succeeded.
						return entityAllDataList;
			}
				
				@Override
				protected void onPostExecute(ArrayList<VedicLocateEntities_ReturnType> entityList) {

					spinnerDialog.dismiss();
					// A filter that matched nothing shows a choice instead of the map; the layout
					// stays hidden behind the dialog.
					if(soapResponseCount == 0 && filterStatus.equalsIgnoreCase("AFTERFILTER")){
						
						 final Dialog filterNoDataFoundPopup = new Dialog(VedicMapsView.this);
						 filterNoDataFoundPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
					     filterNoDataFoundPopup.setContentView(R.layout.vedicdialogboxnodatafound);
					     // Yes reopens the filter list with this map's context so the user can
					     // pick again, then finishes this screen.
					     Button alertDialogNoDataFoundYesButton = (Button)filterNoDataFoundPopup.findViewById(R.id.yes);
					     alertDialogNoDataFoundYesButton.setOnClickListener(new OnClickListener() {
				             public void onClick(View arg0) {
				            	    Intent intentObject;
									Bundle bundleObject = new Bundle();
									intentObject = new Intent(getApplicationContext(),VedicFilterListMapView.class);
									
									System.out.println("entityLevel "+entityLevel+"entityLevelId "+entityLevelId);
									bundleObject.putString("entityLevel",entityLevel);
									bundleObject.putInt("enterpriseId",enterpriseIdStore);
									bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
									bundleObject.putString("pageTitle",pageTitle);
									bundleObject.putString("entityLevelId",entityLevelId);
									bundleObject.putString("areaTitle", pageTitleSelectedArea);
									bundleObject.putString("siteTitle", pageTitle01);
									bundleObject.putString("enterpriseId", enterpriseIdStore01);
									bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
									bundleObject.putString("regionId", regionId);	 
									bundleObject.putString("from",from);
									intentObject.putExtras(bundleObject);
									startActivityForResult(intentObject,0);
									filterNoDataFoundPopup.cancel();
									finish();
									
				        		}

					        });
					        // No reopens this map unfiltered with the same context and finishes
					        // this instance.
					        Button alertDialogNoDataFoundNoButton = (Button)filterNoDataFoundPopup.findViewById(R.id.no);
					        alertDialogNoDataFoundNoButton.setOnClickListener(new OnClickListener() {
				             public void onClick(View arg0) {
				            	   
				            	   
				        		   filterNoDataFoundPopup.cancel();
				        		   Bundle bundleObject = new Bundle();
				        		   System.out.println("entityLevel "+entityLevel+"entityLevelId "+entityLevelId);
				        	        bundleObject.putString("entityLevel",entityLevel);
				        	        bundleObject.putInt("enterpriseId",enterpriseIdStore);
				        	        bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				        	        bundleObject.putString("pageTitle",pageTitle);
				        	        bundleObject.putString("entityLevelId",entityLevelId);
									bundleObject.putString("areaTitle", pageTitleSelectedArea);
									bundleObject.putString("siteTitle", pageTitle01);
									bundleObject.putString("enterpriseId", enterpriseIdStore01);
									bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
									bundleObject.putString("regionId", regionId);
									bundleObject.putString("filterStatus","BEFOREFILTER");
									bundleObject.putString("from",from);
									Intent intentObject = new Intent(getApplicationContext(),VedicMapsView.class);
				        	        intentObject.putExtras(bundleObject);
				        	        startActivityForResult(intentObject, 0);
				        	        finish();
				        	        
				        		}

					            });
					        filterNoDataFoundPopup.show();
					}
					else {
						
				
					customMenumethod();

					try
					{
						// Ads are built only when the configured store holds at least one; a
						// failure there does not stop the map from loading.
						if(VedicConfigUrl.getAdvertisementsListStore().size() > 0) {
						advertisers();
						}
					}catch(Exception e) {
						e.printStackTrace();
					}
					RelativeLayout layoutobject=(RelativeLayout)findViewById(R.id.ryoutid);
					layoutobject.setVisibility(android.view.View.VISIBLE);
	    				filterButtonEnableFormat = (Button)findViewById(R.id.filter);
	    				aboutTitle.setOnClickListener(new OnClickListener() {
	    					public void onClick(View v) {
	    						Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
		        				startActivity(intentObject);
							 }
	    				});	
					
					nearByButtonEnableFormat = (Button)findViewById(R.id.buttonnearby);
					// A single result enables the near-by search around that entity; with 0 or
					// several results the button is removed from the layout.
					if(soapResponseCount ==1)
					{
						System.out.println("enter propertycount is 1 condition for Near by");
						nearByButtonEnableFormat.setVisibility(android.view.View.VISIBLE);
						nearByButtonEnableFormat.setOnClickListener(new OnClickListener() {
				             public void onClick(View arg0) {
				        		Bundle bundleObject = new Bundle();
								bundleObject.putInt("enterpriseId",enterpriseId);
				    			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				    			bundleObject.putString("entityLevel",entityLevel);
				    			bundleObject.putString("entityLevelId",entityLevelId);
				    			bundleObject.putString("pageTitle",pageTitle);
				    			System.out.println("PlaceLatitudeStore01*************"+nearByPlaceLatitudeStore);
				    			System.out.println("nearByPlaceLongitudeStore01************"+nearByPlaceLongitudeStore);
								bundleObject.putDouble("nearByPlaceLatitudeStore",nearByPlaceLatitudeStore);
								bundleObject.putDouble("nearByPlaceLongitudeStore",nearByPlaceLongitudeStore);
				    			Intent intentObject = new Intent(getApplicationContext(),VedicNearByPlacesView.class);
				    			intentObject.putExtras(bundleObject);
		     					startActivityForResult(intentObject,0);
		 					
				        }
				    });
					}
					else
					{
						nearByButtonEnableFormat.setVisibility(android.view.View.GONE);
					}

					filterButtonDisableFormat = (Button)findViewById(R.id.filtergray);
					filterButtonEnableFormat = (Button)findViewById(R.id.filter);
					
					// The grey filter button is shown for 0 or 1 result, and the active one for
					// two or more.
					if(soapResponseCount <=1)
					{
						System.out.println("enter soapResponseCount 0 and <=1 condition");
						filterButtonDisableFormat.setVisibility(android.view.View.VISIBLE);
						filterButtonEnableFormat.setVisibility(android.view.View.INVISIBLE);
					}
					else
					{
						filterButtonDisableFormat.setVisibility(android.view.View.INVISIBLE);
						filterButtonEnableFormat.setVisibility(android.view.View.VISIBLE);
					}
					
					// At ENTERPRISES and SITES1 level the active filter button is hidden; at other
					// levels the grey one is hidden and the active one opens the filter list.
					if(entityLevel.equalsIgnoreCase("ENTERPRISES") || entityLevel.equalsIgnoreCase("SITES1"))
					{
						filterButtonEnableFormat.setVisibility(View.INVISIBLE);
					}
					else
					{
						filterButtonDisableFormat.setVisibility(View.INVISIBLE);
						filterButtonEnableFormat.setEnabled(true);
						filterButtonEnableFormat.setOnClickListener(new OnClickListener() {
				             public void onClick(View arg0) {
				        		 Bundle bundleObject = new Bundle();
									
									bundleObject.putString("entityLevel",entityLevel);
									bundleObject.putString("entityLevelId",entityLevelId);
			    					
			    					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			    					bundleObject.putInt("enterpriseId",enterpriseId);
			    					bundleObject.putString("pageTitle",pageTitle);
			    					bundleObject.putString("filterStatus",filterStatus);
			    					bundleObject.putInt("eventId", eventIdStore);
			    					bundleObject.putInt("siteId", siteIdStore);
			    					bundleObject.putString("areaTitle", pageTitleSelectedArea);
									bundleObject.putString("siteTitle", pageTitle01);
									bundleObject.putString("enterpriseId", enterpriseIdStore01);
									bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
									bundleObject.putString("regionId", regionId);	 
			    					bundleObject.putString("from",from);
			    					
			    					Intent intentObject = new Intent(getApplicationContext(),VedicFilterListMapView.class);	
			    					intentObject.putExtras(bundleObject);
			    					startActivityForResult(intentObject,0);
				        }
				    });
					}
					// This second setup runs at every level, replacing the listener set just above
					// with the same one and enabling the button even where it was hidden.
					filterButtonEnableFormat.setEnabled(true);
					filterButtonEnableFormat.setOnClickListener(new OnClickListener() {
			             public void onClick(View arg0) {
			        		 Bundle bundleObject = new Bundle();
								
								bundleObject.putString("entityLevel",entityLevel);
								bundleObject.putString("entityLevelId",entityLevelId);
		    					
		    					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
		    					bundleObject.putInt("enterpriseId",enterpriseId);
		    					bundleObject.putString("pageTitle",pageTitle);
		    					bundleObject.putString("filterStatus",filterStatus);
		    					bundleObject.putInt("eventId", eventIdStore);
		    					bundleObject.putInt("siteId", siteIdStore);
		    					bundleObject.putString("areaTitle", pageTitleSelectedArea);
								bundleObject.putString("siteTitle", pageTitle01);
								bundleObject.putString("enterpriseId", enterpriseIdStore01);
								bundleObject.putString("enterpriseNamestore", enterpriseNamestore);
								bundleObject.putString("regionId", regionId);	 
		    					bundleObject.putString("from",from);
		    					
		    					Intent intentObject = new Intent(getApplicationContext(),VedicFilterListMapView.class);	
		    					intentObject.putExtras(bundleObject);
		    					startActivityForResult(intentObject,0);
			        }
			    });
			
			
		        	// Zoom buttons drive mapController01, which is assigned a few lines below.
		        	zoomControls = (ZoomControls) findViewById(R.id.zoomcontrols);
		        	zoomControls.setOnZoomInClickListener(new OnClickListener() { 
		                public void onClick(View v) { 
		                   mapController01.zoomIn(); 
		                }
		             }); 
		  
		            zoomControls.setOnZoomOutClickListener(new OnClickListener() { 
		                   public void onClick(View v) { 
		                         mapController01.zoomOut();
		                   } 
		            });             
		      // Sets up the map view and its controller.
			mapView = (MapView) findViewById(R.id.mapView); 
			// Satellite imagery at zoom 17; the centring code near the end sets zoom 10, or 16
			// when image points exist.
			mapView.setSatellite(true);
			mapController01 = mapView.getController();
			mapController01.setZoom(17);
			
			mapOverlayList = mapView.getOverlays();
			double lat = 0;
			double lng = 0;
			// Everything from here to the timer depends on the location service being available.
			locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		    if(locationManager!=null){
		    	
		    	// Uses the last GPS fix, else the last network fix; with neither, lat and lng stay
		    	// 0 and the current location pin sits at 0,0.
		    	locationObject = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);	//To get current location coordinate(latitude,longtude);
		       if (locationObject == null) {
		        locationObject = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		       }
		       if (locationObject != null) {
			    lat = locationObject.getLatitude();
			    lng = locationObject.getLongitude();
			}
		       
		       mapOverlayList = mapView.getOverlays();
		       drawable = getResources().getDrawable(R.drawable.pushpin);
		       // The first overlay is the current location pin, built with the pushpin drawable.
		       mapItemizedOverlayObject = new VedicMapItemizedOverlay(drawable, mapView,pageTitle,headerLogoStringStore,entityLevel,enterpriseIdStore,entityLevelId,regionId,pageTitleSelectedArea,pageTitle01,enterpriseIdStore01,enterpriseNamestore,null,entityLevelIdStore01,activityIdentifier);
		      // GeoPoint takes microdegrees, so 12.9716 becomes 12971600; the cast truncates any
		      // further decimals.
		      GeoPoint geoPointLocationStore = new GeoPoint((int) (lat * 1000000), (int) (lng * 1000000));
		      GeoPoint geoPointLocationStore01 = new GeoPoint((int) (lat * 1000000), (int) (lng * 1000000));
			   OverlayItem overlayItem = new OverlayItem(geoPointLocationStore, "Current Location","Current Location");
			   mapItemizedOverlayObject.addOverlay(overlayItem);
			   mapOverlayList.add(mapItemizedOverlayObject);
			      // A non-zero destination opens external directions from the current position;
			      // 12971600 converts back to 12.9716 for the saddr and daddr query.
			      if(destinationLatitude != 0) {
					 Intent intentObject = new Intent(Intent.ACTION_VIEW , 
						Uri.parse("http://maps.google.com/maps?" +
						"saddr="+lat+","+lng+
						"&daddr="+((double)destinationLatitude/(double)1000000)+","+
						((double)destinationLongitude/(double)1000000)));
					 startActivity(intentObject);
			 	}
			
				if(filterStatus.equalsIgnoreCase("BEFOREFILTER"))
				{
					entityAllDataList01 = entityList;
					// With directions, only the destination is pinned, titled by the entity id and
					// described by the page title.
					if(mapDirections != null) {
						mapOverlayList = mapView.getOverlays();
			    		drawable = getResources().getDrawable(R.drawable.img_locator);
			    		mapItemizedOverlayObject = new VedicMapItemizedOverlay(drawable, mapView,pageTitle,headerLogoStringStore,entityLevel,enterpriseIdStore,entityLevelId,regionId,pageTitleSelectedArea,pageTitle01,enterpriseIdStore01,enterpriseNamestore,null,entityLevelIdStore01,activityIdentifier);
						geoPointLocationStore = new GeoPoint(destinationLatitude,destinationLongitude);
					    geoPointLocationStore01 = new GeoPoint(destinationLatitude,destinationLongitude);
						OverlayItem overlayItem1 = new OverlayItem(geoPointLocationStore, entityLevelId, pageTitle); 
						mapItemizedOverlayObject.addOverlay(overlayItem1); 
						mapOverlayList.add(mapItemizedOverlayObject);
					}
					else {
					// Each entity gets its own overlay holding one item titled by its id; the last
					// entity's point is left in both GeoPoint variables for centring.
					for(VedicLocateEntities_ReturnType entityAllDataListItem:entityAllDataList01)
					{
						BigDecimal levelId = entityAllDataListItem.getEntityId();
						mapOverlayList = mapView.getOverlays();
			    		drawable = getResources().getDrawable(R.drawable.img_locator);
			    		mapItemizedOverlayObject = new VedicMapItemizedOverlay(drawable, mapView,pageTitle,headerLogoStringStore,entityLevel,enterpriseIdStore,entityLevelId,regionId,pageTitleSelectedArea,pageTitle01,enterpriseIdStore01,enterpriseNamestore,null,entityLevelIdStore01,activityIdentifier);
						geoPointLocationStore = new GeoPoint((int) (entityAllDataListItem.getEntityLatitude() * 1000000), (int) (entityAllDataListItem.getEntityLongitude() * 1000000));
						geoPointLocationStore01 = new GeoPoint((int) (entityAllDataListItem.getEntityLatitude() * 1000000), (int) (entityAllDataListItem.getEntityLongitude() * 1000000));
						OverlayItem overlayItem1 = new OverlayItem(geoPointLocationStore, String.valueOf(levelId), entityAllDataListItem.getEntityDescription()); 
						mapItemizedOverlayObject.addOverlay(overlayItem1); 
						mapOverlayList.add(mapItemizedOverlayObject);
					}
				}
					// Cleared before it is pointed at the fetched list, which replaces the object
					// rather than filling it.
					univImagesAllDataList02.clear();
					try {
						
						// A null list throws here and the catch prints that there are no images,
						// so the entity pins remain.
						if(univImagesAllDataList.size() != 0) {
						univImagesAllDataList02 = univImagesAllDataList;
						
						for(VedicUnivImagesList univImage:univImagesAllDataList02)
						{
							try {
								// A failed icon decode keeps the previous drawable, either the
								// locator image or the previous image point's icon.
								byte[] entityIconByteStore = Base64.decode(univImage.getUnivImageIcon());//To decode the base64 category icon into bytes
								Bitmap entityIconBitmapStore = BitmapFactory.decodeByteArray(entityIconByteStore, 0, entityIconByteStore.length);//Converting byte into bitmap and storing in the bitmap variable
								drawable = new BitmapDrawable(getResources(),entityIconBitmapStore);//To use the bitmap icon of the entity category as the overlay drawable
							}
							catch(Exception e)
							{
								System.out.println("exception raised while decoding the image");
							}
							mapOverlayList = mapView.getOverlays();
				    	    // Image overlays get "empty" as their title argument and the page
				    	    // title in the slot that entity overlays leave null.
				    	    mapItemizedOverlayObject = new VedicMapItemizedOverlay(drawable, mapView,"empty",headerLogoStringStore,entityLevel,enterpriseIdStore,entityLevelId,regionId,pageTitleSelectedArea,pageTitle01,enterpriseIdStore01,enterpriseNamestore,pageTitle,entityLevelIdStore01,activityIdentifier);
							geoPointLocationStore = new GeoPoint((int) (univImage.getUnivImageLatitude() * 1000000), (int) (univImage.getUnivImageLongitude() * 1000000));
							// Every image item is titled with the entity id saved when the image
							// request was made, so all share one title.
							OverlayItem overlayItem1 = new OverlayItem(geoPointLocationStore, String.valueOf(entityLevelIdBigdecimalFormat01), univImage.getUnivImageDescription()); 
							mapItemizedOverlayObject.addOverlay(overlayItem1); 
							mapOverlayList.add(mapItemizedOverlayObject);
						}
						
					}
					}catch(Exception e) {
						System.out.println("exception raised because there are no universal images");
					}
					
				}
				else if(filterStatus.equalsIgnoreCase("AFTERFILTER"))
				{
					// Filtered results are pinned the same way as unfiltered entities, without
					// image points.
					entityAllDataList02 = entityList;
					for(VedicLocateEntities_ReturnType entityAllDataListItem:entityAllDataList02)
					{
						BigDecimal levelId = entityAllDataListItem.getEntityId();
						mapOverlayList = mapView.getOverlays();
			    		drawable = getResources().getDrawable(R.drawable.img_locator);
			    		mapItemizedOverlayObject = new VedicMapItemizedOverlay(drawable, mapView,pageTitle,headerLogoStringStore,entityLevel,enterpriseIdStore,entityLevelId,regionId,pageTitleSelectedArea,pageTitle01,enterpriseIdStore01,enterpriseNamestore,null,entityLevelIdStore01,activityIdentifier);
			    		System.out.println("enter entityAllDataListItem.getLatitude() is "+entityAllDataListItem.getEntityLatitude()+" entityAllDataListItem.getLongitude() is "+entityAllDataListItem.getEntityLongitude());
						geoPointLocationStore = new GeoPoint((int) (entityAllDataListItem.getEntityLatitude() * 1000000), (int) (entityAllDataListItem.getEntityLongitude() * 1000000));
						OverlayItem overlayItem1 = new OverlayItem(geoPointLocationStore, String.valueOf(levelId), entityAllDataListItem.getEntityDescription()); 
						mapItemizedOverlayObject.addOverlay(overlayItem1); 
						mapOverlayList.add(mapItemizedOverlayObject);
					}
					
					
				}
				
		        // Centres on the last pinned point at zoom 10: the last entity, the destination,
		        // the last image point, or the current location when nothing else was pinned.
		        MapController mcObject = mapView.getController();
			    mcObject.animateTo(geoPointLocationStore);
			    mcObject.setZoom(10);

			    try {
			    	// With image points, the view moves back to the entity saved in
			    	// geoPointLocationStore01 at the closer zoom 16; a null list skips this
			    	// silently.
			    	if(univImagesAllDataList.size() != 0) {
			    		mcObject.setZoom(16);			    			
			    	    mcObject.animateTo(geoPointLocationStore01);
			    	}

			    }catch(Exception e) {
			    	
			    }
				
			    // Keeps the first fix that arrives in locationObject and unregisters itself, so
			    // later fixes are ignored.
			    locationListener = new LocationListener() {
					/*Stores the new location and stops further location updates*/
		       public void onLocationChanged(Location location) { 
		    	   locationObject = location;
		    	   locationManager.removeUpdates(this);
		    	   double lat = 0;
					double lng = 0;
					if(location.getLatitude()!=0){
					    lat =location.getLatitude();
					    lng =location.getLongitude();
					}
		       }
		       
		       @Override
			public void onProviderDisabled(String arg0) {}
			
              @Override
			public void onProviderEnabled(String arg0) {}

			@Override
			public void onStatusChanged(String arg0, int arg1, Bundle arg2) {}
		};
		
		//If GPS service is enabled
			    if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
		 // GPS updates are requested only when that provider is enabled; network updates are
		 // requested regardless, both at 1000 ms and 10 metres.
		 locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10,locationListener);
			    }
			    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10,locationListener); 	
				 // 30000 ms total with a tick every 5000 ms, so at most six checks; the first tick
				 // that finds a fix cancels the timer.
				 countDownTimer = new CountDownTimer(30000,5000) {
					public void onFinish() {
					}
					public void onTick(long arg0) {
						if(locationObject != null) {
							countDownTimer.cancel();
						}
						
					}
					};
					countDownTimer.start();
		    }
					
				}
				}
	    }
	    
	    
	    
	    /**
	     * locationListener is assigned only when the location manager was obtained, so the manager
	     * is non-null whenever the listener is.
	     */
	    @Override
	    protected void onDestroy() {
	    	// The listener goes with the screen when no fix has come to remove it.
	    	if(locationListener != null)
	    		locationManager.removeUpdates(locationListener);
	    	super.onDestroy();
	    }
	    
	    /**
	     * Required by the OnClickListener this activity implements; all clicks are handled by the
	     * listeners set in onPostExecute.
	     */
	    @Override
	    public void onClick(View view) {
		}
	    
		/**
		 * Blocking geocoding lookup: sends an HTTP GET with the address placed directly in the
		 * query and parses the whole reply body as JSON; run it off the UI thread.
		 */
		public static JSONObject getLocationInfo( String address ) {
	        HttpGet httpGet = new HttpGet("http://maps.google.com/maps/api/geocode/json?address=" + address +"&sensor=false");
	        HttpClient httpClient = new DefaultHttpClient();
	        HttpResponse httpResponse = null;
	        HttpEntity httpEntity = null;
	        InputStream inputStream = null;
	        int b;
	        StringBuilder stringBuilder = new StringBuilder();
	        try {
	            httpResponse = httpClient.execute(httpGet);
	            httpEntity = httpResponse.getEntity();
	            inputStream = httpEntity.getContent();
	            // Reads one byte at a time until -1 and appends each byte as one char.
	            while ((b = inputStream.read()) != -1) {
	                stringBuilder.append((char) b);
	            }
	        } catch (ClientProtocolException e) {
	        } catch (IOException e) {
	        }	
	        /*JSON Object for forward geocoding*/
	        JSONObject jsonObject = new JSONObject();
	        try {
	            jsonObject = new JSONObject(stringBuilder.toString());
	        } catch (JSONException e) {

	            e.printStackTrace();
	        }
	        // Network failures leave the buffer empty, the parse then fails, and an empty
	        // JSONObject is returned; callers get no null.
	        return jsonObject;
	    }

}
