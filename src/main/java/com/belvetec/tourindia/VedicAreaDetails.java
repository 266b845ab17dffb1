/*
 * Shows the details of one area. onCreate reads the launching intent's extras into fields, decodes
 * the header logo, wires the nearby button, and starts areaDetailsRefresher with the details
 * layout hidden. The task's background step calls the SOAP web service and leaves the last parsed
 * entry in areaDetails; when the filter-popup config is "No", it first makes a count call.
 * onPostExecute then binds the views, sets button visibility from VedicConfigUrl, reveals the
 * layout, builds the custom menu, loads advertisements into the flipper, and shows the area's
 * image, name and notes. Menu items, buttons and advertisement clicks start other activities,
 * passing shared fields such as headerLogoStringStore, enterpriseIdStore and entityLevelId in a
 * Bundle.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
 * Area description screen (top level).
 * **/
public class VedicAreaDetails extends Activity implements OnClickListener, CustomMenu.OnMenuItemSelectedListener {
	/**
	 * Namespace given to both SoapObject requests built in areaDetailsRefresher.
	 */
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * SOAPAction value passed to both HttpTransportSE.call invocations in doInBackground.
	 */
	private static final String soapAction = "MapAppWebServices";
	/**
	 * Web method called first, and only when the filter-popup config is "No". Only its property
	 * count is kept, and that count decides which sites button onPostExecute shows.
	 */
	private static final String methodName01 = "vedicSitesButtonAreaView";
	/**
	 * Web method whose response entries fill areaDetails.
	 */
	private static final String methodName02 = "vedicAreaDetails";
	/**
	 * Found in advertisers() and filled with one ImageView per png or gif advertisement.
	 */
	private ViewFlipper viewFlipper;
	private TextView aboutTitle;
	private TextView pageTitleDisplay;
	private CustomMenu customMenu;
	/**
	 * Config values read from {@link VedicConfigUrl}
	 * **/
	private VedicConfigUrl configUrl = new VedicConfigUrl();
	/**
	 * Field initializers run in declaration order, so configUrl already exists when url and the
	 * prompt strings below read from it.
	 */
	private final String url = configUrl.getUrl();
	String areasPromptStore = configUrl.getAreas_Prompt();
	String sitesPromptStore = configUrl.getSites_Prompt();

	/**
	 * Consecutive ids starting at Menu.FIRST, matched in MenuItemSelectedEvent. loadMenuItems
	 * builds items only for menuItem01, menuItem02 and menuItem04.
	 */
	public static final int menuItem01 = Menu.FIRST;
	public static final int menuItem02 = Menu.FIRST + 1;
	public static final int menuItem03 = Menu.FIRST + 2;
	public static final int menuItem04 = Menu.FIRST + 3;

	private TextView sitesButtonDisplay;
	private TextView videobuttondisabled;
	private TextView videobuttonenabled;

	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	
	Context context;
	
	MediaPlayer mp;
	
	/**
	 * Base64 text of the header logo, taken from the intent extras. It is forwarded under the same
	 * key to each activity this screen starts, except VedicAbout.
	 */
	private String headerLogoStringStore = null;
	
	private String entityLevel;
	private String entityLevelId;
	private String pageTitle;
	private String customBackButtonDataStore;
	/**
	 * Read from the int extra "enterpriseId". Most launches send it back under that key, but the
	 * advertisement click sends it as "entid", and openmapactivity replaces it with a String from
	 * the config.
	 */
	private int enterpriseIdStore;
	/**
	 * Copy of entityLevelId. The menu targets send this copy while the button handlers send
	 * entityLevelId; both hold the same value because neither is reassigned after onCreate.
	 */
	private String entityLevelIdStore;
	/**
	 * Bundle.getInt returns 0 when the "areaId" extra is missing. The value is sent as "areaId" to
	 * VedicSitesList and as "siteId" to the video and audio slide shows.
	 */
	private int areaId;
	private int areaIdStore;
	/**
	 * Starts empty, and doInBackground replaces it with each parsed response entry. onPostExecute
	 * reads whatever it holds after the fetch, including this empty object when the fetch fails
	 * before any entry is parsed.
	 */
	VedicEntityDetails areaDetails = new VedicEntityDetails();
	private TextView areaNameStore;
	private TextView areaDescriptionDisplay;
	private ImageView areaImageDisplay;
	private byte areaImageByteStore[];
	private Button supportEnterpriseButton;
	private String areaNameSelected;
	private Button siteMenuButton;
	private Button areaMenuButton;
	private Button siteLocateButton;
	private Button nearByButton;
	/**
	 * Holds the decoded logo at first, but advertisers() reuses it for each advertisement bitmap.
	 */
	private Bitmap headerLogoBitmapStore;
	String fileNameStore;
	private String[] fileNameFormatStore;
	String fileNameExtensionStore;
	/**
	 * These four lists are indexed by position in VedicConfigUrl.getAdvertisementsListStore(). The
	 * flipper views carry that position as their tag, and the click handler reads the URL and file
	 * name at it.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
	/**
	 * Loop counters are fields rather than locals; advertisementAllDataListLoop01 is the index
	 * stored in each flipper view's tag.
	 */
	int advertisementAllDataListLoop;
	String urlSelectedStore;
	public TextView advertisementSeparatorDisplay;
	private int regionId;
	/**
	 * Property count of the methodName01 response. It stays 0 when that call is skipped or fails,
	 * and onPostExecute reads it only in the filter-popup "No" branch.
	 */
	private int soapResponseCount;
	int advertisementAllDataListLoop01;
	private Button areaLocateButton;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws;
		// setFeatureInt after it installs vedicnavigation as the custom title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicdescriptionmainview);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		// Without extras the fields keep their defaults: null strings and 0 ints.
		Bundle bundleObject = this.getIntent().getExtras();
		context = this;
		if (bundleObject != null)
		{
			try 
			{
				
				headerLogoStringStore = bundleObject.getString("headerLogoStringStore");
				customBackButtonDataStore = bundleObject .getString("customBackButtonDataStore");
				enterpriseIdStore = bundleObject.getInt("enterpriseId");
				entityLevel = bundleObject.getString("entityLevel");
				entityLevelId = bundleObject.getString("entityLevelId");
				// Kept separately for the menu launches; see entityLevelIdStore.
				entityLevelIdStore = entityLevelId;
				// Bundle.getInt defaults to 0 when the key is absent, and the same holds for
				// enterpriseId and regionId here.
				areaId = bundleObject.getInt("areaId");
				bundleObject.getString("siteTitle");
				areaIdStore = areaId;
				pageTitle = bundleObject.getString("pageTitle");
				regionId = bundleObject.getInt("regionId");
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}

		}
		// Wired before the fetch starts. It forwards enterprise id, logo, entity level and id, and
		// page title to VedicNearByPlacesView.
		nearByButton = (Button) findViewById(R.id.nearby);
		nearByButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putInt("enterpriseId", enterpriseIdStore);
				b.putString("headerLogoStringStore", headerLogoStringStore);
				b.putString("entityLevel", entityLevel);
				b.putString("entityLevelId", entityLevelId);
				b.putString("pageTitle", pageTitle);
				Intent i = new Intent(getApplicationContext(),
						VedicNearByPlacesView.class);
				i.putExtras(b);
				startActivityForResult(i, 0);
			}
		});
		
		// The details layout stays hidden until onPostExecute makes it VISIBLE after the fetch.
		RelativeLayout locatdesclayout = (RelativeLayout) findViewById(R.id.locatdesclayout);
		locatdesclayout.setVisibility(View.INVISIBLE);
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		aboutTitle=(TextView)findViewById(R.id.title1);
	    ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		try
		{
			// A malformed or absent logo string only logs the exception, and the ImageView keeps
			// what the layout gave it.
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore, 0,headerLogoByteStore.length);
			headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
		} 
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}
	
		try 
		{
			// Nothing in this class assigns areaNameSelected, so at this point the title comes
			// from the pageTitle extra.
			if(areaNameSelected == null)
			{
				pageTitleDisplay.setText(pageTitle);
			}
			else
			{
				pageTitleDisplay.setText(areaNameSelected);
				pageTitle = areaNameSelected;
			}
		
		} 
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}

		// Runs the fetch. onPreExecute shows the progress dialog, and onPostExecute finishes the
		// screen setup on the UI thread.
		new areaDetailsRefresher().execute();
	}
	/** Builds and shows the custom menu.
	* **/
	
	 public void customMenumethod()
	 {
	    	try
	    	{
	    		// Each call builds a new CustomMenu and replaces the field. It is called from
	    		// onPostExecute, so the menu exists only once loading has finished.
	    		customMenu = new CustomMenu(this, this, this.getLayoutInflater());
			    customMenu.setHideOnSelect(false);
			    // Five items per row in portrait and eight in landscape; the three items built
			    // below fit on one row either way.
			    customMenu.setItemsPerLineInPortraitOrientation(5); 
			    customMenu.setItemsPerLineInLandscapeOrientation(8); 		
				// loadMenuItems calls customMenu.isShowing(), so it must run after customMenu is
				// assigned above.
				loadMenuItems();
				// The same any_old_widget view is the anchor used by doMenu.
				View myView = findViewById(R.id.any_old_widget);
				customMenu.show(myView);
	    	}
	    	catch(Exception exception)
	    	{
		    	// Any failure while building or showing the menu is only logged.
		    	exception.printStackTrace();
	    	}	    	
	  }
	 @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) 
	  {
	    	if (keyCode == KeyEvent.KEYCODE_MENU) 
		    {
		       // customMenu is created in customMenumethod, which is called only from
		       // onPostExecute. Until then the menu key shows nothing.
		       doMenu();
		       return true;
		    }
		    // Keys other than MENU, including BACK, keep their default handling.
		    return super.onKeyDown(keyCode, event);
	  }  
	  private void loadMenuItems()
	  {
	    // Create some menu items
	    CustomMenuItem menuItemObject;
	    // Items are added in display order: Home, Map, More. Their ids map in
	    // MenuItemSelectedEvent to quitprogram, openmapactivity and openmore.
	    ArrayList<CustomMenuItem> customMenuItem = new ArrayList<CustomMenuItem>();

	   
	    menuItemObject = new CustomMenuItem();
	    menuItemObject.setCaption("Home");
	    menuItemObject.setImageResourceId(R.drawable.home);
	    menuItemObject.setId(menuItem01);
	    customMenuItem.add(menuItemObject);

	    menuItemObject = new CustomMenuItem();
	    menuItemObject.setCaption("Map");
	    menuItemObject.setImageResourceId(R.drawable.gmap);
	    menuItemObject.setId(menuItem02);
	    customMenuItem.add(menuItemObject);

	    menuItemObject = new CustomMenuItem();
	    menuItemObject.setCaption("More");
	    menuItemObject.setImageResourceId(R.drawable.more);
	    menuItemObject.setId(menuItem04);
	    customMenuItem.add(menuItemObject);

	    // The items are not replaced while the menu is visible.
	    if (!customMenu.isShowing())
	    {
		      try 
		      {
		    	  customMenu.setMenuItems(customMenuItem);
		      }
		      catch (Exception exception) 
		      {
		        // There is an error in your menu item
		    	  AlertDialog.Builder d = new AlertDialog.Builder(this);
			      d.setTitle("Egads!");
			      d.setMessage(exception.getMessage());
			      d.show();
		      }
		}
	  }

	  /**
	   * SHow the menu
	   */
	  private void doMenu()
	  {
	    if (customMenu != null) customMenu.show(findViewById(R.id.any_old_widget));

	  }

	  /**
	   * Called when a menu item is selected.
	   */
	  @Override
	  public void MenuItemSelectedEvent(CustomMenuItem selection)
	  {
		  	try
		  	{
			    // These case labels compile because the menuItem constants are static final ints
			    // built from the constant Menu.FIRST. Unknown ids fall to default and do nothing.
			    switch (selection.getId()) 
			    {
			    case menuItem01:
			    	quitprogram();
			        break;
			       
			      case menuItem02:
			    	  openmapactivity(entityLevel,entityLevelId);
				      break;
				    
			      case menuItem03:
			    	  opencalendar(entityLevel,entityLevelId);
				    	break;	
				    	
			      case menuItem04:
					   openmore(entityLevel,entityLevelId);
						break;    	
					
			      default:
			        break;
			    }
		    
		    }   
		  	catch(Exception exception)
		  	{
		  		// A failure while starting the target activity is only logged.
		  		exception.printStackTrace();
		  	}	
	  }

	  /** Opens the calendar in month or week view, depending on the config.
		* **/
	  private void opencalendar(String entityLevel,String entityLevelId) 
	  {
			// A config value of "Yes" in any letter case opens the month view; any other value
			// opens the week view. Both views receive entityLevel "SITES" and filterStatus
			// "BEFOREFILTER", and only the month view also gets areaDescription "AREADESC".
			if (configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
			{
				try 
				{
					Bundle bundleObject = new Bundle();	
					bundleObject.putString("areaDescription","AREADESC");
					bundleObject.putString("entityLevel","SITES");
					bundleObject.putString("entityLevelId",entityLevelIdStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("filterStatus","BEFOREFILTER");
					Intent intentObject = new Intent(this,VedicCalendarMonthView.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject,0);
				} 
				catch (Exception exception) 
				{
					exception.printStackTrace();
				}
			}
			else
			{
				try 
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel","SITES");
					bundleObject.putString("entityLevelId",entityLevelIdStore);
					bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle",pageTitle);
					bundleObject.putString("filterStatus","BEFOREFILTER");
					Intent intentObject = new Intent(this,VedicCalendarWeekView.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject,0);
				} 
		    	catch (Exception exception)
		    	{
					exception.printStackTrace();
				}
			}
		    	  
		}
	  
	  /** Opens {@link VedicMapsView} for this area.
		* **/
	  private void openmapactivity(String entityLevel,String entityLevelId) 
	  {
		try 
		{
			Bundle bundleObject = new Bundle();
			// The map screen gets entityLevel "AREADESC" and the activityIdentifier below, instead
			// of the "SITES" level used by the calendar and More screens.
			bundleObject.putString("entityLevel","AREADESC");
			bundleObject.putString("entityLevelId",entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("pageTitle",pageTitle);
			bundleObject.putString("filterStatus","BEFOREFILTER");
			bundleObject.putString("activityIdentifier","parksdescription");
			// Bundle keeps one value per key, so this String from the config replaces the int
			// enterpriseId put above, and the map screen receives the config's id as text.
			String enterpriseId = String.valueOf(configUrl.getEnterpriseId());
			bundleObject.putString("enterpriseId", enterpriseId);
			// regionId is 0 when the extra was missing, so "0" is sent in that case.
			String regionId01 = String.valueOf(regionId);
			bundleObject.putString("regionId", regionId01);
			Intent intentObject = new Intent(this, VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		} 
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}
			
		} 
	  
	/** Goes back to {@link VedicWelcome}.
		* **/
	  public void quitprogram()
	  {
		 	try
		 	{
		 		Bundle bundleObject = new Bundle();
				bundleObject.putInt("enterpriseId", enterpriseIdStore);
				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				// Only enterprise id and logo go to VedicWelcome. This activity is started for a
				// result and not finished, so this screen stays on the back stack.
				Intent intentObject = new Intent(getApplicationContext(),VedicWelcome.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
				closeContextMenu();
		 	}
		 	catch(Exception exception) 
		 	{
			exception.printStackTrace();
			}
	  }
	  
	/** Opens {@link VedicMoreList}.
		* **/
	  private void openmore(String entityLevel,String entityLevelId) 
	  {
			try 
			{
				Bundle bundleObject = new Bundle();
				// Same extras as the week calendar launch, sent to VedicMoreList.
				bundleObject.putString("entityLevel","SITES");
				bundleObject.putString("entityLevelId",entityLevelIdStore);
				bundleObject.putString("headerLogoStringStore",headerLogoStringStore);
				bundleObject.putInt("enterpriseId",enterpriseIdStore);
				bundleObject.putString("pageTitle",pageTitle);
				bundleObject.putString("filterStatus","BEFOREFILTER");
				Intent intentObject = new Intent(this, VedicMoreList.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
	  }
	  
	  /** Opens {@link VedicMainImageSlideShow} for the area.
		* **/
	  @Override
		public void onClick(View v)
		{
			// This activity is the listener for sitesButtonDisplay and, when the count is 0, for
			// the greyed videobuttonenabled. Only sitesButtonDisplay has a branch here, so clicks
			// from any other view do nothing.
			if(v == sitesButtonDisplay)
			{
				Bundle bundleObject = new Bundle();
				// The area id is sent under the key "siteId", with entityLevelStore "AREAS" and
				// entityObjectType "IMAGE".
				bundleObject.putInt("siteId",areaIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				bundleObject.putString("entityObjectType","IMAGE");
				bundleObject.putString("entityLevelStore", "AREAS");
				Intent intentObject = new Intent(getApplicationContext(),VedicMainImageSlideShow.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
			}
		}
	  
	  /** Loads the advertisements into the view flipper.
		* **/
	public void advertisers()
	{
		
		try
		{
			
			// Only the image list is cleared here; the URL, id and file-name lists are appended
			// to.
			advertisementImageListStore.clear();
		
			// Each field is read in its own try, so a bad image or URL gets a placeholder entry
			// and keeps that list at the same index as the advertisement list.
			for(advertisementAllDataListLoop = 0;advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++)
			{
				try
				{
				String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
				byte advertisementImageStore[] = Base64.decode(advertisementImageStringStore);
				advertisementImageListStore.add(advertisementImageStore);
				}
				catch(Exception exception)
				{
					byte advertisementImageStore[] = Base64.decode("");
					advertisementImageListStore.add(advertisementImageStore);
					exception.printStackTrace();
				}
				
				try
				{
				String advertisementsUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
				advertisementUrlListStore.add(advertisementsUrlStore);
				}
				catch(Exception exception)
				{
					String advertisementsUrlStore = "";
					advertisementUrlListStore.add(advertisementsUrlStore);
					exception.printStackTrace();
				}
				
				// This read has no inner try, so an exception here leaves the whole loop through
				// the outer catch. String.valueOf on the BigDecimal stores its toString text.
				BigDecimal advertisementsIdStore =  new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
				advertisementIdListStore.add(String.valueOf(advertisementsIdStore));
				try
				{
				// Unlike the image and URL, a failed file-name read adds no entry.
				String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
				System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
				advertisementFileNameListStore.add(advertisementFileNameStore);
				}
				catch(Exception exception)
				{
					System.out.println("Advertiser fileNameStore Exception--"+exception);
					exception.printStackTrace();
				}
			}
		}
		catch(Exception exception)
		{
			
			System.out.println("Advertiser Exception--"+exception);
			exception.printStackTrace();
		}
		
		viewFlipper = (ViewFlipper) findViewById(R.id.flip);
		
		// The separator line is shown only when there are advertisements; otherwise it is set to
		// GONE so it takes no space.
		if (VedicConfigUrl.getAdvertisementsListStore().size() != 0) 
		{
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
		// The loop walks the config list by index so that each view's tag matches the positions in
		// the parallel lists.
		for(advertisementAllDataListLoop01 = 0;advertisementAllDataListLoop01<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++)
		{
			
			fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
			String fileNameFormatStore01 = "\\.";
			// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
			fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
			fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
			// Only image advertisements are shown in the flipper
			if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
			{
			try
			{  
				// The bitmap is decoded from the bytes stored at the same index and stretched with
				// FIT_XY to fill the flipper.
				byte advertisementImageByteStore[] = advertisementImageListStore.get(advertisementAllDataListLoop01);
				headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0,advertisementImageByteStore.length);
				ImageView advertisementImageView  =  new ImageView(context);
				advertisementImageView.setImageBitmap(headerLogoBitmapStore);
				advertisementImageView.setScaleType(ScaleType.FIT_XY);
				// With file names "a.png", "b.pdf" and "c.gif", only indexes 0 and 2 get views.
				// Clicking while the second view is shown reads the URL at index 2.
				advertisementImageView.setTag(advertisementAllDataListLoop01);
				viewFlipper.addView(advertisementImageView);
				// Flipping is restarted for every added image. A 5000 ms interval shows each
				// advertisement for five seconds.
				viewFlipper.startFlipping();
				viewFlipper.setFlipInterval(5000);
			} 
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
			}	
			
		}
		
		
		viewFlipper.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Each advertisement view holds its own list index as its tag.
				int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
				System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----" +advertisementViewFlipperIdStore);
				String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
				System.out.println("---urlSelectedStore ---"+urlSelectedStore);
				// The file name at the tagged index is split again to repeat the png or gif check
				// before opening the URL.
				fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
				String fileNameFormatStore01 = "\\.";
				fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				Bundle bundleObject = new Bundle();
				bundleObject.putString("urlSelectedStore", urlSelectedStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				// In this launch the enterprise id goes under "entid", not "enterpriseId".
				bundleObject.putInt("entid",enterpriseIdStore);
				bundleObject.putString("pageTitle", pageTitle);
				bundleObject.putString("entityLevel", entityLevel);
				bundleObject.putString("entityLevelId", entityLevelId);
				if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
				{
				bundleObject.putString("urlSelectedStore", urlSelectedStore);
				Intent intentObject = new Intent(getApplicationContext(),VedicOpenUrl.class);
				intentObject.putExtras(bundleObject);
				startActivityForResult(intentObject, 0);
				}
			}
		});
		}
		else
		{
			advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
			advertisementSeparatorDisplay.setVisibility(View.GONE);
		}
		
	}

	/**
	* Fetches the area details (name, notes and image) from the web service in the background.
	**/
	private class areaDetailsRefresher extends AsyncTask<Void, Void, Void>  
	{
		
		/**
		 * Created when the task object is constructed in onCreate, using the activity as its
		 * context.
		 */
		ProgressDialog spinnerDialog = new ProgressDialog(VedicAreaDetails.this);  
		
		@Override
		protected void onPreExecute()
		{
			spinnerDialog.setMessage("Loading...");  
			// Runs on the UI thread before doInBackground starts.
			spinnerDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				// Both calls use the same url and soapAction; the first sends entityLevel and
				// entityLevelId and keeps only the response's property count.
				if(configUrl.getFilter_Decision_Popup_On_Areas().equalsIgnoreCase("No"))
				{
				SoapObject soapRequest01 = new SoapObject(nameSpace,methodName01);
				//Properties which hold input parameters
				soapRequest01.addProperty("arg0", entityLevel);
				soapRequest01.addProperty("arg1", entityLevelId);
				//Create envelope
				SoapSerializationEnvelope envelope01 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope01.setOutputSoapObject(soapRequest01);
				//Web method call
				HttpTransportSE httpTransport01 = new HttpTransportSE(url);
				// With debug set, HttpTransportSE keeps the raw request and response text.
				httpTransport01.debug = true;
				httpTransport01.call(soapAction, envelope01);
				//Get the response
				SoapObject soapResponse01 = (SoapObject) envelope01.bodyIn;
				// A count of 0 makes onPostExecute show the greyed, disabled button instead of the
				// sites-list link.
				soapResponseCount = soapResponse01.getPropertyCount();
				}
				
				// The details request sends only entityLevelId as arg0.
				SoapObject soapRequest = new SoapObject(nameSpace,methodName02);
				//Property which holds input parameters
				soapRequest.addProperty("arg0", entityLevelId);
				//Create envelope
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.setOutputSoapObject(soapRequest);
				//Web method call
				HttpTransportSE httpTransport = new HttpTransportSE(url);
				httpTransport.debug = true;
				httpTransport.call(soapAction, envelope);
				//Get the response
				SoapObject soapResponse = (SoapObject) envelope.bodyIn;
				System.out.println("count of parks"+soapResponse.getPropertyCount());
				//Reading each response entry into areaDetails
				for (int mainScreenDataLoop = 0; mainScreenDataLoop < soapResponse.getPropertyCount(); mainScreenDataLoop++) 
				{
					SoapObject pojoSoap = (SoapObject) soapResponse.getProperty(mainScreenDataLoop);
					VedicEntityDetails pojo = new VedicEntityDetails();
					try
					{
					// A missing or failing entityImage is only logged, and the entry is still used
					// without an image.
					pojo.setEntityImage(pojoSoap.getProperty("entityImage").toString());
					}
					catch(Exception exception)
					{
						exception.printStackTrace();
					}
					// Unlike the image, a missing entityName or entityNotes throws to the outer
					// catch. The loop then stops and areaDetails keeps its earlier value.
					pojo.setEntityName(pojoSoap.getProperty("entityName").toString());
					pojo.setEntityNotes(pojoSoap.getProperty("entityNotes").toString());
					areaDetails = pojo;
				}
				// Both paths return null, so onPostExecute runs even after a network or parse
				// failure and sets up the screen with whatever areaDetails holds.
				return null;
			} 
			catch (Exception exception) 
			{
				exception.printStackTrace();
			}
			return null;
		}
		
		/** Shows the fetched area details and sets up the buttons.
		* **/
		@Override
		protected void onPostExecute(final Void unused) 
		{
			// Opens VedicAbout with no extras.
			aboutTitle.setOnClickListener(new OnClickListener()
			{

			@Override
			public void onClick(View v) 
				{
					Intent intentObject = new Intent(getApplicationContext(),VedicAbout.class);
					startActivity(intentObject);
				}
			});
			
			
			 areaNameStore = (TextView) findViewById(R.id.selectedsitename);
			 areaDescriptionDisplay = (TextView) findViewById(R.id.selectedsitedesc);
			 areaImageDisplay = (ImageView) findViewById(R.id.imgdesc);
			 sitesButtonDisplay = (TextView) findViewById(R.id.linktext);
			 // Clicks on this link are handled in the activity's onClick, which opens the image
			 // slide show.
			 sitesButtonDisplay.setOnClickListener(VedicAreaDetails.this);
			 videobuttonenabled = (TextView) findViewById(R.id.videolinktext);
		     videobuttondisabled = (TextView) findViewById(R.id.videolinktext1);
		     siteMenuButton = (Button) findViewById(R.id.sitemenu_enable_id);
		     areaMenuButton = (Button) findViewById(R.id.parkmenu_enable_id);
		     siteLocateButton = (Button) findViewById(R.id.sitelocate_enable_id);
		     areaLocateButton = (Button) findViewById(R.id.parklocate_enable_id);
		     
		     // The site menu button is made invisible in both branches; only the area menu button
		     // depends on the config.
		     if (configUrl.getArea_Menu_Button().equalsIgnoreCase("Yes")) 
			 {
				 siteMenuButton.setVisibility(View.INVISIBLE);
				 areaMenuButton.setVisibility(View.VISIBLE);
		     }
			 else 
			 {
				 siteMenuButton.setVisibility(View.INVISIBLE);
				 areaMenuButton.setVisibility(View.INVISIBLE);
			 }	 
				// Same pattern for the locate buttons: the site locate button is hidden in both
				// branches.
				if (configUrl.getArea_Locate_Button().equalsIgnoreCase("Yes")) 
				{
					siteLocateButton.setVisibility(View.INVISIBLE);
					areaLocateButton.setVisibility(View.VISIBLE);
			    }
				else 
				{
					siteLocateButton.setVisibility(View.INVISIBLE);
					areaLocateButton.setVisibility(View.INVISIBLE);
				}
			   
			   // In the "No" branch, a count above 0 makes videobuttondisabled the visible,
			   // clickable button that opens VedicSitesList. A count of 0 shows videobuttonenabled
			   // greyed and disabled.
			   if (configUrl.getFilter_Decision_Popup_On_Areas().equalsIgnoreCase("No"))
			   {
				   if(soapResponseCount!=0)
				   {
					   videobuttonenabled.setVisibility(View.INVISIBLE);
					   videobuttondisabled.setVisibility(View.VISIBLE);
					   videobuttondisabled.setText(configUrl.getAreaDetails_Button_Text());
					   videobuttondisabled.setOnClickListener(new OnClickListener() 
					   {
							@Override
							public void onClick(View v) 
							{
								Bundle bundleObject = new Bundle();
								bundleObject.putString("filterStatus", "BEFOREFILTER");
								bundleObject.putString("entityLevel", "SITES");
								bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
								bundleObject.putInt("enterpriseId", enterpriseIdStore);
								// The area id goes under "areaId", and the page title is sent as
								// areaDescription.
								bundleObject.putInt("areaId", areaId);
								bundleObject.putString("entityLevelId", entityLevelId);
								bundleObject.putString("customBackButtonDataStore", customBackButtonDataStore);
								bundleObject.putString("areaDescription", pageTitle);
								Intent intentObject = new Intent(getApplicationContext(),VedicSitesList.class);
								intentObject.putExtras(bundleObject);
								startActivityForResult(intentObject, 0);
							}
					   });
				   }
				   else
				   {
					   videobuttonenabled.setEnabled(false);
					   videobuttonenabled.setTextColor(getResources().getColor(R.color.gray));
					   videobuttonenabled.setVisibility(View.VISIBLE);
					   videobuttondisabled.setVisibility(View.INVISIBLE);
					   videobuttonenabled.setText(configUrl.getAreaDetails_Button_Text());
					   videobuttonenabled.setOnClickListener(VedicAreaDetails.this);
				   }
			   }
			   else
			   {
				   // When the filter-popup config is not "No", only videobuttonenabled stays,
				   // labelled "Media". It opens a dialog with video, audio and cancel buttons.
				   videobuttondisabled.setVisibility(View.INVISIBLE);
				   videobuttonenabled.setText("Media");
				   videobuttonenabled.setOnClickListener(new OnClickListener() 
				    {
						@SuppressWarnings("deprecation")
						public void onClick(View v) 
						{
							if(v == videobuttonenabled) 
				            {
				            	 // A new dialog is built on each click, using the clicked view's
				            	 // context.
				            	 final Dialog mediaDialogWindowObject = new Dialog(v.getContext());
								 mediaDialogWindowObject.requestWindowFeature(Window.FEATURE_NO_TITLE);
								 mediaDialogWindowObject.setContentView(R.layout.vedicmediaselection);
				                 
				                 Button mediaPopupVideoButton = (Button) mediaDialogWindowObject.findViewById(R.id.vid);
				                 mediaPopupVideoButton.setOnClickListener(new OnClickListener() 
				                 {
									public void onClick(View v) 
									{
										Bundle bundleObject = new Bundle();
										bundleObject.putInt("siteId",areaId);
										bundleObject.putString("pageTitle", areaNameSelected);
										bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
										bundleObject.putInt("enterpriseId",enterpriseIdStore);
										bundleObject.putString("entityLevelId",entityLevelId);
										bundleObject.putString("entityObjectType","VIDEO");
										bundleObject.putString("entityLevelStore", "AREAS");
										Intent intentObject = new Intent(getApplicationContext(),VedicMainVideoSlideShow.class);
										intentObject.putExtras(bundleObject);
										// The dialog is hidden before the video slide show starts;
										// the audio button does the same below.
										mediaDialogWindowObject.hide();
										startActivityForResult(intentObject, 0);
									}
								});
								 Button mediaPopupAudioButton = (Button) mediaDialogWindowObject.findViewById(R.id.auid);
								 mediaPopupAudioButton.setOnClickListener(new OnClickListener() {
									public void onClick(View v) 
									{
										
										Bundle bundleObject = new Bundle();
										bundleObject.putInt("siteId", areaId);
										bundleObject.putString("pageTitle", areaNameSelected);
										bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
										bundleObject.putInt("enterpriseId", enterpriseIdStore);
										bundleObject.putString("entityLevelId", entityLevelId);
										bundleObject.putString("entityObjectType", "AUDIO");
										bundleObject.putString("entityLevelStore", "AREAS");
										Intent intentObject = new Intent(getApplicationContext(),VedicMainAudioSlideShow.class);
										intentObject.putExtras(bundleObject);
										mediaDialogWindowObject.hide();
										startActivityForResult(intentObject, 0);
									}
								  });
									 
								Button mediaPopupCancelButton = (Button) mediaDialogWindowObject.findViewById(R.id.cncl);
								mediaPopupCancelButton.setOnClickListener(new OnClickListener() 
								{
									public void onClick(View v) 
									{
										v.setBackgroundColor(Color.TRANSPARENT);
										// Cancel closes the dialog without starting anything.
										mediaDialogWindowObject.cancel();
									}
								});
								mediaDialogWindowObject.show();
				            }
				        }
				    });
				 }
			   
			   // The layout is revealed and the spinner dismissed only now, after the views are
			   // bound and the buttons configured.
			   RelativeLayout locatdesclayout = (RelativeLayout) findViewById(R.id.locatdesclayout);
			   locatdesclayout.setVisibility(View.VISIBLE);
			   spinnerDialog.dismiss();
			   // From here on the menu key can show the menu, because customMenu is assigned.
			   customMenumethod();
			   // Advertisements load only when the config list is non-empty.
			   if(VedicConfigUrl.getAdvertisementsListStore().size()>0)
				{
					advertisers();
				}
				try
				{
					// Any decode failure, such as an absent image string, is only logged. The name
					// and notes below are still set.
					areaImageByteStore = Base64.decode(areaDetails.getEntityImage());
					Bitmap areaImageBitmapStore = BitmapFactory.decodeByteArray(areaImageByteStore, 0, areaImageByteStore.length);
					Drawable drawable = new BitmapDrawable(areaImageBitmapStore);
					areaImageDisplay.setImageDrawable(drawable);
					areaImageDisplay.setImageBitmap(areaImageBitmapStore);
				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
				// The name and notes come from the last parsed entry, or from the initial empty
				// object when the fetch failed.
				areaNameStore.setText(areaDetails.getEntityName());
				areaDescriptionDisplay.setText(areaDetails.getEntityNotes());
				
				// With "Yes" in any letter case, the button is labelled from the config and opens
				// the support URL; otherwise it is hidden.
				if(configUrl.getSupport_Enterprise_Button().equalsIgnoreCase("Yes"))
				{
					supportEnterpriseButton = (Button) findViewById(R.id.supportparkid);
					supportEnterpriseButton.setText(configUrl.getSupport_Enterprise_Button_WelcomePage_Text());
					// A View keeps one OnClickListener, so the anonymous listener set next
					// replaces this one.
					supportEnterpriseButton.setOnClickListener(VedicAreaDetails.this);
					supportEnterpriseButton.setOnClickListener(new OnClickListener()
					{

						@Override
						public void onClick(View v) 
						{
							Bundle bundleObject = new Bundle();
							// The support URL is read from the config at click time and sent under
							// "urlSelectedStore" to VedicOpenUrl.
							String supportEnterpriseUrlStore = configUrl.getSupport_Enterprise_Url();
							bundleObject.putString("urlSelectedStore", supportEnterpriseUrlStore);
							bundleObject.putInt("enterpriseId",enterpriseIdStore);
							bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
							bundleObject.putString("entityLevel", entityLevel);
							bundleObject.putString("entityLevelId", entityLevelId);
							Intent intentObject = new Intent(getApplicationContext(),VedicOpenUrl.class);
							intentObject.putExtras(bundleObject);
							startActivityForResult(intentObject, 0);

						}
						
					});
				}
				else
				{
					supportEnterpriseButton = (Button) findViewById(R.id.supportparkid);
					// INVISIBLE keeps the button's space in the layout, unlike the GONE used for
					// the advertisement separator.
					supportEnterpriseButton.setVisibility(View.INVISIBLE);
				}
			  }
	}
}
