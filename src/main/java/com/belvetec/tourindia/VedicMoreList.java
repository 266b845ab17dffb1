/*
 * Shows a list of link names loaded from a SOAP web service, with a rotating strip of
 * advertisement images under it and a custom bottom menu. onCreate reads the caller's extras,
 * hides the layout and starts moreRefresher. Its doInBackground fills moreAllDataList from the
 * service response. Its onPostExecute then shows the layout, builds the menu and the advertisement
 * views, and attaches CustomAdapter and the click listeners. Tapping a row or an advertisement
 * opens VedicOpenUrl with that entry's URL. Menu items start the welcome, map, calendar or this
 * same screen, passing on the entity level, id, logo and enterprise id read in onCreate.
 */
package com.belvetec.tourindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belvetec.jaxws.VedicMoreList_ReturnType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VedicMoreList extends Activity implements CustomMenu.OnMenuItemSelectedListener{
	
	/** SOAP Related Instance Variables*/
	private static final String methodName = "vedicMoreList";
	/**
	 * SOAP action passed to HttpTransportSE.call together with the envelope; the endpoint address
	 * comes from the url field.
	 */
	private static final String soapAction = "MapAppWebServices";
	private static final String nameSpace = "http://tourindia.com/";
	/**
	 * Rows of the service response. doInBackground clears and refills this list, and CustomAdapter
	 * is built over this same list object, so the adapter shows exactly what was loaded.
	 */
	private ArrayList<VedicMoreList_ReturnType> moreAllDataList = new ArrayList<VedicMoreList_ReturnType>();	
	/** To display the list of internal/external urls*/
	private ListView moreListView;
	/**
	 * Menu ids compared in MenuItemSelectedEvent; loadMenuItems creates items only for ids 1, 2
	 * and 4.
	 */
	public static final int menuItem01 = 1;
	public static final int menuItem02 = 2;
	public static final int menuItem03 = 3;
	public static final int menuItem04 = 4;
	/** TextView to display the page title*/
	public TextView pageTitleDisplay,advertisementSeparatorDisplay,aboutTitle;
	/** To Configure the variables from VedicConfigUrl file */
    private VedicConfigUrl configUrl = new VedicConfigUrl();
	/**
	 * Field initializers run in declaration order, so configUrl must stay declared above every
	 * field that reads from it.
	 */
	String menuItem03Prompt = configUrl.getMenu_Button03_Prompt();
	String areasPromptStore = configUrl.getAreas_Prompt();
    String sitesPromptStore = configUrl.getSites_Prompt();
	/** entityLevel, entityLevelId values are read from the intent object*/
	private String entityLevel, entityLevelId;	
	/** The below variables store the received values from the previous screen intent object*/
	int enterpriseIdStore01 = configUrl.getEnterpriseId();
	/**
	 * Enterprise id received from the previous screen and forwarded in outgoing bundles; the SOAP
	 * request sends enterpriseIdStore01 from the configuration instead.
	 */
	private int enterpriseIdStore;
    /**
     * Copies of the entity level and id made in onCreate; opencalendar, openmapactivity and
     * openmore send these copies rather than their own parameters.
     */
    private String  entityLevelIdStore, pageTitle, entityLevelStore;
	String urlSelectedStore;
	/**To access custom menu items*/
	private CustomMenu customMenu;	
	Context context;
	/**
	 * Endpoint address handed to HttpTransportSE in doInBackground.
	 */
	private final String url = configUrl.getUrl();
	MediaPlayer mediaPlayer;
	/**
	 * Base64 logo text received in the extras; it is forwarded unchanged to every screen this one
	 * opens.
	 */
	private String headerLogoStringStore = null;
	/**
	 * Holds the decoded header logo at first, but advertisers() reuses it for each advertisement
	 * bitmap, so afterwards it holds the last one decoded.
	 */
	private Bitmap headerLogoBitmapStore ;
	/**
	 * Never changed in this class; forwarded to the calendar and More screens.
	 */
	private String filterStatus = "BEFOREFILTER";
	int advertisementAllDataListLoop,advertisementAllDataListLoop01;
	private ViewFlipper viewFlipper;
	String fileNameStore,fileNameExtensionStore;
	private String[] fileNameFormatStore;
	/**
	 * Parallel lists filled by advertisers() in the order of the shared advertisement store, so
	 * position i in each list refers to the advertisement at i. advertisers() clears only the
	 * image list at its start; the other three are only appended to.
	 */
	private ArrayList <String> advertisementUrlListStore = new ArrayList<String>();
	private ArrayList <String> advertisementIdListStore = new ArrayList<String>();
	private ArrayList <String> advertisementFileNameListStore = new ArrayList<String>();
	private ArrayList <byte []> advertisementImageListStore = new ArrayList<byte []>();


  @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        // A custom title must be requested before setContentView, and its layout set with
        // setFeatureInt after it, so these three calls must keep this order.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
       /** Displays the more list layout*/
		setContentView(R.layout.vedicmorelist);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.vedicnavigation);        
		context = this;
        // With no extras, every received field keeps its default (0 for the enterprise id, null
        // for the strings).
        Bundle bundleObject=getIntent().getExtras();
  		if(bundleObject != null)
  		{
  			enterpriseIdStore =bundleObject.getInt("enterpriseId");
  			headerLogoStringStore  =bundleObject.getString("headerLogoStringStore");
  			entityLevel  =bundleObject.getString("entityLevel");
  			entityLevelStore = entityLevel;
  			entityLevelId  =bundleObject.getString("entityLevelId");
  			entityLevelIdStore=entityLevelId;  						
  			pageTitle  =bundleObject.getString("pageTitle");  						
  		}
  		
  		/**To keep the page hidden till all the contents are loaded*/
      	RelativeLayout moreListLayout = (RelativeLayout)findViewById(R.id.relativeLayout1);
        // Stays invisible until onPostExecute makes it visible once the list has loaded.
        moreListLayout.setVisibility(View.INVISIBLE);  		
  		moreListView = (ListView)findViewById(R.id.listoflinks);
  		pageTitleDisplay = (TextView)findViewById(R.id.title);
  		String activityTitleStore = (String) getResources().getText(R.string.app_name);  		
  		// Title reads as the app name followed by "/ Info".
  		pageTitleDisplay.setText(activityTitleStore+"/"+" "+"Info");  		
  		ImageView headerLogoDisplay = (ImageView) findViewById(R.id.navigationlogoid);
  		/**logo*/	
  		try 
  		{
 			// If decoding throws, the catch leaves headerLogoBitmapStore unchanged (null on a
 			// fresh instance). decodeByteArray itself returns null for bytes that are not an
 			// image, and the ImageView then shows nothing.
 			byte [] headerLogoByteStore  = Base64.decode(headerLogoStringStore);
 			headerLogoBitmapStore =BitmapFactory.decodeByteArray(headerLogoByteStore,0,headerLogoByteStore.length);   					
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 	    headerLogoDisplay.setImageBitmap(headerLogoBitmapStore);
  		
 	    // Its click listener is attached only in onPostExecute.
 	    aboutTitle = (TextView)findViewById(R.id.title1);

 	    /** Starts an AsyncTask that loads the more list in the background*/	   				
        new moreRefresher().execute();
                	  
          
    }	
    	
  /** Function to Load Custom Menu*/
  public void customMenumethod()
	{
		// Builds a new CustomMenu each call and shows it at once, anchored to any_old_widget.
		// onPostExecute calls this, so the menu opens as soon as loading ends.
		try {
			customMenu = new CustomMenu(this, this, getLayoutInflater());
			customMenu.setHideOnSelect(false);
			customMenu.setItemsPerLineInPortraitOrientation(5);
			customMenu.setItemsPerLineInLandscapeOrientation(8);
			// Must run after customMenu is assigned, because loadMenuItems reads
			// customMenu.isShowing().
			loadMenuItems();
			View anyOldWidget = findViewById(R.id.any_old_widget);			
		    customMenu.show(anyOldWidget);
		    } catch (Exception e) {
			e.printStackTrace();
		}
	  }
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Consumes the menu key by returning true, so the platform's own options menu is not
			// opened; every other key goes to the default handling.
			boolean rc;
			if(keyCode == KeyEvent.KEYCODE_MENU) {
				doMenu();
				rc = true;
			}
			else {
				rc = super.onKeyDown(keyCode, event);
			}
			return rc;
		}
		
		/**
		 * Loads up the menu items for first display.
		 */
		private void loadMenuItems() {
			// Builds three items in display order: Home (id 1), Map (id 2), More (id 4).
			List<CustomMenuItem> menuItemsList = new ArrayList<CustomMenuItem>();			
			CustomMenuItem menuItem = new CustomMenuItem();
			menuItem.setCaption("Home");
			menuItem.setImageResourceId(R.drawable.home);
			menuItem.setId(menuItem01);
			menuItemsList.add(menuItem);		    
			menuItem = new CustomMenuItem();
			menuItem.setCaption("Map");
			menuItem.setImageResourceId(R.drawable.gmap);
			menuItem.setId(menuItem02);
			menuItemsList.add(menuItem);	
			menuItem = new CustomMenuItem();
			menuItem.setCaption("More");
			menuItem.setImageResourceId(R.drawable.more);
			menuItem.setId(menuItem04);
			menuItemsList.add(menuItem);		    
		    // Items are replaced only while the menu is hidden. A failure in setMenuItems is
		    // reported in an alert that shows the exception message.
		    if(!customMenu.isShowing()) {
				try {
					customMenu.setMenuItems(menuItemsList);
				} catch (Exception e) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);

					alert.setTitle("Egads!");
					alert.setMessage(e.getMessage());
					alert.show();
				}
			}		
		}
		
		private void doMenu() {			
			View anyOldWidget = findViewById(R.id.any_old_widget);
			// customMenu is built only in onPostExecute, so until the load has finished the menu
			// key shows nothing.
			if (customMenu != null) customMenu.show(anyOldWidget);			
		}
		
		/**
		 * Callback from CustomMenu through OnMenuItemSelectedListener; an id that matches no case
		 * does nothing.
		 */
		public void MenuItemSelectedEvent(CustomMenuItem selection)
		{
			try
			{
			switch(selection.getId())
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
							   
			}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
      /**opens the calendar passed with entity level and entity level id values.
     * while opening week view/month view it checks from the configuration variable, either to open week or month view by default
     *  @param entityLevel entityLevel.
     *  @param entityLevelId entityLevelId.
      */
       private void opencalendar(String entityLevel,String entityLevelId)
        {
      	// A case-insensitive "Yes" from the configuration opens the month view, and anything else
      	// opens the week view. Both branches send the same bundle.
      	if(configUrl.getCalendar_Type_Default().equalsIgnoreCase("Yes")) 
      	{     		 
        	try 
        	{   
        		 Bundle bundleObject2=new Bundle();
        		 bundleObject2.putString("entityLevel", entityLevelStore);	
        		 bundleObject2.putString("entityLevelId", entityLevelIdStore);	
        		 bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
        		 bundleObject2.putInt("enterpriseId", enterpriseIdStore);	
        		 bundleObject2.putString("pageTitle", pageTitle);  	 
        		 bundleObject2.putString("filterStatus", filterStatus);  	 
        		 Intent i = new Intent(this,VedicCalendarMonthView.class);
     			 i.putExtras(bundleObject2);
     			 startActivityForResult(i, 0);    		 
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
      	 }
      	else
      	{
      		try 
        	{   
        		Bundle bundleObject2=new Bundle();
        		bundleObject2.putString("entityLevel", entityLevelStore);	
        		bundleObject2.putString("entityLevelId", entityLevelIdStore);	
        		bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
        		bundleObject2.putInt("enterpriseId", enterpriseIdStore);	
        		bundleObject2.putString("pageTitle", pageTitle);  	 
        		bundleObject2.putString("filterStatus", filterStatus); 
        		Intent i = new Intent(this,VedicCalendarWeekView.class);
        		i.putExtras(bundleObject2);  
        		startActivityForResult(i, 0);        		 
     		} catch (Exception e) {
     			e.printStackTrace();
     		}
      	}
      		
        	
        }	
    /** Opens the map activity passed with entityLevel and entityLevelId values
     * @param entityLevel
     * @param entityLevelId
     */
    private void openmapactivity(String entityLevel,String entityLevelId)
	{
    	try 
    	{   
    		Bundle bundleObject2=new Bundle();
         bundleObject2.putString("entityLevel", entityLevelStore);	
         bundleObject2.putString("entityLevelId", entityLevelIdStore);	
         bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
         bundleObject2.putInt("enterpriseId", enterpriseIdStore);                         
         // The map screen always receives "BEFOREFILTER" from here, whatever filterStatus holds.
         bundleObject2.putString("filterStatus", "BEFOREFILTER");
         bundleObject2.putString("pageTitle", pageTitle);
         bundleObject2.putString("activityIdentifier", "CalendarView");
         // A Bundle keeps one value per key, so this put replaces the previous one and the map
         // screen receives "MoreActivity".
         bundleObject2.putString("activityIdentifier", "MoreActivity");        
         /**moves screen to the Maps Application */
         Intent i = new Intent(this, VedicMapsView.class);
		  i.putExtras(bundleObject2);
         startActivityForResult(i, 0); 		 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /** Function to go to welcome screen when we press Home button in custom menu*/
	public void quitprogram()
	{
		// Passes only the enterprise id and the logo to the welcome screen; this activity is not
		// finished here.
		try  {
			
			Bundle bundleObject=new Bundle();
			bundleObject.putInt("enterpriseId",enterpriseIdStore); 
			bundleObject.putString("headerLogoStringStore", headerLogoStringStore);
			/** moves screen to the Welcome Activity*/
			Intent i=new Intent(getApplicationContext(),VedicWelcome.class);						 		
			i.putExtras(bundleObject);
			startActivity(i);						 		
			closeContextMenu();						 		
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}	
	/** Reopens VedicMoreList.class activity with the stored entityLevel and entityLevelId values.
     */
	private void openmore(String entityLevel,String entityLevelId)
	{
		// Starts a fresh instance of this same screen with the stored values, which repeats the
		// SOAP load.
		try 
		{
			Bundle bundleObject2=new Bundle();
			bundleObject2.putString("entityLevel", entityLevelStore);	
			bundleObject2.putString("entityLevelId", entityLevelIdStore);		
			bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
			 bundleObject2.putInt("enterpriseId", enterpriseIdStore);
			 bundleObject2.putString("pageTitle", pageTitle);
		 bundleObject2.putString("filterStatus", filterStatus);
			Intent i = new Intent(this,VedicMoreList.class);
			i.putExtras(bundleObject2);
			startActivityForResult(i, 0);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	 /**                                 Displays the advertisers   				                                    */
	public void advertisers()
	{
		
		// First pass copies each advertisement's image bytes, URL, id and file name into the
		// parallel lists. The second pass, below, turns png and gif entries into flipper views.
		try {				
			System.out.println(".......Advertisements in More..........."+VedicConfigUrl.getAdvertisementsListStore().size());	
			advertisementImageListStore.clear();
           	  for(advertisementAllDataListLoop=0;advertisementAllDataListLoop<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop++)
          	  {          		                                 		  
       		     try {			
		       					String advertisementImageStringStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementImage();				
		       					byte[] advertisementImageBytes = Base64.decode(advertisementImageStringStore); 
		       				    advertisementImageListStore.add(advertisementImageBytes);
		       	      } 
		       	      catch (Exception e1) {
		      					// Adds a substitute entry so the image list keeps one entry for
		      					// this position.
		      					byte[] advertisementImageBytes = Base64.decode("");
		      					advertisementImageListStore.add(advertisementImageBytes);
		      					e1.printStackTrace();
		      		 }
	       	   		try{
	       	   		    String advertisementUrl = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementUrl();
	       	   		    advertisementUrlListStore.add(advertisementUrl);			       	   		    
	       	   		    }catch (Exception e) {	       	   		    	
	       	   		    	  // A URL that cannot be read is stored as an empty string, keeping
	       	   		    	  // the URL list in step with the store.
	       	   		    	  String advertisementUrl = "";
						      advertisementUrlListStore.add(advertisementUrl);	       	   				    
				         	  e.printStackTrace();
					}
	       	   		
	       	   	// This line is outside the inner try blocks, so a value BigDecimal cannot parse
	       	   	// throws to the outer catch. That ends the loop, and later advertisements get no
	       	   	// entries.
	       	   	BigDecimal advertisementIdStore  = new BigDecimal(VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementId()); 			       	   		
	       	   	advertisementIdListStore.add(String.valueOf(advertisementIdStore));
	       	   						       	   		
	       	   		try {
	       	   					                                   			       	   					
	       	   			      String fileNameStore = VedicConfigUrl.getAdvertisementsListStore().get(advertisementAllDataListLoop).getAdvertisementFileName();
	       	   			      advertisementFileNameListStore.add(fileNameStore);
	       	   			
	       	   					}
	       	   					catch (Exception e1) {
	       	   							// On failure no file name is added for this position.
	       	   							System.out.println("Advertiser fileNameStore Exception--"+e1);
	       	   							e1.printStackTrace();
	       	   					} 		       	   					
		       	   				        
          	  }
		}
       	  catch (Exception e1) {
   			System.out.println("Advertiser Exception--"+e1);  			
   			e1.printStackTrace();
   		} 
       	        	
        viewFlipper = (ViewFlipper)findViewById(R.id.flip);	  
        // onPostExecute calls advertisers() only when the store is non-empty, so this branch is
        // the one normally taken.
        if(VedicConfigUrl.getAdvertisementsListStore().size()!=0){
        	advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
        	advertisementSeparatorDisplay.setVisibility(View.VISIBLE);
        	for(advertisementAllDataListLoop01=0;advertisementAllDataListLoop01<VedicConfigUrl.getAdvertisementsListStore().size();advertisementAllDataListLoop01++){
           		
           		 fileNameStore = advertisementFileNameListStore.get(advertisementAllDataListLoop01);
            	 // split takes a regular expression, so the dot must be escaped; an unescaped "."
            	 // matches every character and would leave no parts.
            	 String fileNameFormatStore01 = "\\.";
            	 fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
            	 // The extension is the text after the last dot: "banner.png" gives "png", and a name with no dot is no image.
            	 fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1];
            	 
            	 // Only png and gif files become views, so the flipper can hold fewer children
            	 // than there are advertisements. That is why each view is tagged with its list
            	 // index.
            	 if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
     			 {
	           		try{
	           				 
	       		    	    byte[] advertisementImageByteStore = advertisementImageListStore.get(advertisementAllDataListLoop01);		       		    				    
	       		    	    headerLogoBitmapStore =BitmapFactory.decodeByteArray(advertisementImageByteStore, 0,
	       		    	    		advertisementImageByteStore.length); 		 
	       	
       		    	        ImageView advertisementImageView = new ImageView(context);        		    				   
	        			    advertisementImageView.setImageBitmap(headerLogoBitmapStore);
	        			    advertisementImageView.setScaleType(ScaleType.FIT_XY);
	        			 			     
	                    // The tag is the position in the parallel lists; the click listener reads
	                    // it back to find the URL and file name.
	                    advertisementImageView.setTag(advertisementAllDataListLoop01);
	                    viewFlipper.addView(advertisementImageView);                            
	                    viewFlipper.startFlipping();                            
	                    // Each view stays on screen for 5000 ms, so five advertisements take 25
	                    // seconds per cycle.
	                    viewFlipper.setFlipInterval(5000);
           					   
	           	    }
	           	    catch (Exception e) {
	 					e.printStackTrace();
	 				}
            	 	
           }
           		
    	 }
    	 viewFlipper.setOnClickListener(new OnClickListener(){
              
     			@Override
     			public void onClick(View v) 
     			{	
     				
     				// Each advertisement view holds its own list index as its tag.
     				int advertisementViewFlipperIdStore = (Integer) viewFlipper.getCurrentView().getTag();
     				System.out.println("getDisplayedChild advertisementViewFlipperIdStore -----"+advertisementViewFlipperIdStore);
     				// The tag of the current view selects the matching URL.
     				String urlSelectedStore = advertisementUrlListStore.get(advertisementViewFlipperIdStore);
     		         System.out.println("---urlSelectedStore ---"+urlSelectedStore);
     		         
     		         fileNameStore = advertisementFileNameListStore.get(advertisementViewFlipperIdStore);
           		     String fileNameFormatStore01 = "\\.";
           		     fileNameFormatStore = fileNameStore.split(fileNameFormatStore01);
           		     // Recomputes the extension the same way as the second pass; only png or gif
           		     // leads to VedicOpenUrl.
           		     fileNameExtensionStore = fileNameFormatStore[fileNameFormatStore.length - 1]; 
           		     
           		     Bundle bundleObject2=new Bundle();
           		     bundleObject2.putString("urlSelectedStore", urlSelectedStore);
             		 bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
             		 // Sent under the key "entid", not the "enterpriseId" key used in the other
             		 // bundles.
             		 bundleObject2.putInt("entid", enterpriseIdStore);
	                 bundleObject2.putString("pageTitle", pageTitle); 
	                 bundleObject2.putString("entityLevel", entityLevel);
	                 bundleObject2.putString("entityLevelId", entityLevelId);
	                 
	                 if(fileNameExtensionStore.equalsIgnoreCase("png") || fileNameExtensionStore.equalsIgnoreCase("gif"))
				     {
	                	 
				     
	                	    bundleObject2.putString("urlSelectedStore", urlSelectedStore);
	   		     			Intent i = new Intent (getApplicationContext(),VedicOpenUrl.class);
	   		     			i.putExtras(bundleObject2);        		     							
	   		     			startActivityForResult(i, 0);
				        	             		        	             		  
	            	}
     		}
    	 });           		
    }
    else{
    	// With an empty store the separator line is removed from the layout.
    	advertisementSeparatorDisplay = (TextView) findViewById(R.id.line);
        advertisementSeparatorDisplay.setVisibility(View.GONE);
      }
  
	}
    /**Displays the more list names in the List View*/
	class CustomAdapter extends ArrayAdapter
	{
      Activity context=null;
      CustomAdapter(Activity context)
        {
            // Backed directly by moreAllDataList, so getCount and getItem follow that list.
            super(context,R.layout.vedicmoreitem,moreAllDataList);
            this.context=context;
        }           	      	 
      
        public View getView(int position, View convertView, ViewGroup parent) 
        {            
			View viewObject = convertView;
                // Inflates a row only when no recycled view is offered; a recycled row just gets
                // its text replaced.
                if (viewObject==null) 
                {
                     LayoutInflater inflater=context.getLayoutInflater();
					 viewObject=inflater.inflate(R.layout.vedicmoreitem, null);						 
                }                    
				/** Find a view by its unique ID specified in the xml file */
				TextView moreListNameDisplay =(TextView) viewObject.findViewById(R.id.linkname);				
				moreListNameDisplay.setText(moreAllDataList.get(position).getMoreName());
			return viewObject;
        }
    }  	
    /** creates an new AsyncTask class to perform the operations of displaying the content of MoreList web service**/
    private class moreRefresher extends AsyncTask<String,Void,Void> {
    	    /**
    	     * Created when the task is constructed, which happens in onCreate on the UI thread.
    	     */
    	    ProgressDialog spinnerDialog = new ProgressDialog(VedicMoreList.this);
	        @Override
	        protected void onPreExecute()
	        {
	            // Runs on the UI thread before doInBackground, so the spinner covers the whole
	            // load.
	            spinnerDialog.setMessage("Loading");
	            spinnerDialog.show();           
	        }
	        @Override
			protected Void doInBackground(String... params) {
				try 
				{
					// Cleared first so repeated loads do not pile up rows.
					moreAllDataList.clear();
					SoapObject request = new SoapObject(nameSpace, methodName);			    
					// The service takes one argument, arg0, holding the configured enterprise id
					// as text.
					request.addProperty("arg0", String.valueOf(enterpriseIdStore01));							
					// SOAP 1.1 envelope carrying the request object.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(url);
					// Debug mode makes the transport keep the raw request and response text.
					androidHttpTransport.debug = true;								
					androidHttpTransport.call(soapAction, envelope);
					// Each child property of the response body is one row of the list.
					SoapObject response = (SoapObject) envelope.bodyIn;								
					for (int i = 0; i < response.getPropertyCount(); i++) 
				    {							    
						SoapObject pojoSoap = (SoapObject) response.getProperty(i);
						VedicMoreList_ReturnType pojo = new VedicMoreList_ReturnType();
						String moreId = pojoSoap.getProperty("moreId").toString();		
						// moreId passes through BigDecimal, so a non-numeric value throws to the
						// outer catch. Loading then stops, and the rows read so far are kept.
						BigDecimal moreIdBigdecimalFormat = new BigDecimal(moreId);
						pojo.setMoreId(moreIdBigdecimalFormat.toString());
						pojo.setMoreName(pojoSoap.getProperty("moreName").toString());									
							 // moreUrl is optional: if reading it fails, the row is still added,
							 // with no URL set.
							 try{
								 pojo.setMoreUrl( pojoSoap.getProperty("moreUrl").toString());
							   } 
							 catch (Exception e) {
								e.printStackTrace();
								}
						moreAllDataList.add(pojo);
					}
					
				} catch (Exception e) {
					// After any failure the list holds only the rows added before it, and
					// onPostExecute still shows them.
					e.printStackTrace();
				}
			return null;
			}
			@Override
            protected void onPostExecute(Void result) {
				/**to make the page visible after all the content is loaded*/
				RelativeLayout moreListLayout = (RelativeLayout)findViewById(R.id.relativeLayout1);
                // The layout becomes visible before the spinner closes, so the screen is never
                // left blank.
                moreListLayout.setVisibility(View.VISIBLE);
				spinnerDialog.dismiss();
				/** Calls customMenumethod() to load the custom menu*/
				customMenumethod();
				
				try {
					    // The advertisement strip is built only when the shared store has entries;
					    // errors from it are caught so the list is still attached.
					    if(VedicConfigUrl.getAdvertisementsListStore().size()>0)
					    {
				 		   advertisers();
						}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				/**passes adapter object to a ListView*/
				moreListView.setAdapter(new CustomAdapter(VedicMoreList.this));
				// Attached after the adapter, so taps map positions straight to moreAllDataList.
				moreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
				   /** Highlights the clicked item and opens its url in VedicOpenUrl.class activity.*/		   	
					public void onItemClick(AdapterView<?> l, View v, int position, long id)
				    {
					   try
					   {
					     // Clears the highlight on the row views so only the tapped row keeps
					     // selected_bg.
					     for (int i = 0; i < l.getCount(); i++) {
						     View view = l.getChildAt(i);
						       view.setBackgroundColor(Color.TRANSPARENT);
						      }
					   } 
					     catch (Exception e)
					     {
						     e.printStackTrace();
					      }
				    
					try
					{	
					    v.setBackgroundResource(R.drawable.selected_bg);	
					    Bundle bundleObject2=new Bundle();
					    // The URL is read by position; if the service sent none for this row,
					    // whatever the row object holds is passed on as is.
					    String urlSelectedStore = moreAllDataList.get(position).getMoreUrl();
						System.out.println("urlSelectedStore...."+ urlSelectedStore);
						bundleObject2.putString("urlSelectedStore", urlSelectedStore);
						bundleObject2.putString("headerLogoStringStore", headerLogoStringStore);
						bundleObject2.putInt("enterpriseId", enterpriseIdStore);
						bundleObject2.putString("pageTitle", pageTitle); 
						bundleObject2.putString("entityLevel", entityLevel);
						bundleObject2.putString("entityLevelId", entityLevelId);
						Intent i = new Intent (getApplicationContext(),VedicOpenUrl.class);
						i.putExtras(bundleObject2);
						startActivityForResult(i, 0);
					   } 
					     catch (Exception e) 
					      {
							e.printStackTrace();
						  }						
				       }
			        });
	 // The About title opens VedicAbout with only the entity level and id.
	 aboutTitle.setOnClickListener(new OnClickListener() 
     {            
		@Override
		public void onClick(View v)
		{
		Bundle bundleObject2 =new Bundle();
		bundleObject2.putString("entityLevel", entityLevel);
       	bundleObject2.putString("entityLevelId", entityLevelId);
		Intent i = new Intent(getApplicationContext(),VedicAbout.class);
		i.putExtras(bundleObject2);
		startActivityForResult(i, 0);
		   
		}
	});		
            }
	}
	
}
