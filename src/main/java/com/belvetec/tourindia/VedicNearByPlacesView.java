/*
 * Shows a nearby place on a web map in a WebView, under a custom title bar, with a pop-up menu and
 * a rotating strip of advertisement banners. onCreate reads the place and entity details from the
 * launching Intent. If both coordinates are 0.0, it asks the SOAP service for them before building
 * the map query. It then builds the menu and, when the shared advertisement list in VedicConfigUrl
 * is not empty, fills the banner flipper. Menu choices and banner taps start other screens,
 * passing on the entity level, entity id, logo string, enterprise id and page title kept in the
 * fields set during onCreate.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicNearByPlacesList_ReturnType;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicNearByPlacesView extends Activity implements CustomMenu.OnMenuItemSelectedListener {
	
	private CustomMenu  customMenu;
	/**
	 * Menu.FIRST is 1, so the four item ids are 1 to 4; MenuItemSelectedEvent switches on these
	 * values, so they must stay distinct.
	 */
	public final static int menuItem01 = Menu.FIRST;
	public final static int menuItem02 = Menu.FIRST + 1;
	public final static int menuItem03 = Menu.FIRST + 2;
	public final static int menuItem04 = Menu.FIRST + 3;
	private WebView webView;
	public TextView aboutTitle;

	
	private ViewFlipper viewFlipper;
	/**
	 * The ...Store copies are set once in onCreate and are what the calendar, map and more screens
	 * receive, whatever arguments those methods are given.
	 */
	private String pageTitle, entityLevelIdStore, entityLevelStore,  entityLevel,entityLevelId;
	private int enterpriseIdStore;
	public TextView pageTitleDisplay;
	MediaPlayer mediaPlayer;
	
		
	/**
	 * Fields rather than locals: each counter holds its last value after the advertisers loops
	 * finish.
	 */
	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	public TextView advertisementSeparatorDisplay;

	private static final String methodName01="vedicNearByPlacesList";
	private static final String nameSpace ="http://tourindia.com/";
	private static final String soapAction ="MapAppWebServices";

	
	//Variable Declaration
	ArrayList<VedicNearByPlacesList_ReturnType> nearByPlacesAllDataList=new ArrayList();
	private String nearByPlaceLatitudeStore01,nearByPlaceLongitudeStore01;
	/**
	 * Working fields reused by both file-extension checks in advertisers and in the banner click
	 * handler, so each run overwrites them.
	 */
	private String fileNameFormatStore[] ;
	String fileNameExtensionStore;
	String fileNameStore;
	Double nearByPlaceLatitudeStore,nearByPlaceLongitudeStore;
	Context context ;
	int enterpriseId01;
	String sitesPromptStore,areasPromptStore,urlSelectedStore,menuItem03Prompt;
	
	private VedicConfigUrl  configUrl= new VedicConfigUrl();
	
	
	//Getting Configuration file Values.
	{	
		// This instance initializer runs after configUrl is set, because Java runs field
		// initializers and initializer blocks in textual order; moving the block above configUrl
		// would make these calls fail with a NullPointerException.
		enterpriseId01=configUrl.getEnterpriseId();
		sitesPromptStore=configUrl.getSites_Prompt();
		areasPromptStore=configUrl.getAreas_Prompt();
		menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	}
	 
	/**
	 * Also relies on textual order: configUrl is already built when this initializer runs.
	 */
	private final String url = configUrl.getUrl();
	private Bitmap headerLogoBitmapStore;
	private String headerLogoStringStore=null;
	
	/**
	 * Passed to the more screen by openmore; nothing in this class changes it.
	 */
	private String filterStatus="BEFOREFILTER";
	
	/**
	 * The four lists are parallel: entry i of each describes advertisement i of the shared list,
	 * and banner views find their URL by that index.
	 */
	private ArrayList<String> advertisementUrlListStore=new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore=new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore=new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore=new ArrayList<byte[]>();
	
	
	/*
	 * Called when the activity is first created.
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and setFeatureInt must
		// follow it, or the window rejects the custom title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicopenurl);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		context = this; 
		webView = (WebView) findViewById(R.id.webviewlinks);

				
		//Call getIntent() to retrieve the Intent that launched the activity in the first place
		Bundle bundleObject = getIntent().getExtras();
		// Without extras, the coordinate fields stay null and pageTitle stays null, which the map
		// URL then shows as the text "null".
		if (bundleObject != null) 
		{
			enterpriseIdStore = bundleObject.getInt("enterpriseId");
			headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
			pageTitle = bundleObject.getString("pageTitle"); 
			entityLevel = bundleObject.getString("entityLevel");
			entityLevelStore = entityLevel;
			entityLevelId = bundleObject.getString("entityLevelId");
			entityLevelIdStore = entityLevelId;
			nearByPlaceLatitudeStore = bundleObject.getDouble("nearByPlaceLatitudeStore");
			nearByPlaceLongitudeStore = bundleObject.getDouble("nearByPlaceLongitudeStore");

		}
		
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		pageTitleDisplay.setText(pageTitle);
		

		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		// If the logo string is missing or does not decode, the exception is only printed,
		// headerLogoBitmapStore stays at its previous value (null on first use), and the logo view
		// is given that value.
		try
		{
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0, headerLogoByteStore.length);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);//end of configurable part : logo display

		//on title click opens about page
		aboutTitle = (TextView) findViewById(R.id.title1);
		aboutTitle.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				Bundle bundleObject = new Bundle();
				bundleObject.putString("entityLevel", entityLevel);
				bundleObject.putString("entityLevelId", entityLevelId);
				Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
				intentObject.putExtras(bundleObject);
				// The about screen gets only the entity level and id, not the logo or title.
				startActivityForResult(intentObject, 0);
			}
		});//end of Code To Display About Page
		
		//Enabling JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		

		final Activity activityObject= this;
		// JavaScript and DOM storage are turned on so the map page can run its scripts inside the
		// WebView.
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress)
			{
				activityObject.setProgress(progress * 1000);
			}
		});
	

		//Set the WebViewClient
		
		webView.setWebViewClient(new HelloWebViewClient());
		//Taking the focus
		webView.requestFocus(View.FOCUS_DOWN);
		// Bundle.getDouble returns 0.0 for a missing key, so a caller that sends no coordinates
		// takes the web service branch; any exception in this block is printed and leaves the
		// string coordinates as they were.
		try 
		{
			// Without coordinates from the caller, fetch them from the web service
			if(nearByPlaceLatitudeStore == 0.0 && nearByPlaceLongitudeStore == 0.0 || nearByPlaceLatitudeStore.equals(null) && nearByPlaceLongitudeStore.equals(null))
			{
				// The request names the service method with the entity level as arg0 and the
				// entity id as arg1, in that order.
				SoapObject soapRequest = new SoapObject(nameSpace, methodName01);
				soapRequest.addProperty("arg0",entityLevel);
				soapRequest.addProperty("arg1",entityLevelId);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(soapRequest);
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				
				VedicConfigUrl.call(httpTransport, soapAction, envelope);
				SoapObject soapResponse = (SoapObject) envelope.bodyIn;
				System.out.println("soapResponse.getPropertyCount in nearby ==== "+soapResponse.getPropertyCount());
				
			// Every returned entry is added to nearByPlacesAllDataList and also overwrites the two
			// string coordinates, so the map shows the last entry; for three entries it centres on
			// the third, and for none the strings stay null.
			for (int nearByPlacesAllDataListLoop = 0; nearByPlacesAllDataListLoop <soapResponse.getPropertyCount(); nearByPlacesAllDataListLoop++) 
				{
				SoapObject pojoSoap = (SoapObject) soapResponse.getProperty(nearByPlacesAllDataListLoop);
				
				VedicNearByPlacesList_ReturnType  pojo = new VedicNearByPlacesList_ReturnType ();
				pojo.setNearByPlaceLatitude(Double.parseDouble(pojoSoap.getProperty("nearByPlaceLatitude").toString()));
				pojo.setNearByPlaceLongitude(Double.parseDouble(pojoSoap.getProperty("nearByPlaceLongitude").toString()));
				
			
				    nearByPlaceLatitudeStore01 =pojoSoap.getProperty("nearByPlaceLatitude").toString(); 
					nearByPlaceLongitudeStore01 = pojoSoap.getProperty("nearByPlaceLongitude").toString(); 
					
		    	
					
				nearByPlacesAllDataList.add(pojo);
					
				}
			}
			else
			{
				// String.valueOf on a Double gives its decimal text, for example 12.97 becomes
				// "12.97".
				nearByPlaceLatitudeStore01 = String.valueOf(nearByPlaceLatitudeStore);
				nearByPlaceLongitudeStore01 = String.valueOf(nearByPlaceLongitudeStore);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("nearByPlaceLatitudeStore01....."+nearByPlaceLatitudeStore01+"nearByPlaceLongitudeStore01....."+nearByPlaceLongitudeStore01+"...pageTitle..."+pageTitle);
		// The query puts latitude, then longitude, then the title in brackets as the pin label;
		// latitude 12.97, longitude 77.59 and title Temple give q=12.97,+77.59+(Temple), and
		// iwloc=A opens the first marker's info window.
		String urlSelectedStore = "http://maps.google.com/maps?q=" + nearByPlaceLatitudeStore01 + ",+" + nearByPlaceLongitudeStore01 + "+(" + pageTitle + ")&iwloc=A&hl=en";

		// Loading the urls
		webView.loadUrl(urlSelectedStore);
		// Down and up touches give the WebView focus so form fields in the page can take keyboard
		// input; returning false lets the WebView still handle the touch itself.
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction())
				{
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_DOWN:
						if(!v.hasFocus())
						v.requestFocus();
					break;
				}
				return false;
			}
		});
		
		customMenumethod();
        
        try
    	{
        	
        	// The banner strip is built only when the shared advertisement list already has
        	// entries; otherwise the separator line keeps whatever visibility the layout gives it.
        	if(VedicConfigUrl.getAdvertisementsListStore().size() > 0)
        		advertisers();
        }
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}

	}

	
	public void customMenumethod()
	{
		// Builds the menu once per onCreate and shows it at once, anchored to the any_old_widget
		// view; setHideOnSelect(false) keeps it open after an item is chosen.
		try
		{
			//initialize custom menu
			customMenu = new CustomMenu(this, this, getLayoutInflater());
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returns true for the menu key and for back while the page has history, so those keys are
		// consumed; every other key goes to the default Activity handling, which for back closes
		// the screen.
		boolean b = true;
		if((keyCode == KeyEvent.KEYCODE_MENU))
		{
			doMenu();
		}
		else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{   
			webView.goBack();
		}
		else 
		{
			b=super.onKeyDown(keyCode, event);
		}
		return b;	
	}

	/**
	 * Builds the Home, Map and More items with ids menuItem01, menuItem02 and menuItem04, in the
	 * order they appear in the menu.
	 */
	private void loadMenuItems() 
	{
		CustomMenuItem customMenuItemObject = null, customMenuItemObject1 = null,  customMenuItemObject2 = null;
		
		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		 
		customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		menuItemsList.add(customMenuItemObject);
				
		customMenuItemObject1 = new CustomMenuItem();
		customMenuItemObject1.setCaption("Map");
		customMenuItemObject1.setImageResourceId(R.drawable.gmap);
		customMenuItemObject1.setId(menuItem02);
		menuItemsList.add(customMenuItemObject1);
		
		 //Menu Item - 4
		customMenuItemObject2 = new CustomMenuItem();
		customMenuItemObject2.setCaption("More");
		customMenuItemObject2.setImageResourceId(R.drawable.more);
		customMenuItemObject2.setId(menuItem04);
		menuItemsList.add(customMenuItemObject2);
		
		// Items are replaced only while the menu is hidden; if setMenuItems throws, its message is
		// shown in a dialog instead of crashing.
		if (!customMenu.isShowing()) 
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
	}// end of loadMenuItems method
	
	
	private void doMenu() {
		// Shows the same menu built in customMenumethod, anchored to the same view.
		customMenu.show(findViewById(R.id.any_old_widget));
		}
	
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) 
	{
		try
		{
		// Each id starts a different screen; exceptions from the started screen's setup are
		// printed and the menu stays as it is.
		switch(selection.getId())
		{
		case menuItem01:
			quitprogram();
			break;
		case menuItem02:
			openmapactivity(entityLevel, entityLevelId);//Map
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
	
	
	//------------------------------------CALENDER-----------------
			     private void opencalendar(String entityLevel, String   entityLevelId) 
			     {
			                              
			    	 // The config value chooses the month view for "Yes" in any letter case, and
			    	 // the week view otherwise; both branches send the same extras with
			    	 // filterStatus fixed at BEFOREFILTER.
			    	 if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
						{
							try
							{
								
								
								Bundle bundleObject = new Bundle();
								bundleObject.putString("entityLevel", entityLevelStore);
								bundleObject.putString("entityLevelId", entityLevelIdStore);
								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								bundleObject.putString("pageTitle", pageTitle);
								
								bundleObject.putString("filterStatus","BEFOREFILTER");
								Intent intentObject = new Intent(this, VedicCalendarMonthView.class);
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
							bundleObject.putString("entityLevel", entityLevelStore);
							bundleObject.putString("entityLevelId", entityLevelIdStore);
							
							bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
							
							bundleObject.putInt("enterpriseId", enterpriseIdStore);
							bundleObject.putString("pageTitle", pageTitle);

							bundleObject.putString("filterStatus","BEFOREFILTER");
							Intent intentObject = new Intent(this, VedicCalendarWeekView.class);
							intentObject.putExtras(bundleObject);
							startActivityForResult(intentObject, 0);
							}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						}
			     
			             
			      }//calendar
			//----------------Map-------------
			     private void openmapactivity(String entityLevel, String entityLevelId) 
			     {
				 		try
							{
				    		Bundle bundleObject = new Bundle();
				    		bundleObject.putString("entityLevel", entityLevelStore);
				    		bundleObject.putString("entityLevelId", entityLevelIdStore);

							bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
							bundleObject.putInt("enterpriseId", enterpriseIdStore);
							bundleObject.putString("filterStatus","BEFOREFILTER");
							
							bundleObject.putString("pageTitle", pageTitle);
							// The extras from and activityIdentifier tell the map screen where it
							// was opened from; only their values are set here.
							bundleObject.putString("from", "NearByActivity");
							bundleObject.putString("activityIdentifier", "allparksmenu");
							
							Intent intentObject = new Intent(this, VedicMapsView.class);
							intentObject.putExtras(bundleObject);
							startActivityForResult( intentObject, 0);
							
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}

					  
			     }//map
			     
			      
	//exit from program
	public void quitprogram()
	{
		
		try
		{
			//Create Intent 
			Bundle bundleObject = new Bundle();
			// Sends the enterprise id from the configuration, not the one received in the Intent,
			// so the welcome screen starts from the configured enterprise; this screen is not
			// finished.
			bundleObject.putInt("enterpriseId",enterpriseId01);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class);
			intentObject.putExtras(bundleObject);
		    startActivity(intentObject);
	        closeContextMenu();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}//exit
	
	//Code to open more option
	private void openmore(String entityLevel,String  entityLevelId)
	{
		try
		{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId", entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			// Sends the current filterStatus field, which stays BEFOREFILTER in this class.
			bundleObject.putString("filterStatus", filterStatus);
			Intent intentObject = new Intent(this, VedicMoreList.class);
			intentObject.putExtras(bundleObject);
		startActivityForResult( intentObject, 0);
	 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}



	// Advertisers information
				public void advertisers() 
				{
							
					try
					{
						// Only the image list is cleared here; the URL, id and file-name lists are
						// appended to.
						advertisementImageListStore.clear();
						for(advertisementAllDataListLoop= 0;advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++)
						{
							try
							{
							// If an image string fails to decode, a fallback entry is still added
							// so the image list keeps one entry per advertisement and its indexes
							// match the others.
							String advertisementImageStringStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
						byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);//getting imagebyte,jsp decodes into 64 and binds to object before passing
					advertisementImageListStore.add(advertisementImageBytes);
						}
							catch(Exception e)
							{
								byte[] advertisementImageBytes = Base64.decode("");
								advertisementImageListStore.add(advertisementImageBytes);
								
								e.printStackTrace();
							}
							try
							{

								// A failed URL read adds a fallback entry for the same reason,
								// keeping the URL list aligned with the advertisement indexes.
								String advertisementUrlStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
								advertisementUrlListStore.add(advertisementUrlStore);
							}
							catch(Exception e)
							{
								String advertisementUrlStore ="";
								advertisementUrlListStore.add(advertisementUrlStore);
						        
								e.printStackTrace();
							}
							//advertisement id
							
							BigDecimal advertisementIdStore =new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().
									get(advertisementAllDataListLoop).getAdvertisementId());
						
							
									advertisementIdListStore.add(String.valueOf(advertisementIdStore));
								
							//advertisement fileName
							try
							{

								// Unlike the other lists, a failure here adds nothing, so later
								// file names sit one place earlier than their advertisement index.
								String advertisementFileNameStore =  VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
								advertisementFileNameListStore.add(advertisementFileNameStore);
							}
							catch(Exception e)
							{
								System.out.println("Advertiser fileNameStore Exception--"+e);
						        
								e.printStackTrace();
							}
						}
					}
					catch(Exception e)
					{
						System.out.println("Advertiser Exception--"+e);
						
						e.printStackTrace();
					}	
					// The second pass uses the lists built above, by advertisement index, to
					// decide which entries become banner views.
					viewFlipper = (ViewFlipper) findViewById(R.id.flip);
				
				if(VedicConfigUrl.getAdvertisementsListStore().size()!=0)
				{
					advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
					advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
					for(advertisementAllDataListLoop01= 0;advertisementAllDataListLoop01<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++)
					{
						fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
						String fileNameFormatStore922 = "\\.";
						// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
						fileNameFormatStore = fileNameStore.split(fileNameFormatStore922);
						fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
						// Only png and gif files get a flipper child.
						if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif"))
						{
							try 
							{
								// The decoded banner is stored in headerLogoBitmapStore, so after
								// this loop that field holds the last banner rather than the logo.
								byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
								headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0, advertisementImageByteStore.length);
							
								 // Initialize a new ImageView widget
								
								ImageView advertisementImageView = new ImageView(context);
								advertisementImageView.setImageBitmap(headerLogoBitmapStore);
								advertisementImageView.setScaleType (ImageView.ScaleType.FIT_XY);
								// Only png and gif entries become children, so a child's position
								// can differ from its list index: with a.jpg then b.png, the only
								// child is at position 0 but carries tag 1.
								advertisementImageView.setTag(advertisementAllDataListLoop01);
								viewFlipper.addView (advertisementImageView);
								
					            // Flipping is started and the 5000 ms interval set again for each
					            // banner added; the last call's settings are the ones in effect.
					            viewFlipper.startFlipping();
					            viewFlipper.setFlipInterval(5000); //sets the flip interval to 5 seconds 
					            
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					 viewFlipper.setOnClickListener(new View.OnClickListener() 
					 {
					            @Override
					            public void onClick(View v) 
					            {
					            	// getCurrentView is the banner on screen when tapped; its tag
					            	// chooses the URL and file name from the parallel lists.
					            	int advertisementViewFlipperIdStore=(Integer) viewFlipper.getCurrentView().getTag();
						            	// Each advertisement view holds its own list index as its tag.
						            	System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
					            	
											String  urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
											System.out.println("---urlSelectedStore ---"+urlSelectedStore);
						                	
					            			fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
					            			String fileNameFormatStore922 = "\\.";
					            			
							            	fileNameFormatStore = fileNameStore.split(fileNameFormatStore922);
							            	// The extension is recomputed from the file name so
							            	// only png and gif banners open a page, matching the
							            	// filter used when the views were built.
							            	fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
			            						
					            				Bundle bundleObject = new Bundle();
					            				bundleObject.putString("urlSelectedStore",urlSelectedStore);
					            				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					            			
					            				// The enterprise id goes under the key entid here,
					            				// unlike the enterpriseId key used by the other
					            				// screens.
					            				bundleObject.putInt("entid", enterpriseIdStore);
					            				bundleObject.putString("pageTitle", pageTitle);
					            				
					            				bundleObject.putString("entityLevel", entityLevel);
							            		bundleObject.putString("entityLevelId", entityLevelId);
										            	if(fileNameExtensionStore.equalsIgnoreCase("png")||fileNameExtensionStore.equalsIgnoreCase("gif"))
										            	{
										            		bundleObject.putString("urlSelectedStore",urlSelectedStore);
										            		Intent intentObject = new Intent(getApplicationContext(),VedicOpenUrl.class);
										            		intentObject.putExtras(bundleObject);
														   startActivityForResult(intentObject, 0);

										            	}
					            }
				            
					            });
					}
		
				else
				{
					// With no advertisements the separator line is removed from the layout so it
					// takes no space.
					advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
					advertisementSeparatorDisplay.setVisibility(View.GONE);
					
				}
				}

		/**
		 * Keeps every link the map page follows inside this WebView: it loads the URL itself and
		 * returns true, so the system never hands the link to another app.
		 */
		private class HelloWebViewClient extends WebViewClient 
		{
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
			     view.loadUrl(url);
			     return true;
			} 
		}
}
