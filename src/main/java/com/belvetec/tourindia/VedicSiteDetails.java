/*
 * Shows the details of one tour site. It reads the site id and shared values (header logo,
 * enterprise id, entity level, page title) from the launching intent. It then fetches the site's
 * name, notes and Base64 image through a SOAP call and fills the views. Footer, media and support
 * buttons are shown or hidden from VedicConfigUrl settings, and a custom menu and a rotating
 * advertisement strip are built at the end of onCreate. The navigation handlers (menu, nearby,
 * media, advertisements, support) each pack fields into a Bundle and start another activity for a
 * result. They read those fields when clicked, so they see the values onCreate left, including a
 * page title replaced by the site name.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicSiteDetails_ReturnType;
import com.belvetec.tourindia.CustomMenu.OnMenuItemSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The activity is both the click listener for the two media labels and the listener that
 * CustomMenu calls back with the selected item.
 */
public class VedicSiteDetails extends Activity implements OnClickListener,OnMenuItemSelectedListener{
	
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	/**
	 * These initializers read configUrl, so it must stay declared above them, because instance
	 * field initializers run from top to bottom.
	 */
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	
	String areasPromptStore = configUrl.getAreas_Prompt(); //To retrieve configured areas prompt value
	String sitesPromptStore = configUrl.getSites_Prompt(); //To retrieve configured sites prompt value
	

	/**
	 * The SOAP request is built from nameSpace and methodName01, and soapAction is passed with it
	 * to VedicConfigUrl.call.
	 */
	private static final String nameSpace = "http://tourindia.com/";
	private static final String soapAction= "MapAppWebServices";
	private static final String methodName01= "vedicSiteDetails";
	
	/**
	 * The endpoint for the HTTP transport, read once from configuration when the activity is
	 * constructed.
	 */
	private final String url=configUrl.getUrl();
	private TextView siteNameDisplay, siteDescriptionDisplay;
	private Bitmap headerLogoBitmapStore;
	private ImageView siteImageDisplay;
	private TextView pageTitleDisplay;
	private TextView aboutTitle;
	
	private String pageTitle,entityLevel01,entityObjectType,pageTitleMore;
	/**
	 * entityLevelId01 holds the site id from the eventId extra, or 0 if that key is absent, since
	 * Bundle.getInt defaults to 0. It is the SOAP argument and is also sent to the map, calendar
	 * and media screens.
	 */
	private int entityLevelId01,enterpriseIdStore;
	MediaPlayer mediaPlayer;
	
	private String headerLogoStringStore = null; //Base64 String
	private String entityLevel;
	private String entityLevelId;
	/**
	 * A copy of the incoming entityLevelId that openmore sends in place of the site id.
	 */
	private String entityLevelIdStore;
	private Button nearByButton;
	private Button siteMenuButton,areaMenuButton,siteLocateButton, areaLocateButton,supportEnterpriseButton;
	private TextView videoButtonEnableFormat,videoButtonDisableFormat,mediaButtonTextView;
	/**
	 * The decoded site image, which Cleanup recycles when the activity is destroyed.
	 */
	Bitmap  siteImageBitmapStore = null;
	private byte [] siteImageByteStore;
	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	String fileNameExtensionStore;
	String fileNameStore;
	private String [] fileNameFormatStore;
	private String siteNameSelected;
	String urlSelectedStore;
	private ViewFlipper viewFlipper;
	Context context;	
	public TextView advertisementSeparatorDisplay;    //advertisement tag

	/**
	 * Lists filled by advertisers, where position i in each describes advertisement i of
	 * VedicConfigUrl.getAdvertisementsListStore(). That is why a failed image or URL read still
	 * adds a placeholder.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte []> advertisementImageListStore = new ArrayList<byte []>();
	
	private CustomMenu customMenu;
	
	 /**
	  * Ids given to the custom menu items and matched again in MenuItemSelectedEvent.
	  */
	 public static final int menuItem01 = 1;
	 public static final int menuItem02 = 2;
	 public static final int menuItem03 = 3;
	 public static final int menuItem04 = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the custom title feature to be requested before setContentView, and its
		// layout can only be set with setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicdescriptionmainview);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		// Kept so that advertisers can create the flipper's ImageViews with this activity as their
		// Context.
		context = this;
		
		/*---------------------------------------------page title declaration---------------------------------------------*/
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		/*---------------------------------------------about com.tourindia title declaration---------------------------------------------*/
		aboutTitle = (TextView) findViewById(R.id.title1);
		// The About title opens VedicAbout without passing any extras.
		aboutTitle.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			// start new activity
			Intent intentObject = new Intent(VedicSiteDetails.this.getApplicationContext(), VedicAbout.class);
		    startActivity(intentObject);
		}		 			
		});
		/*---------------------------------------------page title declaration---------------------------------------------*/
		
		/*---------------------------------------------selected site name title declaration---------------------------------------------*/
		siteNameDisplay = (TextView) findViewById(R.id.selectedsitename);
		/*---------------------------------------------selected site name title declaration---------------------------------------------*/
		
		/*---------------------------------------------selected site description title declaration---------------------------------------------*/
		siteDescriptionDisplay = (TextView) findViewById(R.id.selectedsitedesc);
		/*---------------------------------------------selected site description title declaration---------------------------------------------*/
		
		/*---------------------------------------------site image declaration---------------------------------------------*/
		siteImageDisplay = (ImageView) findViewById(R.id.imgdesc);
		/*---------------------------------------------site image declaration---------------------------------------------*/
		
		
		/*---------------------------------------------Menu button in footer details---------------------------------------------*/
		siteMenuButton = (Button)findViewById(R.id.sitemenu_enable_id);
		areaMenuButton = (Button)findViewById(R.id.parkmenu_enable_id);
		/*---------------------------------------------Menu button in footer details---------------------------------------------*/
		
		/*---------------------------------------------Locate button in footer details---------------------------------------------*/
		siteLocateButton = (Button)findViewById(R.id.sitelocate_enable_id);
		areaLocateButton = (Button)findViewById(R.id.parklocate_enable_id);
		/*---------------------------------------------Locate button in footer details---------------------------------------------*/
		
		/*****************to check default footer menu enabled*****************/
		if(configUrl.getSite_Menu_Button().equalsIgnoreCase("Yes"))
		{
			siteMenuButton.setVisibility(View.VISIBLE);
			areaMenuButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			siteMenuButton.setVisibility(View.INVISIBLE);
			areaMenuButton.setVisibility(View.INVISIBLE);
		}
		/*****************to check default footer menu enabled*****************/
		
		/*****************to check default footer locate enabled*****************/
		if(configUrl.getSite_Locate_Button().equalsIgnoreCase("Yes"))
		{
			siteLocateButton.setVisibility(View.VISIBLE);
			areaLocateButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			siteLocateButton.setVisibility(View.INVISIBLE);
			areaLocateButton.setVisibility(View.INVISIBLE);
		}
		/*****************to check default footer locate enabled*****************/
		
		mediaButtonTextView = (TextView) findViewById(R.id.linktext);
		mediaButtonTextView.setOnClickListener(this);
		
		/******************to check Media to enabled or disabled*****************/		
		videoButtonEnableFormat = (TextView) findViewById(R.id.videolinktext);
		videoButtonDisableFormat = (TextView) findViewById(R.id.videolinktext1);
		// The disabled-style media label is always hidden. The enabled one is shown for any
		// configured value except No, compared ignoring case.
		videoButtonDisableFormat.setVisibility(View.INVISIBLE);
		if(configUrl.getMedia_Button().equalsIgnoreCase("No"))
		{
			videoButtonEnableFormat.setVisibility(View.INVISIBLE);
		}
		else
		{
			videoButtonEnableFormat.setVisibility(View.VISIBLE);
		}
		videoButtonEnableFormat.setText("Media");
		// Both this label and mediaButtonTextView go to the activity's own onClick, which tells
		// them apart by comparing references.
		videoButtonEnableFormat.setOnClickListener(this);
		
		
	//to get site locator id
	Bundle bundleObject = this.getIntent().getExtras();
	try
	{
		if(bundleObject != null)
		{
			entityLevelId01 = bundleObject.getInt("eventId"); 
			siteNameSelected=bundleObject.getString("siteName");
			
			//to get all common variables
			try
			{
				// Shared values that the click handlers below forward unchanged in the bundles
				// they build.
				headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
				enterpriseIdStore=bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");
				entityLevelId = bundleObject.getString("entityLevelId");
				entityLevelIdStore = entityLevelId;
				pageTitle     = bundleObject.getString("pageTitle");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			//to get all common variables
			
			try
			{
			// When pageTitleStore is absent, calling toString on it throws and the catch skips
			// this block, leaving pageTitleMore null.
			System.out.println("bundleObject.getString(pageTitleStore)..."+bundleObject.getString("pageTitleStore").toString()+" pageTitle"+pageTitle);
			if(!bundleObject.getString("pageTitleStore").equalsIgnoreCase(null))
			{
			pageTitleMore    = bundleObject.getString("pageTitleStore");
			pageTitleMore.concat("/");
			pageTitleMore.concat(siteNameSelected);
			}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			VedicSiteDetails_ReturnType siteDetails = new VedicSiteDetails_ReturnType();
				
			/*---------------------------------------------nearby button declaration---------------------------------------------*/
			nearByButton =(Button) findViewById(R.id.nearby);
			// The listener reads the fields when it is clicked, so the pageTitle it sends is the
			// one already replaced by the site name later in onCreate.
			nearByButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			Bundle b = new Bundle();
			b.putInt("enterpriseId", enterpriseIdStore);
			b.putString("headerLogoStringStore", headerLogoStringStore);
			//Entity Type - site or area
			b.putString("entityLevel",entityLevel);
			//Entity Type Id - site or area
			b.putString("entityLevelId",entityLevelId);
			//page title
			b.putString("pageTitle",pageTitle);				
			Intent i = new Intent(getApplicationContext(),VedicNearByPlacesView.class );
			i.putExtras(b);
			startActivityForResult(i, 0);
			}
			});
			/*---------------------------------------------nearby button declaration---------------------------------------------*/
			
			try
			{		
				// Builds a SOAP 1.1 request whose single argument arg0 is the site id as text, for
				// example 42 becomes "42".
				SoapObject request = new SoapObject(nameSpace,methodName01);
				request.addProperty("arg0", String.valueOf(entityLevelId01)); //Request parameter(Site Id) value
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				// The reply body is cast to SoapObject, and each of its properties is one site
				// record. A network or cast failure jumps to the outer catch, leaving the name,
				// notes and image unset.
				SoapObject response  = (SoapObject) envelope.bodyIn;
				// Each pass overwrites siteDetails, so with several result objects only the
				// last one is shown. With none, the empty instance created above is used and the
				// name and notes are set from it.
				for (int sitesAllDataListLoop = 0; sitesAllDataListLoop < response.getPropertyCount(); sitesAllDataListLoop++)
				{
					SoapObject pojoSoap = (SoapObject) response.getProperty(sitesAllDataListLoop); //Response Site results returned to user based on the site Id
					VedicSiteDetails_ReturnType pojo = new VedicSiteDetails_ReturnType();
					// The image is read in its own try, so a record without siteImage still gives
					// a name and notes. A missing siteName or siteNotes instead throws out of the
					// loop to the outer catch.
					try
					{
						pojo.setSiteImage(pojoSoap.getProperty("siteImage").toString()); //Site Image for Display
					} 
					catch(Exception e)
					{
						e.printStackTrace();
					}			
					pojo.setSiteName(pojoSoap.getProperty("siteName").toString()); //Site Name for Display
					pojo.setSiteNotes(pojoSoap.getProperty("siteNotes").toString()); //Site description for Display
					siteDetails = pojo;
				}
				try
				{
					// Decoding failures are caught here, so the name and notes below are still
					// shown, just without a picture.
					siteImageByteStore = Base64.decode(siteDetails.getSiteImage());
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inDither=false;                     //Disable Dithering mode
					options.inPurgeable=true;                   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
					options.inInputShareable=true;              //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
					// Gives a 32 * 1024 = 32768 byte scratch buffer for decoding, and an
					// inSampleSize of 1 keeps the image at full resolution.
					options.inTempStorage=new byte[32 * 1024]; 
					options.inSampleSize=1; 
					siteImageBitmapStore = BitmapFactory.decodeByteArray(siteImageByteStore, 0, siteImageByteStore.length, options);
					siteImageDisplay.setImageBitmap(siteImageBitmapStore);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				siteNameDisplay.setText(siteDetails.getSiteName());
				siteDescriptionDisplay.setText(siteDetails.getSiteNotes());				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
			
		/*-----------------------------------Check for Support Enterprise Button---------------------------------*/
		
		if(configUrl.getSupport_Enterprise_Button().equalsIgnoreCase("Yes"))
		{
			 supportEnterpriseButton =(Button) findViewById(R.id.supportparkid);
			 supportEnterpriseButton.setText(configUrl.getSupport_Enterprise_Button_Text());
			 supportEnterpriseButton.setOnClickListener(this);
			 // A view holds one click listener, so this anonymous listener replaces the activity
			 // set just above. Clicks open VedicOpenUrl with the configured support URL and the
			 // shared values.
			 supportEnterpriseButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {	
					
						Bundle bundleObject = new Bundle();
						
						String supportEnterpriseUrlStore = configUrl.getSupport_Enterprise_Url();
						
						bundleObject.putString("urlSelectedStore",supportEnterpriseUrlStore);
						bundleObject.putInt("enterpriseId", enterpriseIdStore);
						bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
						//Entity Type - site or area
						bundleObject.putString("entityLevel",entityLevel);
						//Entity Type Id - site or area
						bundleObject.putString("entityLevelId",entityLevelId);
						
						
						
						Intent intentObject = new Intent(VedicSiteDetails.this.getApplicationContext(),VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
					    startActivityForResult(intentObject, 0);
						
					}
					
			 });
		    
		}
		else
		{
			 supportEnterpriseButton =(Button) findViewById(R.id.supportparkid);
			 // The button is hidden with INVISIBLE, so its space in the footer stays reserved.
			 supportEnterpriseButton.setVisibility(View.INVISIBLE);
		}
		
		/*-----------------------------------Check for Support Enterprise Button---------------------------------*/
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	/*---------------------------------------------header image declaration---------------------------------------------*/
	ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
	try
	{
		// If decoding or building the bitmap throws, the exception is caught and the logo view
		// keeps whatever the layout gives it.
		byte [] headerLogoByteStore = Base64.decode(headerLogoStringStore);
		headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
	} 
	catch (Exception e)
	{
		e.printStackTrace();
	}
	/*---------------------------------------------header image declaration---------------------------------------------*/
	
	
	try
	{
		// A site name from the intent takes the place of the passed page title and overwrites
		// pageTitle. Every bundle built later from pageTitle therefore carries the site name.
		if(siteNameSelected == null)
		{
			pageTitleDisplay.setText(pageTitle);
		}
		else
		{
			pageTitleDisplay.setText(siteNameSelected);
			pageTitle    = siteNameSelected;
		}
				
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
		 // customMenumethod builds the menu and shows it at once; after that, the menu key shows
		 // it again through doMenu.
		 customMenumethod();
		 
		 
		 /*---------------------------------------------advertisers method---------------------------------------------*/
			try
			{
				// Advertisements come from a list reached through a static VedicConfigUrl method,
				// and the strip is built only when that list has entries.
				if(VedicConfigUrl.getAdvertisementsListStore().size()>0)
				advertisers();
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			/*---------------------------------------------advertisers method---------------------------------------------*/

	}
		
	@Override
	public void onDestroy()
	{	
		// Frees the site bitmap's pixel memory before the activity goes away.
		Cleanup();
		super.onDestroy();		
	}
		
		private void Cleanup()
		{
			try 
			{
				
				// When no site image was decoded the field is null, so the exception from recycle
				// is caught and ignored, and the gc requests still run.
				siteImageBitmapStore.recycle();
				siteImageBitmapStore   =   null;
			} 
			catch (Exception e) 
			{
			}
			System.gc();
			Runtime.getRuntime().gc();
		}
		
		/**
		 * The menu must be constructed before loadMenuItems runs, because that method calls
		 * isShowing on it. The per-line item counts are 5 in portrait and 8 in landscape.
		 */
		public void customMenumethod()
		{
			try
			{
				customMenu = new CustomMenu(this, this, this.getLayoutInflater());
				customMenu.setHideOnSelect(false);
				customMenu.setItemsPerLineInPortraitOrientation(5);
				customMenu.setItemsPerLineInLandscapeOrientation(8);
				
				loadMenuItems();
				
				View customMenuView = findViewById(R.id.any_old_widget);
				customMenu.show(customMenuView);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			boolean result = true;
			
			// The menu key is consumed by returning true and opens the custom menu, while every
			// other key gets the default handling.
			if(keyCode == KeyEvent.KEYCODE_MENU)
			{
				doMenu();
			}
			else
			{
				result = super.onKeyDown(keyCode, event);
			}
			
			return result;
		}
		
		private void loadMenuItems()
		{
			// Three items are loaded: Home, Map and More, with ids 1, 2 and 4.
			ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
			
			CustomMenuItem customMenuItemObject;

			customMenuItemObject = new CustomMenuItem();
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
				
			// Items are set only while the menu is not showing. If setting them throws, the
			// exception message is shown in an alert dialog instead.
			if(!customMenu.isShowing())
			{
				try
				{			
					customMenu.setMenuItems(menuItemsList);
				}
				catch (Exception e)
				{
					AlertDialog.Builder alertDialogWindowObject = new AlertDialog.Builder(this);
					alertDialogWindowObject.setTitle("Egads!");
					alertDialogWindowObject.setMessage(e.getMessage());
					alertDialogWindowObject.show();
				}
			}
		}
		
		private void doMenu()
		{
			customMenu.show(findViewById(R.id.any_old_widget));
		}
		
		@Override
		public void MenuItemSelectedEvent(CustomMenuItem selection)
		{
			try
			{
			// Each id maps to one navigation method, which receives the entityLevel and
			// entityLevelId fields. Any exception is printed and swallowed, so a failed launch
			// leaves the user on this screen.
			switch(selection.getId())
			{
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
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

        private void opencalendar(String entityLevel,String entityLevelId)
        {
        	
			// Chooses the month view when the configured calendar default is Yes in any case, and
			// otherwise the week view. Both get the same bundle, with the fixed level SITES1 and
			// this screen's site id.
			if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
			{		
				try
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel","SITES1");
					bundleObject.putString("entityLevelId",String.valueOf(entityLevelId01));
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("filterStatus","BEFOREFILTER");
					Intent intentObject = new Intent(VedicSiteDetails.this,VedicCalendarMonthView.class);
					intentObject.putExtras(bundleObject);
				    startActivityForResult(intentObject, 0);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				 
				try
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel","SITES1");
					bundleObject.putString("entityLevelId",String.valueOf(entityLevelId01));
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("filterStatus","BEFOREFILTER");
					Intent intentObject = new Intent(VedicSiteDetails.this,VedicCalendarWeekView.class);
					intentObject.putExtras(bundleObject);
				    startActivityForResult(intentObject, 0);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
        	
        }
        
        private void openmapactivity(String entityLevel,String entityLevelId)
        {
        	
			try
			{
				Bundle bundleObject = new Bundle();
				// Sends the fixed level SITES1 with the site id, and also an activityIdentifier of
				// locationdescription for the map screen.
				bundleObject.putString("entityLevel","SITES1");
				bundleObject.putString("entityLevelId",String.valueOf(entityLevelId01));
				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				bundleObject.putInt("enterpriseId",enterpriseIdStore);
				bundleObject.putString("filterStatus","BEFOREFILTER");
				bundleObject.putString("pageTitle",pageTitle);
				bundleObject.putString("activityIdentifier","locationdescription");
				Intent intentObject = new Intent(VedicSiteDetails.this,VedicMapsView.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
        	
        }
	
        public void quitprogram()
		{
			try
			{
			// Returns to the welcome screen, carrying only the enterprise id and the header logo.
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
		    Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			closeContextMenu();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
        
        private void openmore(String entityLevel,String entityLevelId)
        {
			try
			{
			// Unlike the map and calendar paths, this sends the copy of the incoming entityLevelId
			// rather than the site id.
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel","SITES1");
			bundleObject.putString("entityLevelId",entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("pageTitle",pageTitle);
			bundleObject.putString("filterStatus","BEFOREFILTER");
			Intent intentObject = new Intent(VedicSiteDetails.this,VedicMoreList.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
        }
	
        /*---------------------------------------------advertisers method---------------------------------------------*/
		public void advertisers()
		{
			//Loop through the advertisement list and store image, url, id and file name
			 try
			 {
			// Walks the advertisement list once and appends, for each entry, its image bytes, URL,
			// id text and file name. This keeps index i in each list pointing at advertisement i.
			advertisementImageListStore.clear();
			
			 for(advertisementAllDataListLoop=0; advertisementAllDataListLoop<(VedicConfigUrl.getAdvertisementsListStore().size()); advertisementAllDataListLoop++)
			 {
				 try
				 {
					 String advertisementImageStringStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();   //Base64 advertisement image assigned to the string 
					 byte [] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
					 advertisementImageListStore.add(advertisementImageBytes); 	
				 }
				 catch(Exception e)
				 {
					 // A failed image read still adds an entry, so the image list stays aligned by
					 // index with the advertisement list.
					 byte [] advertisementImageBytes = Base64.decode("");
					advertisementImageListStore.add(advertisementImageBytes); 
				 e.printStackTrace();
				 }
				 
			
				 try
				 {
					 String advertisementUrlStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();   //Advertisement url assigned to the string 					
					 advertisementUrlListStore.add(advertisementUrlStore);
				 }
				 catch (Exception e)
				 {
					 // A failed URL read adds an empty string in its place, keeping the URL list
					 // aligned by index.
					 String advertisementUrlStore = "";
					 advertisementUrlListStore.add(advertisementUrlStore);
					 e.printStackTrace();
				 }
			    BigDecimal advertisementIdStore=new BigDecimal (VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
				advertisementIdListStore.add(String.valueOf(advertisementIdStore));
				try
				{
					String advertisementFileNameStore=VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();							
					System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
					advertisementFileNameListStore.add(advertisementFileNameStore);
				}
				catch (Exception e)
				{
					System.out.println("Advertiser fileNameStore Exception--"+e);
					e.printStackTrace();
				}
				
			  }
			 }
			// loop for end
			 catch (Exception e)
			 {
				 System.out.println("Advertiser Exception--"+e);
				 e.printStackTrace();
			 }
			
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);
		if(VedicConfigUrl.getAdvertisementsListStore().size() !=0)
		{
			 advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			 advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
		    // For loop start
		    for(advertisementAllDataListLoop01=0; advertisementAllDataListLoop01<(VedicConfigUrl.getAdvertisementsListStore().size());advertisementAllDataListLoop01++)
            {
		    	// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
		    	fileNameStore=advertisementFileNameListStore.get(advertisementAllDataListLoop01);
			    String fileNameFormatStore01 = "\\.";
			    fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
			    fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
			    // Only png and gif entries (in any case) get a view. Other entries are skipped but
			    // keep their index, which is why each view is tagged with its list position
			    // instead of relying on its position in the flipper.
			    if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
			    {		    	  
			    	  try
			    	  {
				    byte [] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
				    headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
				    //Setting imageview in viewFlipper
				    ImageView advertisementImageView = new ImageView(context);
				    advertisementImageView.setImageBitmap(headerLogoBitmapStore);	
				    advertisementImageView.setScaleType(ScaleType.FIT_XY);
				    advertisementImageView.setTag(advertisementAllDataListLoop01);
				    viewFlipper.addView(advertisementImageView);
				    viewFlipper.startFlipping();
				    // The flipper shows one view for 5000 ms, that is 5 seconds, before moving to
				    // the next.
				    viewFlipper.setFlipInterval(5000);
			    	  }
			    	  catch(Exception e)
			    	  {
			    		  e.printStackTrace();
			    	  }
			    	       
			    	
			    }       
             }
               //for loop end
		     viewFlipper.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {					
					// Each advertisement view holds its own list index as its tag.
					int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
				    System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
				    // For example, with files a.png, b.jpg and c.gif, the views carry tags 0 and
				    // 2. Tapping the second view therefore opens URL index 2, not 1.
				    String urlSelectedStore=advertisementUrlListStore.get(advertisementViewFlipperIdStore);
				    System.out.println("---urlSelectedStore ---"+urlSelectedStore);	    		    	
				   // Split the advertisement fileName which's clicked by the user		    
				    fileNameStore=advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
				    String fileNameFormatStore01 = "\\.";
				    fileNameFormatStore=fileNameStore.split(fileNameFormatStore01);
				    fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				    Bundle bundleObject = new Bundle();
				    bundleObject.putString("urlSelectedStore",urlSelectedStore);
				    bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("entid",enterpriseIdStore);			
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("entityLevel",entityLevel);
					bundleObject.putString("entityLevelId",entityLevelId);
					
					// Repeats the extension test used when the views were built, so only png or
					// gif entries open their URL in VedicOpenUrl.
					if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
					{
				    	bundleObject.putString("urlSelectedStore",urlSelectedStore);
				    	Intent intentObject = new Intent(VedicSiteDetails.this.getApplicationContext(),VedicOpenUrl.class);
						intentObject.putExtras(bundleObject);
						startActivityForResult(intentObject, 0);
					}
			}
			 });
         } 
		//Else for checking advertisement count
		else
		{			
			 advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			 // With no advertisements the separator is set to GONE, which, unlike INVISIBLE, takes
			 // no space in the layout.
			 advertisementSeparatorDisplay.setVisibility(View.GONE);
		}		   
			
		}
		/*---------------------------------------------advertisers method---------------------------------------------*/
	      
    
    

	@Override
	public void onClick(View v) 
	{
		// Starts the image slideshow with level SITES and object type IMAGE, passing the site id
		// under siteId.
		if (v == mediaButtonTextView)
		{
			entityLevel01 = "SITES";
			entityObjectType = "IMAGE";
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("siteId",entityLevelId01);
			bundleObject.putString("pageTitle",siteNameSelected);
			bundleObject.putString("pageTitle",pageTitle);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			bundleObject.putString("entityObjectType",entityObjectType);
			bundleObject.putString("entityLevelStore",entityLevel01);
			Intent intentObject = new Intent(getApplicationContext(), VedicMainImageSlideShow.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		}
		else if(v == videoButtonEnableFormat)
		{
			// The media dialog offers video, audio and cancel. The video and audio buttons build
			// the image path's bundle plus the enterprise id and entity level id, and differ only
			// in object type and target activity.
			Dialog mediaDialogWindowObject = new Dialog(v.getContext());
			mediaDialogWindowObject.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mediaDialogWindowObject.setContentView(R.layout.vedicmediaselection);
			
			Button mediaPopupVideoButton = (Button) mediaDialogWindowObject.findViewById(R.id.vid);
			mediaPopupVideoButton.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					entityLevel01 = "SITES";
					entityObjectType = "VIDEO";
					Bundle bundleObject = new Bundle();
					bundleObject.putInt("siteId",entityLevelId01);
					bundleObject.putString("pageTitle",siteNameSelected);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("entityLevelId",entityLevelId);
					bundleObject.putString("entityObjectType",entityObjectType);
					bundleObject.putString("entityLevelStore",entityLevel01);
					Intent intentObject = new Intent(VedicSiteDetails.this.getApplicationContext(), VedicMainVideoSlideShow.class);
					intentObject.putExtras(bundleObject);
					mediaDialogWindowObject.hide();
					startActivityForResult(intentObject, 0);		
				}
			});
			
			Button mediaPopupAudioButton = (Button) mediaDialogWindowObject.findViewById(R.id.auid);
			mediaPopupAudioButton.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					entityLevel01 = "SITES";
					entityObjectType = "AUDIO";
					Bundle bundleObject = new Bundle();
					bundleObject.putInt("siteId",entityLevelId01);
					bundleObject.putString("pageTitle",siteNameSelected);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("entityLevelId",entityLevelId);
					bundleObject.putString("entityObjectType",entityObjectType);
					bundleObject.putString("entityLevelStore",entityLevel01);
					Intent intentObject = new Intent(VedicSiteDetails.this.getApplicationContext(), VedicMainAudioSlideShow.class);
					intentObject.putExtras(bundleObject);
					mediaDialogWindowObject.hide();
					startActivityForResult(intentObject, 0);
				}								
			});
					
			Button mediaPopupCancelButton = (Button) mediaDialogWindowObject.findViewById(R.id.cncl);
			mediaPopupCancelButton.setOnClickListener(new OnClickListener() 
			{			
				@Override
				public void onClick(View v)
				{
					// Clears the pressed button's background to color 0, which is fully
					// transparent, and then closes the dialog.
					v.setBackgroundColor(0);
					mediaDialogWindowObject.cancel();
				}
			});
			mediaDialogWindowObject.show();	
		}
	}
}
