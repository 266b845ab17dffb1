/*
 * Shows a web page, whose address comes in the launching intent, inside a WebView under a custom
 * title bar with a header logo decoded from a Base64 string. onCreate copies the intent extras
 * into fields, sets up and loads the WebView, builds the custom menu and the advertisement
 * flipper, then starts openUrlRefresher. That task keeps the lower layout hidden behind a
 * "Loading" dialog for five seconds, then reveals it, wires the about title and rebuilds the menu.
 * Menu picks send the stored entity level, entity id, logo string, enterprise id and page title to
 * other screens in bundles. An advertisement click opens its URL in a new instance of this same
 * activity.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The activity is its own menu listener: the CustomMenu built in customMenumethod is given this as
 * its listener, and MenuItemSelectedEvent is the method of that interface.
 */
public class VedicOpenUrl extends Activity implements CustomMenu.OnMenuItemSelectedListener
{
	/**
	 * Ids set on the menu items and matched in MenuItemSelectedEvent to choose the target screen.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	private CustomMenu customMenu;
	private WebView webView;
	/**
	 * Field initializers run in declaration order, so configUrl must stay above the prompt fields
	 * that read from it; all of these are set before onCreate runs.
	 */
	private VedicConfigUrl configUrl=new VedicConfigUrl();
	/* Getting the Prompt form config url */
    String menuItem03Prompt=configUrl.getMenu_Button03_Prompt();
    String areasPromptStore=configUrl.getAreas_Prompt();
    String sitesPromptStore=configUrl.getSites_Prompt();
    /**
     * Scratch fields for splitting advertisement file names; advertisers and the flipper click
     * listener overwrite them on every use.
     */
    String urlSelectedStore01,fileNameStore,fileNameExtensionStore;
    private String[] fileNameFormatStore;
	
    Context context;
    /* Stores the values from the previous activity */
    private String headerLogoStringStore=null;
    /**
     * The Store copies of entity level and id are what the menu launch methods send. filterStatus
     * starts as "BEFOREFILTER" and is passed on unchanged to the calendar and More screens.
     */
    private String entityLevelStore,entityLevelIdStore,urlSelectedStore,pageTitle,entityLevel,entityLevelId,filterStatus="BEFOREFILTER";
    /**
     * Stays 0 when the extras carry neither "enterpriseId" nor "entid".
     */
    private int enterpriseIdStore;
	/**
	 * Holds the header logo first; advertisers later reuses it for each advertisement bitmap,
	 * after the header view already has its image.
	 */
	private Bitmap headerLogoBitmapStore;
	public TextView pageTitleDisplay,aboutTitle,advertisementSeparatorDisplay;
	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	/**
	 * Filled by advertisers in advertisement list order; the image and URL lists get a placeholder
	 * when reading fails, so an index means the same advertisement in both.
	 */
	private ArrayList<String> advertisementUrlListStore = new ArrayList<String>();
    private ArrayList<String> advertisementIdListStore = new ArrayList<String>();
    private ArrayList<String> advertisementFileNameListStore = new ArrayList<String>();
    MediaPlayer mediaPlayer;
    private ArrayList<byte[]> advertisementImageListStore = new ArrayList<byte[]>();
    private ViewFlipper viewFlipper;
	
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, and the custom title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.vedicopenurl);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);
		context = VedicOpenUrl.this;
		webView = (WebView) findViewById(R.id.webviewlinks);
		/* Gets the value send from the previous activity */
		final Bundle bundleObject = getIntent().getExtras();
		if (bundleObject != null) 
		{
			urlSelectedStore = bundleObject.getString("urlSelectedStore");
			// The banners pass the enterprise as "entid".
			enterpriseIdStore =bundleObject.getInt("enterpriseId", bundleObject.getInt("entid"));
			try
			{
					System.out.println(bundleObject.getString("pageTitle"));
			}
			catch(Exception e)
			{
			e.printStackTrace();
			}
			headerLogoStringStore=bundleObject.getString("headerLogoStringStore");
			pageTitle=bundleObject.getString("pageTitle");
			entityLevel=bundleObject.getString("entityLevel");
			entityLevelStore=entityLevel;
			entityLevelId=bundleObject.getString("entityLevelId");
			entityLevelIdStore=entityLevelId;
			System.out.println("Enter into the url open activity..then urlSelectedStore is.."+urlSelectedStore);
			
		}
		
		pageTitleDisplay = (TextView) findViewById(R.id.title);
		// The bar shows the app name followed by "/ Info"; the pageTitle extra is only passed on
		// to other screens.
		pageTitleDisplay.setText((String)(getResources().getText(R.string.app_name)) + "/ Info");
		
		/* Hide the Relative layout, When request from url is loading to screen */
		aboutTitle = (TextView)findViewById(R.id.title1);
		// Kept invisible until openUrlRefresher.onPostExecute makes it visible.
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		relativeLayout.setVisibility(RelativeLayout.INVISIBLE);
		
		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
		// If decoding throws, the exception is only logged and the field keeps its earlier value,
		// null on a fresh activity, which is then given to the image view.
		try
		{
			byte[] headerLogoByteStore = Base64.decode(headerLogoStringStore);
			headerLogoBitmapStore = BitmapFactory.decodeByteArray(headerLogoByteStore,0, headerLogoByteStore.length);
		}
		catch ( Exception e)
		{
			e.printStackTrace();
		}
		headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// An initial scale of 1 percent together with the wide viewport makes the page open zoomed
		// out as far as allowed, so its full width shows.
		webView.setInitialScale(1);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		
		//turn on plugins
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		final Activity activity = VedicOpenUrl.this;
        webView.setWebChromeClient(new WebChromeClient() 
        {
			@Override
			public void onProgressChanged(WebView view, int progress) 
			{
				// Multiplies the WebView's 0 to 100 progress by 1000 before handing it to the
				// window progress.
				activity.setProgress(progress * 1000);
			}
		}); 
        // HelloWebViewClient keeps followed links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new HelloWebViewClient());

		webView.requestFocus(View.FOCUS_DOWN);
		webView.loadUrl(urlSelectedStore); 
		// Taking focus on each touch down or up lets form fields in the page receive key input;
		// returning false leaves the touch for the WebView to handle as usual.
		webView.setOnTouchListener(new View.OnTouchListener() 
		{ @Override
		public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		if (!v.hasFocus()) {
		v.requestFocus();
		} break; } return false; } });
		
		// The menu is built here and again in onPostExecute, each time as a new CustomMenu object.
		customMenumethod();
		
		try
		{
			
			// To call the advertiser method
			if((VedicConfigUrl.getAdvertisementsListStore().size()) > 0) 
			{
				advertisers();
			}
     	}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		// Starts the timed loading task; the page itself is already loading.
		new openUrlRefresher(). execute();
		
	}
	
	/**
	 * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
	 * worker thread, so the five-second wait does not block the screen. The dialog is created with
	 * the task object, before execute.
	 */
	private class openUrlRefresher extends AsyncTask<String, Void, Void>
	{
		// Create a progressDialog
		ProgressDialog progress = new ProgressDialog(VedicOpenUrl.this);
		
		@Override
		protected void onPreExecute() 
		{
			// Set progressDialog title
			progress.setMessage("Loading");
			// Show progressDialog
			progress.show();
		}
		
		@Override
		protected Void doInBackground(String... params)
		{
			// give the page time to load while the progress dialog is shown
			SystemClock.sleep(5000);
			// The wait is a fixed five seconds whatever the page does; the result is unused, so
			// null is returned.
			return null;
				
		}
		@Override
		protected void onPostExecute(Void result)
		{
			// The about title only reacts to taps from this point on, after the delay; VedicAbout
			// gets just the entity level and id.
			aboutTitle.setOnClickListener(new View.OnClickListener()
            {
				@Override
				public void onClick(View v) 
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel", entityLevel);
					bundleObject.putString("entityLevelId", entityLevelId);
            		Intent intentObject1 = new Intent(getApplicationContext(),VedicAbout.class);
            		intentObject1.putExtras(bundleObject);
            		startActivityForResult(intentObject1, 0);
            		
				}
			});
			
			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
			relativeLayout.setVisibility(RelativeLayout.VISIBLE);
			// Close progressDialog
			progress.dismiss();
			
			// Replaces customMenu with a fresh instance built and shown again.
			customMenumethod();
			
				
		}
	}
	
	/**
	 * Creates the menu with this activity as listener, keeps it open after a selection, lays out 5
	 * items per row in portrait and 8 in landscape, fills it, then shows it anchored to
	 * any_old_widget. Any exception is only logged.
	 */
	public void customMenumethod()
	{
		try
		{
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);
			loadMenuItems();
			View customMenuView=findViewById(R.id.any_old_widget);
			customMenu.show(customMenuView);
         }
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The menu key shows the menu and is consumed; back steps through the WebView history while
	 * there is any, and only falls through to the default handling once there is none.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_MENU) 
        {
            doMenu();
        } 
        else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
        {
            webView.goBack();
        } 
        else 
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
	
	/**
	 * Builds three items: Home with id 1, Map with id 2 and More with id 4.
	 */
	private void loadMenuItems()
	{
		ArrayList<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();
		CustomMenuItem customMenuItemObject = new CustomMenuItem();
		customMenuItemObject.setCaption("Home");
		customMenuItemObject.setImageResourceId(R.drawable.home);
		customMenuItemObject.setId(menuItem01);
		menuItemsList.add(customMenuItemObject);
		CustomMenuItem customMenuItemObject1 = new CustomMenuItem();
		customMenuItemObject1.setCaption("Map");
		customMenuItemObject1.setImageResourceId(R.drawable.gmap);
		customMenuItemObject1.setId(menuItem02);
		menuItemsList.add(customMenuItemObject1);
		
		CustomMenuItem customMenuItemObject2 = new CustomMenuItem();
		customMenuItemObject2.setCaption("More");
		customMenuItemObject2.setImageResourceId(R.drawable.more);
		customMenuItemObject2.setId(menuItem04);
		menuItemsList.add(customMenuItemObject2);
		
		// The list is only set while the menu is not on screen; if it is showing, this new list is
		// dropped. A failure is shown in an alert carrying the exception message.
		if (!customMenu.isShowing())
		{
			try 
			{  customMenu.setMenuItems(menuItemsList);  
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
		// Reuses the menu built in customMenumethod, which onCreate has already run, so the field
		// is set by the time a key arrives.
		customMenu.show(findViewById(R.id.any_old_widget));
	}
	
	/**
	 * Exceptions thrown while launching a screen are logged, leaving the user on this page.
	 */
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection)
	{
		
		try {
            switch (selection.getId()) {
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
            
            }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The arguments are not read; the bundle is built from the Store fields. A
	 * Calendar_Type_Default of "Yes", in any letter case, opens the month view, and any other
	 * value opens the week view with the same bundle.
	 */
	private void opencalendar(String entityLevel,String entityLevelId) 
	{
	       // Config url  
		    
			if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes"))
			{
				
				
				/* To store the values Local variables */
				try
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel", entityLevelStore);
					bundleObject.putString("entityLevelId",entityLevelIdStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("filterStatus", filterStatus);
					Intent intentObject = new Intent(VedicOpenUrl.this, VedicCalendarMonthView.class);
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
				/* To store the values Local variables */
				try
				{
					Bundle bundleObject = new Bundle();
					bundleObject.putString("entityLevel", entityLevelStore);
					bundleObject.putString("entityLevelId",entityLevelIdStore);
					bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
					bundleObject.putInt("enterpriseId",enterpriseIdStore);
					bundleObject.putString("pageTitle", pageTitle);
					bundleObject.putString("filterStatus", filterStatus);
					Intent intentObject = new Intent(VedicOpenUrl.this, VedicCalendarWeekView.class);
					intentObject.putExtras(bundleObject);
					startActivityForResult(intentObject, 0);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			
	    
    }

	/**
	 * Sends "BEFOREFILTER" as a literal instead of the field and tags the caller with
	 * activityIdentifier "OpenUrlActivity".
	 */
	private void openmapactivity(String entityLevel,String entityLevelId) 
	{
		/* To store the values Local variables */
		try
		{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId",entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("filterStatus", "BEFOREFILTER");
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("activityIdentifier", "OpenUrlActivity");
			Intent intentObject = new Intent(VedicOpenUrl.this, VedicMapsView.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Starts the welcome screen with only the enterprise id and logo string; this activity is not
	 * finished here and stays on the back stack.
	 */
	public void quitprogram()
	{
		try
		{
			Bundle bundleObject = new Bundle();
			bundleObject.putInt("enterpriseId", enterpriseIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			Intent intentObject = new Intent(getApplicationContext(), VedicWelcome.class);
			intentObject.putExtras(bundleObject);
			startActivity(intentObject);
			closeContextMenu();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * Sends the same fields as the calendar launch, to the More list.
	 */
	private void openmore(String entityLevel, String entityLevelId)
	{
		try
		{
			Bundle bundleObject = new Bundle();
			bundleObject.putString("entityLevel", entityLevelStore);
			bundleObject.putString("entityLevelId",entityLevelIdStore);
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			bundleObject.putInt("enterpriseId",enterpriseIdStore);
			bundleObject.putString("pageTitle", pageTitle);
			bundleObject.putString("filterStatus", filterStatus);
			Intent intentObject = new Intent(VedicOpenUrl.this, VedicMoreList.class);
			intentObject.putExtras(bundleObject);
			startActivityForResult(intentObject, 0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Loading the URL into the same view and returning true means every link navigation stays in
	 * this WebView.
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

/**
 * Runs two passes over the configured advertisements: the first collects decoded image bytes,
 * URLs, ids and file names into the lists, the second adds an ImageView to the flipper for each
 * png or gif advertisement and wires the click handler.
 */
public void advertisers()
{

	try
	{
		// Only the image list is cleared before filling; the others are appended to.
		advertisementImageListStore.clear();
		// To get the advertisements from the stored list, if any 
		for(advertisementAllDataListLoop = 0; advertisementAllDataListLoop < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop++)
		{
			// set data into variables from AdvertisementsList_ReturnType class

			// To get the advertisement image, if any 
			try
			{
				// Get the advertisement from AdvertisementsList_ReturnType class
				String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();
				/* Converting the base64 format data to Byte variable */
				byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore);
				advertisementImageListStore.add(advertisementImageBytes);
			}
			catch(Exception e)
			{
				// Store an empty image instead
				byte[] advertisementImageBytes = Base64.decode("");
				// A placeholder entry keeps the image list at one entry per advertisement.
				advertisementImageListStore.add(advertisementImageBytes);
				e.printStackTrace();
			}
			

			// To get the advertisement url, if any 
			try
			{
				String advertisementUrlStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
				advertisementUrlListStore.add(advertisementUrlStore);
			}
			catch(Exception e)
			{
				// Store an empty url instead
				String advertisementUrlStore = "";
				advertisementUrlListStore.add(advertisementUrlStore);
				e.printStackTrace();
			}
			

			// To get the advertisement Id 
			BigDecimal advertisementIdStore = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId());
			advertisementIdListStore.add(String.valueOf(advertisementIdStore));
			
			// To get the advertisement fileName, if any 
			try
			{
				String advertisementFileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
				System.out.println(".......advertisementFileNameStore........"+advertisementFileNameStore);
				advertisementFileNameListStore.add(advertisementFileNameStore);
			}
			catch(Exception e)
			{
				
				System.out.println("Advertiser fileNameStore Exception--" + e);
				e.printStackTrace();
			}
			

		}
    }
	catch(Exception e)
	{
		System.out.println("Advertiser Exception--" + e);
		e.printStackTrace();
	}
	
	viewFlipper = (ViewFlipper) findViewById(R.id.flip);
	
	if(VedicConfigUrl.getAdvertisementsListStore().size() != 0)
	{
		advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
		advertisementSeparatorDisplay.setVisibility(TextView.VISIBLE);
		// add the png and gif advertisements to the flipper
		for(advertisementAllDataListLoop01 = 0; advertisementAllDataListLoop01 < VedicConfigUrl.getAdvertisementsListStore().size(); advertisementAllDataListLoop01++)
		{
			// The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
			fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
			String fileNameFormatStore01 = "\\.";
			fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
			fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
			
			
			// Advertisements of any other type get no view but keep their list positions, which is
			// why each view stores its index as a tag.
			if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
			{
				try
				{
					byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);
					headerLogoBitmapStore = BitmapFactory.decodeByteArray(advertisementImageByteStore, 0,advertisementImageByteStore.length);
					ImageView advertisementImageView = new ImageView(context);
					// To set the image of the advertisement
					advertisementImageView.setImageBitmap(headerLogoBitmapStore);
					advertisementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					// For example, with advertisements a.jpg and b.png, the flipper's only child
					// is b.png and carries tag 1, not its child position 0.
					advertisementImageView.setTag(advertisementAllDataListLoop01);
					viewFlipper.addView(advertisementImageView);
					// Flipping starts with a 5000 ms interval, so the shown advertisement changes
					// every five seconds; repeating these calls per view keeps the same setting.
					viewFlipper.startFlipping();
			        viewFlipper.setFlipInterval(5000);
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
				// Each advertisement view holds its own list index as its tag.
				final int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
				System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----" + advertisementViewFlipperIdStore);
				String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
				System.out.println("---urlSelectedStore ---" + urlSelectedStore);
				
				fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
				String fileNameFormatStore01 = "\\.";
				fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
				fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
				
				// open the advertisement url in a new VedicOpenUrl screen
				Bundle bundleObject = new Bundle();
				bundleObject.putString("urlSelectedStore", urlSelectedStore);
				bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
				// Sent as "entid" instead of "enterpriseId"; the new instance's onCreate reads it
				// through its fallback lookup.
				bundleObject.putInt("entid",enterpriseIdStore);
				bundleObject.putString("pageTitle",pageTitle);
				bundleObject.putString("entityLevel",entityLevel);
				bundleObject.putString("entityLevelId",entityLevelId);
				
				if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
				{
					bundleObject.putString("urlSelectedStore", urlSelectedStore);
					// The advertisement opens in a new instance of this activity, stacked on top
					// of the current one.
					Intent intentObject = new Intent(getApplicationContext(), VedicOpenUrl.class);
    				intentObject.putExtras(bundleObject);
    				startActivityForResult(intentObject, 0);
					
				}
				
			}
		});
        
	}  
	else
	{
		// With no advertisements the separator line is removed from the layout.
		advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
		advertisementSeparatorDisplay.setVisibility(TextView.GONE);
	}
	
	
}

}
